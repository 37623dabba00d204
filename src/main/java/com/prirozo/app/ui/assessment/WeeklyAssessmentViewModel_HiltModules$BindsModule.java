/*
 * Hilt module in ViewModelComponent that binds WeeklyAssessmentViewModel into the Hilt view-model
 * map, exposing it as a plain ViewModel.
 */
package com.prirozo.app.ui.assessment;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ViewModelComponent.class)
public abstract class WeeklyAssessmentViewModel_HiltModules$BindsModule {
  @HiltViewModelMap
  public abstract ViewModel binds(WeeklyAssessmentViewModel viewModel);
}
