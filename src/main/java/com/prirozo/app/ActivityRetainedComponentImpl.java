/*
 * Activity-retained Hilt component that keeps one lifecycle object for its whole lifetime and
 * creates activity components beneath itself. The lifecycle comes from a provider wrapped once in
 * DoubleCheck, so the first getActivityRetainedLifecycle call creates it and later calls return
 * that same instance.
 */
package com.prirozo.app;

import activitybuilder.ActivityComponentBuilderImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl selfComponent = this;
    public final Provider lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());

    public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponent = applicationComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A fresh builder per call, so each activity gets its own activity component while sharing
        // this retained parent and its lifecycle.
        return new ActivityComponentBuilderImpl(this.applicationComponent, this.selfComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
    }
}
