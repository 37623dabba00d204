/*
 * Hilt builder type for the activity-retained component, bound in ActivityRetainedCBuilderModule.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public interface ActivityRetainedBuilder extends ActivityRetainedComponentBuilder {
}
