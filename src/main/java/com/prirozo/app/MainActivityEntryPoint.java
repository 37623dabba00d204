/*
 * Declares an empty Hilt entry point that is installed in the activity component and tied to
 * MainActivity as its originating element.
 */
package com.prirozo.app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MainActivity.class)
public interface MainActivityEntryPoint {
}
