package com.prirozo.app.ui.food;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Registers the FoodPhotoViewModel key so Hilt's factory treats it as injectable.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class FoodPhotoViewModel_HiltModules$KeyModule {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
}
