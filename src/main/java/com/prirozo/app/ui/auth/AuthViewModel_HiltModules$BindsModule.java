/*
 * Hilt module in ViewModelComponent binding AuthViewModel into the Hilt view-model map under the
 * ViewModel type.
 */
package com.prirozo.app.ui.auth;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ViewModelComponent.class)
public abstract class AuthViewModel_HiltModules$BindsModule {
  @HiltViewModelMap
  public abstract ViewModel binds(AuthViewModel viewModel);
}
