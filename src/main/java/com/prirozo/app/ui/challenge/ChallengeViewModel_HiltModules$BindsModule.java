/*
 * Hilt module in ViewModelComponent that binds ChallengeViewModel into the Hilt view-model map
 * under the ViewModel type.
 */
package com.prirozo.app.ui.challenge;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ViewModelComponent.class)
public abstract class ChallengeViewModel_HiltModules$BindsModule {
  @HiltViewModelMap
  public abstract ViewModel binds(ChallengeViewModel viewModel);
}
