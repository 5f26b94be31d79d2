/*
 * Only forwards to DashboardOpenAppListHorizontalBinding, which finds myGrid and tags the root;
 * this subclass adds no fields, state or overrides.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of R.layout.dashboard_open_app_list_horizontal as the module's mapper builds it; the layout has no expressions.
 */
public class DashboardOpenAppListHorizontalBindingImpl extends DashboardOpenAppListHorizontalBinding {
  public DashboardOpenAppListHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
