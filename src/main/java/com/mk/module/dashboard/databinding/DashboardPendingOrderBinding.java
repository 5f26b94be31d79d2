/*
 * Resolves the pending order image once from the inflated root at construction. There are no
 * variables, so the caller fills pendingOrderIv and reacts to taps on it.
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
 * Binding of the pending orders entry.
 */
public class DashboardPendingOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pendingOrderIv;

  public DashboardPendingOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    pendingOrderIv = root.findViewById(R.id.pending_order_iv);
    root.setTag(null);
    setRootTag(root);
  }
}
