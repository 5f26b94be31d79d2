/*
 * Finds the image and title of a shop category item and tags the root so the binding can be
 * recovered from the item view.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of a shop category item.
 */
public class ShopRcyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvTitle;

  public ShopRcyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable local fields, so the item reacts to no data changes on its own.
    super(bindingComponent, root, 0);
    img = root.findViewById(R.id.img);
    tvTitle = root.findViewById(R.id.tv_title);
    root.setTag(null);
    setRootTag(root);
  }
}
