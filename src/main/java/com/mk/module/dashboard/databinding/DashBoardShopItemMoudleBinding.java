/*
 * Captures the two icons of a column from the inflated root once, at construction. There are no
 * variables, so callers set images on img and img2 directly.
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
 * Binding of one column of the apps row: its top and bottom icons.
 */
public class DashBoardShopItemMoudleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img2;

  public DashBoardShopItemMoudleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // findViewById yields null when the layout lacks the id, despite the NonNull marks on the
    // fields.
    img = root.findViewById(R.id.img);
    img2 = root.findViewById(R.id.img2);
    root.setTag(null);
    setRootTag(root);
  }
}
