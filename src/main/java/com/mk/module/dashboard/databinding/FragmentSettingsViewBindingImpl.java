/*
 * Connects the fragment_settings_view hierarchy to the view fields of FragmentSettingsViewBinding.
 * The static table gives each view ID an array slot. The public constructor has mapBindings fill a
 * 14-slot array from the root, and the private constructor casts the slots into the superclass
 * constructor in its parameter order. With no variables or observed fields, the dirty flag only
 * tracks whether a rebind is pending.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mk.module.dashboard.R;

public class FragmentSettingsViewBindingImpl extends FragmentSettingsViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the 13 IDs use slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.lin_bind, 4);
        sViewsWithIds.put(R.id.lin_sister, 5);
        sViewsWithIds.put(R.id.lin_feedback, 6);
        sViewsWithIds.put(R.id.lin_date, 7);
        sViewsWithIds.put(R.id.lin_help, 8);
        sViewsWithIds.put(R.id.lin_privacy, 9);
        sViewsWithIds.put(R.id.lin_cancel, 10);
        sViewsWithIds.put(R.id.lin_push_setting, 11);
        sViewsWithIds.put(R.id.switch_push_setting, 12);
        sViewsWithIds.put(R.id.logout, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot, 13, plus one, so the array holds every mapped view and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot of the intended view's ID. For example, lin_cancel has
        // slot 10, so bindings[10] becomes linCancel. Because most arguments are LinearLayouts, a
        // wrong index would not fail a cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Switch) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root from which mapBindings started.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view after its tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending rebind. The lock is shared with hasPendingBindings and
                // executeBindings.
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
        // Accepts any variableId and stores nothing, because the layout declares no variables.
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
            // There are no expressions to apply, so a rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
