/*
 * Creates the binding from an inflated view tree and tracks whether a rebind is pending.
 * mapBindings walks the root, placing the root FrameLayout in slot 0 and each view listed in
 * sViewsWithIds in its slot. The private constructor then casts those slots into the parent's
 * typed fields. No variables or observed fields exist, so a rebind only clears the dirty flag.
 */
package com.hp.torderio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hp.torderio.ViewResIds;

public class ActivityFullscreenBindingImpl extends ActivityFullscreenBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Three view ids map to slots 1 to 3 of the 4-element array, and a changed slot number must be
   * matched by its cast in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewResIds.viewIdF, 1);
    sViewsWithIds.put(ViewResIds.viewIdG, 2);
    sViewsWithIds.put(ViewResIds.viewIdu, 3);
  }
  /**
   * Starts at -1, with all bits set. invalidateAll sets it to 1, executeBindings resets it to 0,
   * and hasPendingBindings reports any nonzero value. Each access happens under this object's
   * lock.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityFullscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding as the root view's tag so the binding can later be looked up from the
    // view.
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
