/*
 * Continuation object for the suspending shareProgressCard call. It keeps the call's context,
 * file, last result and state label across a suspension so the call can pick up where it stopped.
 */
package app.ui.progress;

import android.content.Context;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileContinuation extends ContinuationImpl {
    public Context context;
    public File file;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this re-entry as a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return ShareCardSaverKt.shareProgressCard(null, null, this);
    }

    public FileContinuation(Continuation continuation) {
        super(continuation);
    }
}
