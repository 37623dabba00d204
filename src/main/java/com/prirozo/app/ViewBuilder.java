/*
 * Hilt builder type for the view component, bound in ViewCBuilderModule.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

public interface ViewBuilder extends ViewComponentBuilder {
}
