/*
 * Binds ViewBuilder as the ViewComponentBuilder. DisableInstallInCheck lets this module skip
 * Hilt's InstallIn requirement.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface PriroZoApp_HiltComponents$ViewCBuilderModule {
  ViewComponentBuilder bind(ViewBuilder builder);
}
