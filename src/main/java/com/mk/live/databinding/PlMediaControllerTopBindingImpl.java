/*
 * Fills the fields of PlMediaControllerTopBinding for a layout that declares no variables or
 * observable fields. The public constructor walks the view tree once with mapBindings, using
 * sViewsWithIds to place each view in an eight-slot array. It then casts the slots into the
 * parent's fields, tags the root and marks the binding dirty. setVariable, onFieldChange and
 * executeBindings have nothing to bind, and mDirtyFlags, guarded by the instance lock, only
 * records whether a pass is pending.
 */
package com.mk.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.live.R;

public class PlMediaControllerTopBindingImpl extends PlMediaControllerTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits start set, so a new instance reports pending bindings even before invalidateAll
     * narrows this to bit 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view ID to its array slot; slot 0 holds the root, which is passed on as
        // videoContainerTop, so these start at 1 and the array needs 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pl_controller_close, 1);
        sViewsWithIds.put(R.id.pl_controller_title, 2);
        sViewsWithIds.put(R.id.pl_count_state_live, 3);
        sViewsWithIds.put(R.id.pl_count_state_past, 4);
        sViewsWithIds.put(R.id.pl_person, 5);
        sViewsWithIds.put(R.id.pl_controller_collect, 6);
        sViewsWithIds.put(R.id.pl_controller_share, 7);
    }

    public PlMediaControllerTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PlMediaControllerTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[0]
                );
        this.videoContainerTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since nothing else in this layout can change.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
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
        // The layout has no variables, so nothing is stored, yet every ID reports as set.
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
            // Clearing the flag is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
