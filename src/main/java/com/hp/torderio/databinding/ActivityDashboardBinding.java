/*
 * Implements ViewBinding for a layout rooted in a ConstraintLayout, and getRoot hands back the
 * stored rootView field unchanged.
 */
package com.hp.torderio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDashboardBinding implements ViewBinding {

  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
