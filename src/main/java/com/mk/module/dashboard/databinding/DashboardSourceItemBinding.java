/*
 * Wraps the root of the source item layout without keeping any view fields, and only tags the root
 * so the binding can be recovered from it.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of R.layout.dashboard_source_item; no code of the module reads its views.
 */
public class DashboardSourceItemBinding extends ViewDataBinding {
  public DashboardSourceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Clears the layout tag before setRootTag stores the binding on the root.
    root.setTag(null);
    setRootTag(root);
  }
}
