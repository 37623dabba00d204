/*
 * View model that holds LoaderInfo entries in a sparse array and tears all of them down when it is
 * cleared. Clearing cancels and abandons each loader, detaches its observer, reports a reset to
 * the callback only if data was delivered, unregisters the listener and resets the loader, then
 * empties the array.
 */
package loader;

import androidx.fragment.app.d0_2;
import androidx.lifecycle.ViewModel;
import androidx.loader.content.Loader;

import collection.SparseObjectArray;

import app.compose.LoaderObserver;

public class LoaderViewModel extends ViewModel {
    public static final d0_2 FACTORY = new d0_2(1);
    public final SparseObjectArray loaders = new SparseObjectArray();
    public boolean creatingLoader = false;

    @Override
    public final void onCleared() {
        super.onCleared();
        SparseObjectArray array = this.loaders;
        int size = array.size();
        for (int index = 0; index < size; index++) {
            LoaderInfo loaderInfo = (LoaderInfo) array.valueAt(index);
            Loader loader = loaderInfo.loader;
            loader.cancelLoad();
            loader.abandon();
            LoaderObserver loaderObserver = loaderInfo.observer;
            if (loaderObserver != null) {
                // h also nulls loaderInfo.observer, but the local reference keeps the observer
                // reachable for the delivered check below.
                loaderInfo.h(loaderObserver);
                boolean delivered = loaderObserver.delivered;
                if (delivered) {
                    LoaderCallback callback = (LoaderCallback) loaderObserver.target;
                    callback.onLoaderReset((Loader) loaderObserver.source);
                }
            }
            loader.unregisterListener(loaderInfo);
            if (loaderObserver != null) {
                boolean deliveredAfterReset = loaderObserver.delivered;
            }
            loader.reset();
        }
        // Empties the array in place.
        int count = array.count;
        // Nulling the value slots releases the LoaderInfo references; count and dirty are then
        // reset so the array reads as empty.
        Object[] values = array.values;
        for (int index = 0; index < count; index++) {
            values[index] = null;
        }
        array.count = 0;
        array.dirty = false;
    }
}
