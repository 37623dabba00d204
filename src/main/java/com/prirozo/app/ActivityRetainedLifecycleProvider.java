/*
 * Supplies the activity-retained lifecycle by passing each get call on to Hilt's lifecycle module
 * factory; any caching comes from the DoubleCheck wrapper in ActivityRetainedComponentImpl.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
