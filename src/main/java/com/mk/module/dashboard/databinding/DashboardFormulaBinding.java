/*
 * Resolves the single formula image once, at construction, from the inflated root. The binding has
 * no variables or observable fields, so callers load content into formulaIv themselves.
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
 * Binding of the formula entry of the home page.
 */
public class DashboardFormulaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView formulaIv;

  public DashboardFormulaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    formulaIv = root.findViewById(R.id.formula_iv);
    root.setTag(null);
    setRootTag(root);
  }
}
