/*
 * Builds the binding from an inflated view tree. mapBindings fills a 6-element array, with the
 * root ConstraintLayout in slot 0 and five mapped views in slots 1 to 5, and the private
 * constructor casts them into the parent's fields. With no variables, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear the dirty flag.
 */
package com.hp.torderio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hp.torderio.ViewResIds;

public class ActivityUsersInfoBindingImpl extends ActivityUsersInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Five ids map to slots 1 to 5, so the array size passed to mapBindings is 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewResIds.viewIdb, 1);
    sViewsWithIds.put(ViewResIds.viewIdM, 2);
    sViewsWithIds.put(ViewResIds.viewIdG1, 3);
    sViewsWithIds.put(ViewResIds.viewIdO1, 4);
    sViewsWithIds.put(ViewResIds.viewIdE0, 5);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityUsersInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 5 is the RecyclerView and slot 4 the divider, cast to a plain View. mboundView0 keeps the
   * root and has its tag cleared once bound.
   */
  private ActivityUsersInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
