/*
 * Hilt module in ViewModelComponent that binds AssessmentResultViewModel, returned as a ViewModel,
 * into the Hilt view-model map.
 */
package com.prirozo.app.ui.assessment;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ViewModelComponent.class)
public abstract class AssessmentResultViewModel_HiltModules$BindsModule {
  @HiltViewModelMap
  public abstract ViewModel binds(AssessmentResultViewModel viewModel);
}
