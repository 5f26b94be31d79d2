/*
 * Concrete binding for dashboard_shop_item. Its constructor collects the ConstraintLayout root and
 * nine views into a 10-slot array, then passes the nine views to the parent constructor in its
 * parameter order. With no variables, executeBindings writes nothing and only clears the pending
 * flag that the constructor's invalidateAll set.
 */
package com.mk.module.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;

public class DashboardShopItemBindingImpl extends DashboardShopItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The keys are snake_case view ids, such as R.id.con_shop, and each feeds a camelCase field;
   * slot 0 is left for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sViewsWithIds.put(R.id.con_shop, 1);
    sViewsWithIds.put(R.id.iv_title, 2);
    sViewsWithIds.put(R.id.tv_tomore, 3);
    sViewsWithIds.put(R.id.recycler_view_bg, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.icon_1, 6);
    sViewsWithIds.put(R.id.icon_2, 7);
    sViewsWithIds.put(R.id.icon_3, 8);
    sViewsWithIds.put(R.id.icon_4, 9);
  }

  public DashboardShopItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots cover the root at index 0 and the highest mapped index, 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DashboardShopItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, R.id.icon_1 maps to 6, so bindings[6] is cast to ImageView and stored as icon1.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[2], (GridView) bindings[5], (ImageView) bindings[4], (TextView) bindings[3]);
    // The root is also a ConstraintLayout but a different view from conShop, which is in slot 1.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag under the lock marks a pass as pending before requestRebind schedules
        // executeBindings.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so the id and value go unused and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing to 0 under the lock ends the pending state; no view values change.
        mDirtyFlags = 0;
    }
  }
}
