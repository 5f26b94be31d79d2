/*
 * No views are looked up: the constructor only clears the root's plain tag and attaches this
 * binding to the root through setRootTag, with no observable fields to track.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of R.layout.activity_guide_view; no code of the module reads its views.
 */
public class ActivityGuideViewBinding extends ViewDataBinding {
  public ActivityGuideViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
  }
}
