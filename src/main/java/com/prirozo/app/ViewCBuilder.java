package com.prirozo.app;

import android.view.View;

/**
 * Builds the view component; one builder serves both the plain view and the view-with-fragment
 * component, as ViewComponentImpl does.
 */
public final class ViewCBuilder implements ViewBuilder, ViewWithFragmentBuilder {
  @Override
  public ViewCBuilder view(View view) {
    return this;
  }

  @Override
  public ViewComponentImpl build() {
    return new ViewComponentImpl();
  }
}
