package com.prirozo.app.ui.membership;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Registers the AutoRenewalViewModel key so Hilt's factory treats it as injectable.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class AutoRenewalViewModel_HiltModules$KeyModule {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
}
