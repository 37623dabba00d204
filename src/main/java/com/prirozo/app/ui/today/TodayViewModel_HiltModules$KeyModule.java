package com.prirozo.app.ui.today;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Registers the TodayViewModel key so Hilt's factory treats it as injectable.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class TodayViewModel_HiltModules$KeyModule {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
}
