/*
 * Fills the abstract more-product binding from an inflated tree that uses a RelativeLayout as its
 * root. The layout has no includes, no variables and no observed fields, so one dirty bit, 0x1,
 * covers all state. invalidateAll sets that bit and requests a rebind. executeBindings only clears
 * it, because there is nothing to bind.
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

import com.hp.torderio.widget.autoscrollbar.SmartScrollBar;
import com.mk.module.dashboard.R;

public class DashboardMoreProductBindingImpl extends DashboardMoreProductBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x1.
   */
  private long mDirtyFlags = -1;

  static {
    // No included layouts, so mapBindings gets null for includes.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot indices 1 to 5 here must match the casts in the private constructor; slot 0 is the
    // root.
    sViewsWithIds.put(R.id.llMoreProduct, 1);
    sViewsWithIds.put(R.id.ivMore, 2);
    sViewsWithIds.put(R.id.tvMore, 3);
    sViewsWithIds.put(R.id.rcyListProduct, 4);
    sViewsWithIds.put(R.id.scrollBar, 5);
  }

  public DashboardMoreProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DashboardMoreProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observable slots, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.hp.torderio.widget.autoscrollbar.SmartScrollBar) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag once it has been mapped.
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
        // True until executeBindings has run at least once after the last invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The value is ignored and true is returned for any id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the only work, since no views take bound values.
      mDirtyFlags = 0;
    }
  }
}
