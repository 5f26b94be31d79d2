/*
 * Builds this layout's binding from an inflated view tree. mapBindings fills a 13-element array,
 * with the root in slot 0 and the twelve ids of sViewsWithIds in slots 1 to 12. The private
 * constructor casts each slot into the parent's typed fields, one of them a ZBarView from the
 * bingoogolapple QR-code library. No variables exist, so the dirty flag only records whether a
 * rebind is pending.
 */
package com.hp.torderio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hp.torderio.ViewResIds;

public class ActivityScanBindingImpl extends ActivityScanBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Twelve ids fill slots 1 to 12, and the 13 passed to mapBindings must stay one more than the
   * highest slot.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewResIds.viewIda, 1);
    sViewsWithIds.put(ViewResIds.viewIdf, 2);
    sViewsWithIds.put(ViewResIds.viewIdW0, 3);
    sViewsWithIds.put(ViewResIds.viewIdd, 4);
    sViewsWithIds.put(ViewResIds.viewIdP0, 5);
    sViewsWithIds.put(ViewResIds.viewIdU1, 6);
    sViewsWithIds.put(ViewResIds.viewIdQ0, 7);
    sViewsWithIds.put(ViewResIds.viewIdw, 8);
    sViewsWithIds.put(ViewResIds.viewIdx, 9);
    sViewsWithIds.put(ViewResIds.viewIdy, 10);
    sViewsWithIds.put(ViewResIds.viewIdn, 11);
    sViewsWithIds.put(ViewResIds.viewIdF0, 12);
  }
  private long mDirtyFlags = -1L;

  public ActivityScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent constructor's parameter order, not slot order: 1, 4, 2, 11, 8, 9,
    // 10, 12, 0, 5, 7, 3, 6. That sequence uses each slot from 0 to 12 exactly once, so changing a
    // slot means updating its cast here too.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (cn.bingoogolapple.qrcode.zbar.ZBarView) bindings[6]
        );
    // This class has no mboundView0 of its own, so the tag is cleared through the parent's
    // rootLayout field.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
