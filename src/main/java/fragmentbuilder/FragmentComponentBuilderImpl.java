/*
 * Builds the fragment-level component. The caller first fills the three public parent fields.
 * fragment() returns the builder itself, and build() passes the three fields, in application,
 * retained and activity order, to a new ViewWithFragmentComponentImpl.
 */
package fragmentbuilder;

import androidx.fragment.app.Fragment;

import com.prirozo.app.ActivityComponentImpl;
import com.prirozo.app.ActivityRetainedComponentImpl;
import com.prirozo.app.ApplicationComponentImpl;
import com.prirozo.app.FragmentBuilder;
import com.prirozo.app.ViewWithFragmentComponentImpl;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Builds a fragment component; the three parent components are set by ActivityComponentImpl.
 */
public final class FragmentComponentBuilderImpl implements FragmentBuilder {
  public ApplicationComponentImpl applicationComponent;
  public ActivityRetainedComponentImpl activityRetainedComponent;
  public ActivityComponentImpl activityComponent;

  @Override
  public FragmentComponentBuilderImpl fragment(Fragment fragment) {
    // Returns this same builder, so build() can be chained after it.
    return this;
  }

  @Override
  public FragmentComponent build() {
    // Any parent field still unset at this point is passed on as null.
    return new ViewWithFragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent);
  }
}
