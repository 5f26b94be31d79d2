/*
 * Wraps the home_viewpager_right layout, a RelativeLayout root holding a CBLoopViewPager and a
 * LinearLayout, using plain view binding. inflate inflates the layout unattached, adds it to the
 * parent only when asked, and then calls bind. bind finds each child by ID, throwing if one is
 * missing, and returns a holder whose fields stay fixed.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.module.dashboard.R;
import com.mk.module.dashboard.ui.widget.banner.view.CBLoopViewPager;

public final class HomeViewpagerRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CBLoopViewPager cbLoopViewPager;

  @NonNull
  public final LinearLayout loPageTurningPoint;

  private HomeViewpagerRightBinding(@NonNull RelativeLayout rootView,
      @NonNull CBLoopViewPager cbLoopViewPager, @NonNull LinearLayout loPageTurningPoint) {
    this.rootView = rootView;
    this.cbLoopViewPager = cbLoopViewPager;
    this.loPageTurningPoint = loPageTurningPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewpagerRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewpagerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. A true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.home_viewpager_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewpagerRightBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the first missing child. For
    // example, a layout without loPageTurningPoint reports that ID.
    missingId: {
      id = R.id.cbLoopViewPager;
      CBLoopViewPager cbLoopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cbLoopViewPager == null) {
        break missingId;
      }

      id = R.id.loPageTurningPoint;
      LinearLayout loPageTurningPoint = ViewBindings.findChildViewById(rootView, id);
      if (loPageTurningPoint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new HomeViewpagerRightBinding((RelativeLayout) rootView, cbLoopViewPager,
          loPageTurningPoint);
    }
    // getResourceName converts the numeric ID into its resource name for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
