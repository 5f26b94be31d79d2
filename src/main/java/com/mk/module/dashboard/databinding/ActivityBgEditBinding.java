/*
 * This class is concrete and has a public constructor. It looks up the content layout, the back
 * image and the grid once by id, clears the root's tag and attaches itself to the root, with no
 * observable fields tracked.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of the background picker page: the back button and the grid of backgrounds.
 */
public class ActivityBgEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout acContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final GridView bgContent;

  public ActivityBgEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    acContent = root.findViewById(R.id.ac_content);
    imgBack = root.findViewById(R.id.img_back);
    bgContent = root.findViewById(R.id.bg_content);
    root.setTag(null);
    setRootTag(root);
  }
}
