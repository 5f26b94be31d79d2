/*
 * Fills the banner item binding from an inflated dashboard_banner_item tree. Four child ids map to
 * slots 1 to 4, and mapBindings puts the root ConstraintLayout in slot 0 of a 5-slot array.
 * Because the root already becomes the consBanner field, no separate root field is kept. No
 * variables are bound, so rebinding only sets and clears mDirtyFlags.
 */
package com.mk.module.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;
import com.mk.module.dashboard.ui.widget.banner.ECollegeConvenientBannerRight;

public class DashboardBannerItemBindingImpl extends DashboardBannerItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image_banner_pager, 1);
    sViewsWithIds.put(R.id.img_left, 2);
    sViewsWithIds.put(R.id.img_lock, 3);
    sViewsWithIds.put(R.id.img_right, 4);
  }

  /**
   * All bits are set before the constructor body runs. invalidateAll then leaves only 0x1, until
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public DashboardBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 5 is four mapped ids plus the root at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DashboardBannerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ECollegeConvenientBannerRight) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4]);
    // The root's tag is cleared through consBanner, since consBanner is the root. setRootTag then
    // stores this binding on the root view, and invalidateAll schedules the first executeBindings.
    this.consBanner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      mDirtyFlags = 0;
    }
  }
}
