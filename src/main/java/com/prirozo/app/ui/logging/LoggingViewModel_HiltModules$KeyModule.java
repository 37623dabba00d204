package com.prirozo.app.ui.logging;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Registers the LoggingViewModel key so Hilt's factory treats it as injectable.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class LoggingViewModel_HiltModules$KeyModule {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
}
