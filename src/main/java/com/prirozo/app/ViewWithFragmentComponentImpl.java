/*
 * Component for views inside fragments. It keeps only the activity component and sends view model
 * factory requests to it, so such views see the same 45 view model keys and the same builders as
 * their activity.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewWithFragmentComponentImpl extends FragmentComponentBase {

    public final ActivityComponentImpl activityComponent;

    public ViewWithFragmentComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.activityComponent = activityComponentImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Uses the same ViewCBuilder type that the activity component hands out, created with no
        // arguments.
        return new ViewCBuilder();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityComponent.getHiltInternalFactoryFactory();
    }
}
