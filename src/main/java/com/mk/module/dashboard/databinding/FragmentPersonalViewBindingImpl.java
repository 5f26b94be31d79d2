/*
 * Connects the fragment_personal_view hierarchy to the view fields declared by
 * FragmentPersonalViewBinding. A static table maps each view ID to a slot in an array. The public
 * constructor has mapBindings fill a 35-slot array by walking the root, and the private
 * constructor casts each slot into the superclass constructor's parameters in order. The layout
 * declares no variables, so the dirty-flag state only records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mk.module.dashboard.R;

public class FragmentPersonalViewBindingImpl extends FragmentPersonalViewBinding {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so view IDs start at slot 1. The 34 entries plus the
        // root give the 35 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_share, 3);
        sViewsWithIds.put(R.id.constraint_name, 4);
        sViewsWithIds.put(R.id.img_bg, 5);
        sViewsWithIds.put(R.id.info_content, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tag_content, 8);
        sViewsWithIds.put(R.id.tv_personal_address, 9);
        sViewsWithIds.put(R.id.tv_personal_signature, 10);
        sViewsWithIds.put(R.id.card_view, 11);
        sViewsWithIds.put(R.id.head_portrait, 12);
        sViewsWithIds.put(R.id.tv_level, 13);
        sViewsWithIds.put(R.id.space, 14);
        sViewsWithIds.put(R.id.constraint_card, 15);
        sViewsWithIds.put(R.id.tv_phone, 16);
        sViewsWithIds.put(R.id.tv_wechat, 17);
        sViewsWithIds.put(R.id.tv_qq, 18);
        sViewsWithIds.put(R.id.tv_address, 19);
        sViewsWithIds.put(R.id.view_line, 20);
        sViewsWithIds.put(R.id.tv_business_card, 21);
        sViewsWithIds.put(R.id.tv_about, 22);
        sViewsWithIds.put(R.id.tv_number, 23);
        sViewsWithIds.put(R.id.tv_number_info, 24);
        sViewsWithIds.put(R.id.tv_professional_title, 25);
        sViewsWithIds.put(R.id.tv_professional_info, 26);
        sViewsWithIds.put(R.id.tv_job_status, 27);
        sViewsWithIds.put(R.id.tv_job_status_info, 28);
        sViewsWithIds.put(R.id.tv_recruiter, 29);
        sViewsWithIds.put(R.id.tv_recruiter_info, 30);
        sViewsWithIds.put(R.id.tv_director, 31);
        sViewsWithIds.put(R.id.tv_director_info, 32);
        sViewsWithIds.put(R.id.view_line_second, 33);
        sViewsWithIds.put(R.id.grid_tab, 34);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPersonalViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 must stay one more than the highest slot in sViewsWithIds, or mapBindings would have
        // no array position for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 because nothing here is observed. Each index must match the slot its ID got in
        // the static block. For example, card_view was given slot 11, so bindings[11] is cast to
        // CardView for the cardView parameter. A mismatch either throws ClassCastException here
        // or, when the types agree, quietly binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.mk.module.dashboard.ui.widget.MyGridView) bindings[34]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (com.mk.module.dashboard.utils.RoundImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[14]
            , (com.hp.torderio.ui.widget.FlowLayoutCenter) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[33]
            );
        // Slot 0 always holds the root view that mapBindings started from.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root
        // view, so a later lookup on that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding as pending right away, so hasPendingBindings reports true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags is made under this object's lock, which is shared with
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                // A single bit is enough because there are no variables or observed fields to
                // track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind has been requested but executeBindings has not yet
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, since the layout declares no
        // variables to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to the views. The only work is to clear the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
