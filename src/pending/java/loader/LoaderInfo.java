/*
 * Wraps one Loader and registers itself as its listener under id 0; e and f start and stop that
 * loader. It keeps the current observer in observer and, in lastData, the owner that
 * reattachObserver hands back to d together with that observer. The overriding h clears both
 * fields.
 */
package loader;

import androidx.lifecycle.D_2;
import androidx.lifecycle.E_2;
import androidx.lifecycle.u_2;
import androidx.loader.content.Loader;

import app.compose.LoaderObserver;

import debug.ClassTags;

public final class LoaderInfo extends D_2 implements androidx.loader.content.d_2 {
    public final Loader loader;
    public LoaderObserver observer;
    public Object lastData;

    public LoaderInfo(Loader loader) {
        this.loader = loader;
        // Registering in the constructor makes the loader report to this object from the moment it
        // is built; id 0 matches the #0 printed by toString.
        loader.registerListener(0, this);
    }

    @Override
    public final void e() {
        this.loader.startLoading();
    }

    @Override
    public final void f() {
        this.loader.stopLoading();
    }

    @Override
    public final void h(E_2 observerToRemove) {
        super.h(observerToRemove);
        this.lastData = null;
        this.observer = null;
    }

    // Subscribes the current observer again for the stored owner, if both are set.
    public final void reattachObserver() {
        Object owner = this.lastData;
        LoaderObserver loaderObserver = this.observer;
        if (owner != null && loaderObserver != null) {
            // super.h is used instead of this.h, because the override would null lastData and
            // observer before d needs them.
            super.h(loaderObserver);
            d((u_2) owner, loaderObserver);
        }
    }

    @Override
    public final String toString() {
        // The text combines the identity hash in hex, the fixed id 0 and a short tag for the
        // loader.
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        sb.append(0);
        sb.append(" : ");
        ClassTags.appendShortTag(this.loader, sb);
        sb.append("}}");
        return sb.toString();
    }
}
