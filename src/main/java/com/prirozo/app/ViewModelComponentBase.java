/*
 * Abstract Hilt view model component that also implements the view model factories entry point of
 * HiltViewModelFactory. It declares no members of its own.
 */
package com.prirozo.app;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
