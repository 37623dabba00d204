/*
 * Collects a SavedStateHandle and a ViewModelLifecycle, then builds the view-model component as a
 * ViewModelFactories tied to the application and activity-retained components. The setters reject
 * null at once and return this for chaining. build() then fails if either value was never set, so
 * both setters must run before build().
 */
package com.prirozo.app;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

import java.util.Objects;

@SuppressWarnings("unchecked")
public final class ViewModelComponentBuilderImpl implements ViewModelBuilder {

  /**
   * Stays null until savedStateHandle() is called; build() checks for that case.
   */
  public SavedStateHandle savedStateHandle;

  public final ApplicationComponentImpl applicationComponentImpl;

  public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

  public ViewModelLifecycle viewModelLifecycle;

  /**
   * The parent components are fixed at construction, so every component this builder produces
   * shares the same activity-retained parent.
   */
  public ViewModelComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    this.applicationComponentImpl = applicationComponentImpl;
    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
  }

  @Override
  public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // Fails right away with NullPointerException, rather than later in build() as a missing
    // builder requirement.
    Objects.requireNonNull(handle);
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    Objects.requireNonNull(viewModelLifecycle);
    this.viewModelLifecycle = viewModelLifecycle;
    return this;
  }


  @Override
  public final ViewModelComponent build() {
    // Both inputs must have been set before ViewModelFactories is created.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelFactories(applicationComponentImpl, activityRetainedComponentImpl, savedStateHandle);
  }
}
