/*
 * Builds a ScopedLoaderManager from a lifecycle owner and its view model store; the owner must
 * also be a ViewModelStoreOwner or the cast throws.
 */
package loader;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.u_2;

public abstract class LoaderManagers {
    public static ScopedLoaderManager createLoaderManager(u_2 lifecycleOwner) {
        return new ScopedLoaderManager(lifecycleOwner, ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore());
    }
}
