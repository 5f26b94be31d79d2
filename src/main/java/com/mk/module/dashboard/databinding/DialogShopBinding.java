/*
 * Finds the close icon and the confirm text of the shop tip dialog, then tags the root so the
 * binding can be recovered from it.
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
 * Binding of the open-a-shop tip dialog.
 */
public class DialogShopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvOk;

  public DialogShopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    imgClose = root.findViewById(R.id.img_close);
    tvOk = root.findViewById(R.id.tv_ok);
    // The layout tag is cleared first so that it cannot overwrite what setRootTag stores next.
    root.setTag(null);
    setRootTag(root);
  }
}
