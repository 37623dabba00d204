/*
 * Hilt builder type for the fragment component, bound in FragmentCBuilderModule.
 */
package com.prirozo.app;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface FragmentBuilder extends FragmentComponentBuilder {
}
