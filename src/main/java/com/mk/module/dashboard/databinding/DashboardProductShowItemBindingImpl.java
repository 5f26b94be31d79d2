/*
 * Concrete binding for dashboard_product_show_item. The public constructor walks the inflated tree
 * once, collects each view with an id into a 29-slot array, and passes the views to the parent
 * constructor in its parameter order. No variables or observable fields exist here, so the dirty
 * flag only records that a binding pass is pending. The constructor and invalidateAll set it,
 * requestRebind schedules executeBindings, and executeBindings clears it without writing to any
 * view.
 */
package com.mk.module.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mk.module.dashboard.R;

public class DashboardProductShowItemBindingImpl extends DashboardProductShowItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slots 1 to 28 are these views and slot 0
   * is the root, so the size passed to mapBindings must be 29.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, so a pass counts as pending even before the constructor's
   * invalidateAll narrows the flag to 1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  static {
    sViewsWithIds.put(R.id.llTopView, 1);
    sViewsWithIds.put(R.id.rlTopContent, 2);
    sViewsWithIds.put(R.id.ivLogo, 3);
    sViewsWithIds.put(R.id.ivTag, 4);
    sViewsWithIds.put(R.id.hotTV, 5);
    sViewsWithIds.put(R.id.infoLL, 6);
    sViewsWithIds.put(R.id.infoForwardTV, 7);
    sViewsWithIds.put(R.id.rlBgDesc, 8);
    sViewsWithIds.put(R.id.viewLine, 9);
    sViewsWithIds.put(R.id.tvProductTitle, 10);
    sViewsWithIds.put(R.id.tvProductDes, 11);
    sViewsWithIds.put(R.id.tvSaleShare, 12);
    sViewsWithIds.put(R.id.infoDateTV, 13);
    sViewsWithIds.put(R.id.llProductThree, 14);
    sViewsWithIds.put(R.id.llContent, 15);
    sViewsWithIds.put(R.id.llItem1, 16);
    sViewsWithIds.put(R.id.ivProduct1, 17);
    sViewsWithIds.put(R.id.tvDes1, 18);
    sViewsWithIds.put(R.id.tvPrice1, 19);
    sViewsWithIds.put(R.id.llItem2, 20);
    sViewsWithIds.put(R.id.ivProduct2, 21);
    sViewsWithIds.put(R.id.tvDes2, 22);
    sViewsWithIds.put(R.id.tvPrice2, 23);
    sViewsWithIds.put(R.id.llItem3, 24);
    sViewsWithIds.put(R.id.ivProduct3, 25);
    sViewsWithIds.put(R.id.tvDes3, 26);
    sViewsWithIds.put(R.id.tvPrice3, 27);
    sViewsWithIds.put(R.id.rcyList, 28);
  }

  public DashboardProductShowItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private DashboardProductShowItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads the slot that sViewsWithIds gave the id. For example, R.id.hotTV maps to 5,
    // so bindings[5] becomes the hotTV TextView. If a view's type changes in the layout, its cast
    // fails here with a ClassCastException.
    super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[13], (TextView) bindings[7], (LinearLayout) bindings[6], (ImageView) bindings[3], (ImageView) bindings[17], (ImageView) bindings[21], (ImageView) bindings[25], (ImageView) bindings[4], (LinearLayout) bindings[15], (LinearLayout) bindings[16], (LinearLayout) bindings[20], (LinearLayout) bindings[24], (LinearLayout) bindings[14], (LinearLayout) bindings[1], (RecyclerView) bindings[28], (RelativeLayout) bindings[8], (RelativeLayout) bindings[2], (TextView) bindings[18], (TextView) bindings[22], (TextView) bindings[26], (TextView) bindings[19], (TextView) bindings[23], (TextView) bindings[27], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[12], (View) bindings[9]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag once mapping is done; setRootTag then records this binding on the root
    // so it can be found from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is changed only under this binding's lock, so a call from another thread cannot
    // interleave with executeBindings.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until executeBindings runs, since nothing else clears the
        // flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist to store, so the id and value are ignored and true is returned for any
    // id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and no field change asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting to 0 ends the pending state that hasPendingBindings reports; no view values
        // are written.
        mDirtyFlags = 0;
    }
  }
}
