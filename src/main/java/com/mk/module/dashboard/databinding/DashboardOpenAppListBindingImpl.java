/*
 * mapBindings walks the root once into three slots: 0 for the root LinearLayout, and 1 and 2 for
 * the conLayout container and the listContent list, whose slot numbers come from sViewsWithIds.
 * The private constructor casts each slot to its view type and passes it to the parent.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;

/**
 * Binding of R.layout.dashboard_open_app_list with no variables: it finds the views by id and keeps no state.
 */
public class DashboardOpenAppListBindingImpl extends DashboardOpenAppListBinding {
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.conLayout, 1);
    sViewsWithIds.put(R.id.listContent, 2);
  }

  public DashboardOpenAppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots cover indexes 0 to 2; the null argument means no included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DashboardOpenAppListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view of another class in slot 1 or 2 fails the matching cast with a ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
  }
}
