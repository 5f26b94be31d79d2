/*
 * Finds the grid of app entries once from the inflated root. The binding supplies no adapter or
 * data, so whoever holds it fills myGrid, a MyGridView from the module's widget package.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;
import com.mk.module.dashboard.ui.widget.MyGridView;

/**
 * Binding of a row of app entries shown side by side.
 */
public class DashboardOpenAppListHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final MyGridView myGrid;

  public DashboardOpenAppListHorizontalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    myGrid = root.findViewById(R.id.my_grid);
    root.setTag(null);
    setRootTag(root);
  }
}
