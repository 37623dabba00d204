/*
 * Builder that passes the two parent components from its constructor into a new
 * ActivityComponentImpl. The activity handed to activity() is not kept; it returns this so calls
 * chain, and each build() call makes a new component.
 */
package activitybuilder;

import android.app.Activity;

import com.prirozo.app.ActivityBuilder;
import com.prirozo.app.ActivityComponentImpl;
import com.prirozo.app.ActivityRetainedComponentImpl;
import com.prirozo.app.ApplicationComponentImpl;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Builds an activity component under the given application and retained components.
 */
public final class ActivityComponentBuilderImpl implements ActivityBuilder {
  public final ApplicationComponentImpl applicationComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ActivityComponentBuilderImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityComponentBuilderImpl activity(Activity activity) {
    return this;
  }

  @Override
  public ActivityComponent build() {
    return new ActivityComponentImpl(applicationComponent, activityRetainedComponent);
  }
}
