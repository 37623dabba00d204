/*
 * Hilt module installed in ActivityRetainedComponent; provide carries the view-model key-set
 * annotation and returns true.
 */
package com.prirozo.app.ui.assessment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class WeeklyAssessmentViewModel_HiltModules$KeyModule {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
}
