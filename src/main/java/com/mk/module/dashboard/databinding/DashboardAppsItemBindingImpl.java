/*
 * Fills the apps item binding with views found by id in an inflated dashboard_apps_item tree. A
 * static table maps each of twelve ids to a slot from 1 to 12. mapBindings walks the tree once
 * into a 13-slot array, with slot 0 holding the root ConstraintLayout, and the private constructor
 * casts each slot to its field. No variables are bound, so the rebind cycle only sets and clears
 * mDirtyFlags.
 */
package com.mk.module.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.torderio.widget.autoscrollbar.SmartScrollBar;
import com.mk.module.dashboard.R;
import com.mk.module.dashboard.ui.widget.ScrollTextView;

public class DashboardAppsItemBindingImpl extends DashboardAppsItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers decide which bindings index each view lands in. The private constructor
    // reads bindings[4] for conLayout and so on, so any renumbering here must be mirrored there.
    sViewsWithIds.put(R.id.left_icon, 1);
    sViewsWithIds.put(R.id.scroll_text, 2);
    sViewsWithIds.put(R.id.right_icon, 3);
    sViewsWithIds.put(R.id.conLayout, 4);
    sViewsWithIds.put(R.id.shopFL, 5);
    sViewsWithIds.put(R.id.shopIV, 6);
    sViewsWithIds.put(R.id.shopClickV, 7);
    sViewsWithIds.put(R.id.shopAction0IV, 8);
    sViewsWithIds.put(R.id.shopAction1IV, 9);
    sViewsWithIds.put(R.id.rcyTopView, 10);
    sViewsWithIds.put(R.id.rcyActivityJump, 11);
    sViewsWithIds.put(R.id.scrollBar, 12);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public DashboardAppsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 13 is one slot per mapped id plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DashboardAppsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, the third
    // argument, rcyActivityJump, is read from slot 11, and the sixth, scrollBar, from slot 12.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (ImageView) bindings[1], (RecyclerView) bindings[11], (RecyclerView) bindings[10], (ImageView) bindings[3], (SmartScrollBar) bindings[12], (ScrollTextView) bindings[2], (ImageView) bindings[8], (ImageView) bindings[9], (View) bindings[7], (FrameLayout) bindings[5], (ImageView) bindings[6]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Reports success for any id without storing anything, since nothing in this binding reads a
    // variable.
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
