/*
 * Binds ViewModelBuilder as the ViewModelComponentBuilder. DisableInstallInCheck lets this module
 * skip Hilt's InstallIn requirement.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface PriroZoApp_HiltComponents$ViewModelCBuilderModule {
  ViewModelComponentBuilder bind(ViewModelBuilder builder);
}
