/*
 * Exposes the auto-scrolling visit view from its layout and tags the root so the binding can be
 * recovered from that view later.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;
import com.mk.module.dashboard.ui.widget.ScrollVisiteAutoView;

/**
 * Binding of the scrolling list of store visits.
 */
public class DashboardVisitScrollBinding extends ViewDataBinding {
  @NonNull
  public final ScrollVisiteAutoView scrollAutoView;

  public DashboardVisitScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The layout must keep the id scroll_auto_view for this @NonNull field to be filled.
    scrollAutoView = root.findViewById(R.id.scroll_auto_view);
    root.setTag(null);
    setRootTag(root);
  }
}
