/*
 * Binds ActivityRetainedBuilder as the ActivityRetainedComponentBuilder. DisableInstallInCheck
 * lets this module skip Hilt's InstallIn requirement.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface PriroZoApp_HiltComponents$ActivityRetainedCBuilderModule {
  ActivityRetainedComponentBuilder bind(ActivityRetainedBuilder builder);
}
