/*
 * Empty implementation of Hilt's view and view-with-fragment component interfaces, with no
 * bindings of its own.
 */
package com.prirozo.app;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewComponentImpl implements ViewComponent, GeneratedComponent, ViewWithFragmentComponent {
}
