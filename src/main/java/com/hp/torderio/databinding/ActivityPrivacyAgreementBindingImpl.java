/*
 * Builds the binding from an inflated view tree. mapBindings fills a 4-element array from the root
 * and sViewsWithIds, and the private constructor casts the slots into the parent's FrameLayout,
 * ScrollView and WebView fields. With no variables, the dirty-flag methods only track whether a
 * rebind is pending and clear it.
 */
package com.hp.torderio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hp.torderio.ViewResIds;

public class ActivityPrivacyAgreementBindingImpl extends ActivityPrivacyAgreementBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 to 3; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewResIds.viewIdR0, 1);
    sViewsWithIds.put(ViewResIds.viewIdQ1, 2);
    sViewsWithIds.put(ViewResIds.viewIdZ, 3);
  }
  /**
   * Stays -1 until the constructor's invalidateAll sets it to 1. executeBindings then sets it to
   * 0, so hasPendingBindings turns false after the first rebind.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityPrivacyAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityPrivacyAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 feeds the frameLayout field, slot 1 the ScrollView and slot 2 the WebView. The root
    // FrameLayout in slot 0 is kept separately as mboundView0 and has its tag cleared.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ScrollView) bindings[1]
        , (android.webkit.WebView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
