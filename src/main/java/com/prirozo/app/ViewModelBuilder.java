/*
 * Hilt builder type for the view model component, bound in ViewModelCBuilderModule.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface ViewModelBuilder extends ViewModelComponentBuilder {
}
