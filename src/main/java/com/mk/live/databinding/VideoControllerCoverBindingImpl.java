/*
 * Concrete binding for the cover layout. It maps the inflated tree into an array of views by id
 * and hands those entries to the abstract parent's constructor. It also keeps a one-bit dirty flag
 * that schedules rebinds. No variables or observed fields are held, so executeBindings only clears
 * the flag and a rebind changes no view. Every read and write of the flag takes the instance lock.
 */
package com.mk.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.live.R;

public class VideoControllerCoverBindingImpl extends VideoControllerCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is always the root, so the two ids here fill slots 1 and 2 and mapBindings is
        // asked for 3 slots: 0 root, 1 tv_show, 2 cover_bottom_seek_bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_show, 1);
        sViewsWithIds.put(R.id.cover_bottom_seek_bar, 2);
    }

    public VideoControllerCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoControllerCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above; for example, slot 2 becomes coverBottomSeekBar.
        // The local field count is 0, which matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (SeekBar) bindings[2]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        // Clears the root's plain tag, and setRootTag then attaches this binding to the root
        // through ViewDataBinding's own tag.
        this.root.setTag(null);
        setRootTag(root);
        // The flag starts with every bit set, so hasPendingBindings is already true here; this
        // call narrows it to bit 0 and requests the first pass.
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
        // No variables exist, so any id and value are accepted, nothing is stored, and true is
        // returned.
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
            // Once cleared, hasPendingBindings reports false until invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
