/*
 * Plain view binding, not data binding, for the shared title bar. inflate creates the view tree
 * and bind wraps one that already exists; both end in the private constructor, which caches the
 * three child views.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mk.module.dashboard.R;

/**
 * Title bar included by the module pages: back button, title and the action on the right.
 */
public final class ActivityTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvShare;

  private ActivityTitleBarBinding(@NonNull View root) {
    // The root must be a RelativeLayout; any other view type fails here with a ClassCastException.
    rootView = (RelativeLayout) root;
    imgBack = root.findViewById(R.id.img_back);
    tvTitle = root.findViewById(R.id.tv_title);
    tvShare = root.findViewById(R.id.tv_share);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached, so the parent only supplies layout params; attaching is done by
    // hand below, and attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleBarBinding bind(@NonNull View root) {
    return new ActivityTitleBarBinding(root);
  }
}
