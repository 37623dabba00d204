/*
 * Hilt builder type for the activity component, bound in ActivityCBuilderModule.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface ActivityBuilder extends ActivityComponentBuilder {
}
