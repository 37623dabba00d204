package com.prirozo.app.ui.recipes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Registers the RecipeDetailViewModel key so Hilt's factory treats it as injectable.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class RecipeDetailViewModel_HiltModules$KeyModule {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
}
