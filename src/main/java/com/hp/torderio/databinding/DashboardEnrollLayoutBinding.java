/*
 * View binding for the home page's enroll popup, reached through inflate or, from the home page
 * binding, through bind. rootView and enrollContainer both hold the root FrameLayout.
 */
package com.hp.torderio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.hp.torderio.R;

/**
 * Enroll reminder popup of the home page: its picture and close button.
 */
public final class DashboardEnrollLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout enrollContainer;

  @NonNull
  public final ImageView ivEnrollBg;

  @NonNull
  public final ImageView ivEnrollClose;

  private DashboardEnrollLayoutBinding(@NonNull View root) {
    // The layout's root must be a FrameLayout, or the cast throws.
    rootView = (FrameLayout) root;
    enrollContainer = (FrameLayout) root;
    ivEnrollBg = root.findViewById(R.id.iv_enroll_bg);
    ivEnrollClose = root.findViewById(R.id.iv_enroll_close);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardEnrollLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters. The root joins the parent only when attachToParent is
    // true, and parent must then not be null.
    View root = inflater.inflate(R.layout.dashboard_enroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardEnrollLayoutBinding bind(@NonNull View root) {
    return new DashboardEnrollLayoutBinding(root);
  }
}
