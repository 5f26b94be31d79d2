/*
 * Concrete binding for item_share_recommend with no variables or expressions. It maps the layout's
 * views into the parent fields and tracks only whether a binding pass is pending. The constructor
 * maps the views, tags the root and calls invalidateAll to request a pass. executeBindings only
 * clears the flag. All flag access happens under the instance lock.
 */
package com.mk.module.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;

public class ItemShareRecommendBindingImpl extends ItemShareRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the mapped array, and slot 0 is reserved for the root. For example,
        // R.id.copyIV goes to slot 4, which the constructor passes first as copyIV.
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.txt_desc, 2);
        sViewsWithIds.put(R.id.linkValidTV, 3);
        sViewsWithIds.put(R.id.copyIV, 4);
        sViewsWithIds.put(R.id.copyTV, 5);
    }
    // all flags dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemShareRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 6 is the root slot plus the five ID entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemShareRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. bindings[0], the root, is passed third
        // and becomes itemShare.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Drops the root's layout tag once mapping has used it, so that setRootTag can store this
        // binding there.
        this.itemShare.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero bit is enough to mark a pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction until executeBindings clears the flags.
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
        // No observable fields exist, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the dirty state.
            mDirtyFlags = 0;
        }
    }
}
