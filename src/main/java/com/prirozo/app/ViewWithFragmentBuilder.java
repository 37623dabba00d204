/*
 * Hilt builder type for views tied to fragments, bound in ViewWithFragmentCBuilderModule.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

public interface ViewWithFragmentBuilder extends ViewWithFragmentComponentBuilder {
}
