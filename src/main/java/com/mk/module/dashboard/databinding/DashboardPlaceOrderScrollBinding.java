/*
 * Finds the scrolling view once from the inflated root and exposes it as scrollAuto, a
 * ScrollAutoView from the module's widget package. The binding feeds it no data, so the caller
 * does.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;
import com.mk.module.dashboard.ui.widget.ScrollAutoView;

/**
 * Binding of the scrolling list of orders to approve.
 */
public class DashboardPlaceOrderScrollBinding extends ViewDataBinding {
  @NonNull
  public final ScrollAutoView scrollAuto;

  public DashboardPlaceOrderScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    scrollAuto = root.findViewById(R.id.scroll_auto);
    root.setTag(null);
    setRootTag(root);
  }
}
