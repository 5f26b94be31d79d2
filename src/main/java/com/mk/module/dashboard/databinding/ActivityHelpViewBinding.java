/*
 * The back button is found once by id in the root. Then the root's plain tag is cleared and
 * setRootTag attaches this binding, with no observable fields tracked.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of the help page: its back button.
 */
public class ActivityHelpViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  public ActivityHelpViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    imgBack = root.findViewById(R.id.img_back);
    root.setTag(null);
    setRootTag(root);
  }
}
