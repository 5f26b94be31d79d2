/*
 * Concrete binding for the error cover layout. It maps the views into a three-slot array and
 * passes the text view and the button to the parent. It keeps the ConstraintLayout root in a
 * private field, because the abstract class has no field for it. A one-bit dirty flag, guarded by
 * the instance lock, tracks pending rebinds; the rebind pass only clears it because no variables
 * are held.
 */
package com.mk.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.live.R;

public class VideoErrorCoverBindingImpl extends VideoErrorCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 and 2; slot 0 holds the root, which gives the three-slot array
        // requested below.
        sViewsWithIds.put(R.id.tv_error_info, 1);
        sViewsWithIds.put(R.id.tv_retry, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public VideoErrorCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoErrorCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes tvErrorInfo and slot 2 becomes tvRetry; the order must match the parent's
        // parameter list.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (Button) bindings[2]
            );
        // The root is cast to ConstraintLayout, so the layout's root element must be that type or
        // this cast throws.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with bit 0 and requests the first pass.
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
        // No variables exist; any id is accepted, the value is ignored, and true is returned.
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
            // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
