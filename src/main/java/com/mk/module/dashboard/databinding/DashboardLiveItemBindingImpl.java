/*
 * Fills the abstract live-item binding from an inflated tree and keeps the included offline layout
 * in step with it. The public constructor maps the tree into a six-slot array, and the private one
 * casts each slot into a parent field. It then links offlineView as a child binding and marks
 * everything dirty. mDirtyFlags uses bit 0x1 for a whole-object change reported by the child and
 * 0x2 for a full invalidate. executeBindings clears the flags and forwards to the child, since
 * this layout binds no variables of its own.
 */
package com.mk.module.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mk.module.dashboard.BR;
import com.mk.module.dashboard.R;
import com.mk.module.dashboard.ui.widget.HRecyclerView;

public class DashboardLiveItemBindingImpl extends DashboardLiveItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2.
   */
  private long mDirtyFlags = -1;

  static {
    // Six slots: 0 is the root, 1 is the included offline layout, 2 to 5 are the views with ids.
    // The include is declared inside the view at index 0 and lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"dashboard_topic_offline_item"}, new int[] {1}, new int[] {R.layout.dashboard_topic_offline_item});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot index. These numbers must match the array indices cast in the private
    // constructor, or a view is cast to the wrong type.
    sViewsWithIds.put(R.id.con_live, 2);
    sViewsWithIds.put(R.id.iv_title, 3);
    sViewsWithIds.put(R.id.tv_tomore, 4);
    sViewsWithIds.put(R.id.content, 5);
  }

  public DashboardLiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DashboardLiveItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 observable slot, index 0, which onFieldChange routes to the offline binding.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.mk.module.dashboard.ui.widget.HRecyclerView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (com.mk.module.dashboard.databinding.DashboardTopicOfflineItemBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links offlineView to this binding so it is managed as a child, not as a standalone binding.
    setContainedBinding(this.offlineView);
    setRootTag(root);
    // Leaves the binding dirty so the first rebind pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Also invalidates the child, so a full rebind refreshes the included layout too.
    offlineView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here even when this binding's own flags are
    // zero.
    if (offlineView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so the value is ignored and true is returned for every id.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout follows the same lifecycle as its parent.
    offlineView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field; any other slot falls through and returns false.
        return onChangeOfflineView((com.mk.module.dashboard.databinding.DashboardTopicOfflineItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOfflineView(DashboardTopicOfflineItemBinding OfflineView, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind. Any other field id
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before binding, so a change that arrives during binding sets them
      // again and is not lost.
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings, which is the only binding work this layout has.
    executeBindingsOn(offlineView);
  }
}
