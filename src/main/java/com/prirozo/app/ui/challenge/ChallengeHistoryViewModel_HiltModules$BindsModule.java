/*
 * Hilt module in ViewModelComponent that binds ChallengeHistoryViewModel into the Hilt view-model
 * map, exposed as a ViewModel.
 */
package com.prirozo.app.ui.challenge;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ViewModelComponent.class)
public abstract class ChallengeHistoryViewModel_HiltModules$BindsModule {
  @HiltViewModelMap
  public abstract ViewModel binds(ChallengeHistoryViewModel viewModel);
}
