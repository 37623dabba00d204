/*
 * Binds FragmentBuilder as the FragmentComponentBuilder. DisableInstallInCheck lets this module
 * skip Hilt's InstallIn requirement.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface PriroZoApp_HiltComponents$FragmentCBuilderModule {
  FragmentComponentBuilder bind(FragmentBuilder builder);
}
