/*
 * Hilt builder type for the service component, bound in ServiceCBuilderModule.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public interface ServiceBuilder extends ServiceComponentBuilder {
}
