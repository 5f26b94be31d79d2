/*
 * Concrete binding for dashboard_product_show_recycle_item. Its constructor maps the view tree
 * into an 11-slot array, with the LinearLayout root in slot 0 and ten views in slots 1 to 10, then
 * passes the ten views to the parent constructor in its alphabetical parameter order. With no
 * variables to bind, the dirty flag only marks a pending pass. The constructor's invalidateAll
 * sets the flag and executeBindings clears it.
 */
package com.mk.module.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;

public class DashboardProductShowRecycleItemBindingImpl extends DashboardProductShowRecycleItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers per view id; the highest is 10, so the mapBindings array must hold 11 entries,
   * counting the root at 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  static {
    sViewsWithIds.put(R.id.llItemContent, 1);
    sViewsWithIds.put(R.id.ivLogo, 2);
    sViewsWithIds.put(R.id.tvProductTitle, 3);
    sViewsWithIds.put(R.id.tvProductDes, 4);
    sViewsWithIds.put(R.id.tvSaleShare, 5);
    sViewsWithIds.put(R.id.hotTV, 6);
    sViewsWithIds.put(R.id.infoLL, 7);
    sViewsWithIds.put(R.id.infoDateTV, 8);
    sViewsWithIds.put(R.id.infoForwardTV, 9);
    sViewsWithIds.put(R.id.bottomSpace, 10);
  }

  public DashboardProductShowRecycleItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings has to fill the array before the private constructor reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DashboardProductShowRecycleItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // For example, R.id.bottomSpace maps to 10, so bindings[10] is cast to Space and becomes the
    // first argument, bottomSpace.
    super(bindingComponent, root, 0, (Space) bindings[10], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[7], (ImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5]);
    // The root is a LinearLayout held apart from the public fields; llItemContent in slot 1 is a
    // separate RelativeLayout.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 under the lock marks a pass as pending; requestRebind then schedules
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
    // With no variables, any id is accepted and reported as set, and nothing is stored.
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
        // Clearing the flag makes hasPendingBindings return false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
}
