/*
 * Hilt builder that creates the activity-retained component from the application component passed
 * to its constructor. The saved-state step returns the builder unchanged, and build wraps the
 * stored application component in a new ActivityRetainedComponentImpl.
 */
package builder;

import com.prirozo.app.ActivityRetainedBuilder;
import com.prirozo.app.ActivityRetainedComponentImpl;
import com.prirozo.app.ApplicationComponentImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component for ActivityRetainedComponentManager.
 */
public final class ComponentBuilder implements ActivityRetainedBuilder {
  public final ApplicationComponentImpl applicationComponent;

  public ComponentBuilder(ApplicationComponentImpl applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  @Override
  public ComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    // The holder is not stored, so the component built afterwards never receives it.
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    // Each call creates a new component over the same application component.
    return new ActivityRetainedComponentImpl(applicationComponent);
  }
}
