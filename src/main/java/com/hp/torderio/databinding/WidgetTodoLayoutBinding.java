package com.hp.torderio.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose layout root is a LinearLayout with no other bound views.
 */
public final class WidgetTodoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WidgetTodoLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
