/*
 * Concrete binding for the ad activity layout: it picks the root and the button out of the
 * inflated view tree and then marks itself dirty. It holds no variables, so a rebind only clears
 * the dirty flag.
 */
package com.hp.torderio.basemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class ActivityAdBindingImpl extends ActivityAdBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Puts the button's view id in slot 1 of the bindings array; slot 0 is the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.ad_button, 1);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1L;
  public ActivityAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree into an array of 2 slots, the root and the button, which the
    // private constructor then unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the layout tag that getDataBinder checked, then setRootTag records this binding on
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single dirty bit; requestRebind schedules executeBindings, which resets it to
      // 0.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
