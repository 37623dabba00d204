/*
 * Binds ServiceBuilder as the ServiceComponentBuilder. DisableInstallInCheck lets this module skip
 * Hilt's InstallIn requirement.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface PriroZoApp_HiltComponents$ServiceCBuilderModule {
  ServiceComponentBuilder bind(ServiceBuilder builder);
}
