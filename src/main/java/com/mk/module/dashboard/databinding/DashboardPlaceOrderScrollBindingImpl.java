/*
 * Only forwards to DashboardPlaceOrderScrollBinding, which finds scrollAuto and tags the root;
 * this class keeps no state of its own.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of R.layout.dashboard_place_order_scroll as the module's mapper builds it; the layout has no expressions.
 */
public class DashboardPlaceOrderScrollBindingImpl extends DashboardPlaceOrderScrollBinding {
  public DashboardPlaceOrderScrollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
