/*
 * Binds ActivityBuilder as the ActivityComponentBuilder. DisableInstallInCheck lets this module
 * skip Hilt's InstallIn requirement.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface PriroZoApp_HiltComponents$ActivityCBuilderModule {
  ActivityComponentBuilder bind(ActivityBuilder builder);
}
