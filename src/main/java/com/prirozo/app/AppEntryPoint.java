/*
 * Empty Hilt entry point. It is installed in the singleton component, names PriroZoApp as its
 * originating element, and is implemented by SingletonComponentBase.
 */
package com.prirozo.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PriroZoApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppEntryPoint {
}
