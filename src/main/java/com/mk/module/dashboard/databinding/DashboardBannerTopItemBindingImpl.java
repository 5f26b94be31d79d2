/*
 * mapBindings walks the root once and fills a slot array that the private constructor unpacks.
 * Slot 0 is the root LinearLayout and slot 1 is the banner view, whose slot number comes from
 * sViewsWithIds.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;

/**
 * Binding of R.layout.dashboard_banner_top_item with no variables: it finds the views by id and keeps no state.
 */
public class DashboardBannerTopItemBindingImpl extends DashboardBannerTopItemBinding {
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.image_banner_pager, 1);
  }

  public DashboardBannerTopItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots cover the root and the banner; the null argument means no included layouts are
    // mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private DashboardBannerTopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view of another class in slot 1 fails this cast with a ClassCastException.
    super(bindingComponent, root, 0
        , (com.mk.module.dashboard.ui.widget.banner.HomeConvenientBannerRight) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
  }
}
