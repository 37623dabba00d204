/*
 * The kind, fixed by which constructor runs, decides how source and target are typed. The first
 * constructor builds both fields itself from the scope and block, while the second only stores
 * what it is given. onChanged casts to the loader types and cancel2 casts to the other kind's
 * types, so calling either one on the wrong kind throws ClassCastException.
 */
package app.compose;

import androidx.loader.content.Loader;
import androidx.lifecycle.Observer;

import java.util.concurrent.CancellationException;

/**
 * Kind 0 forwards back events through {@code source} while {@code target} runs the collecting task;
 * kind 1 delivers loader results to the callbacks held in {@code target}.
 */
public final class LoaderObserver implements Observer {
    public final int kind;
    /**
     * Starts as predictiveBack for kind 0 and as false for kind 1, and becomes true after each
     * onChanged.
     */
    public boolean delivered;
    public final Object source;
    public final Object target;

    public LoaderObserver(kotlinx.coroutines.CoroutineScope coroutineScope, boolean predictiveBack, kotlin.jvm.functions.Function2 block, BackHandler backHandler) {
        this.kind = 0;
        this.delivered = predictiveBack;
        this.source = a.a_2.E(-2, 4, x2.a_2.SUSPEND);
        this.target = v2.F_2.w(coroutineScope, null, null, new ProgressCollector(backHandler, block, this, null), 3);
    }

    public LoaderObserver(Loader loader, i0.a_2 loaderCallbacks) {
        this.kind = 1;
        this.source = loader;
        this.target = loaderCallbacks;
    }

    @Override
    public void onChanged(Object obj) {
        ((i0.a_2) target).onLoadFinished((Loader) source, obj);
        // Set only after the callback returns, so a callback that throws leaves the flag
        // unchanged.
        delivered = true;
    }

    /**
     * Cancels the source with a CancellationException before cancelling the target task.
     */
    public void cancel2() {
        ((x2.h_2) this.source).h(new CancellationException("onBack cancelled"), true);
        ((v2.C0_2) this.target).cancel(null);
    }

    @Override
    public String toString() {
        // Kind 1 reports the callbacks' own description; any other kind uses the default Object
        // text.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                return ((i0.a_2) obj).toString();
            default:
                return super.toString();
        }
    }
}
