/*
 * Binds ViewWithFragmentBuilder as the ViewWithFragmentComponentBuilder. DisableInstallInCheck
 * lets this module skip Hilt's InstallIn requirement.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface PriroZoApp_HiltComponents$ViewWithFragmentCBuilderModule {
  ViewWithFragmentComponentBuilder bind(ViewWithFragmentBuilder builder);
}
