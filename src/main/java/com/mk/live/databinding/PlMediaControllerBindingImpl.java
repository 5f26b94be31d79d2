/*
 * Fills the media controller binding with real views. It maps the layout's views into a 16-slot
 * array by id and passes each slot to the base constructor as a typed field. The layout has no
 * variables or observable fields. Its dirty-flag bookkeeping therefore only records whether a
 * rebind is still pending, and executeBindings just clears that flag.
 */
package com.mk.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mk.live.R;

public class PlMediaControllerBindingImpl extends PlMediaControllerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, which
     * needs no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pause, 1);
        sViewsWithIds.put(R.id.pl_past_seekbar_content, 2);
        sViewsWithIds.put(R.id.time_current, 3);
        sViewsWithIds.put(R.id.mediacontroller_progress, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.pl_controller_chat_room, 6);
        sViewsWithIds.put(R.id.img_chat, 7);
        sViewsWithIds.put(R.id.pl_controller_chat_room_tv, 8);
        sViewsWithIds.put(R.id.pl_controller_animation, 9);
        sViewsWithIds.put(R.id.img_animation, 10);
        sViewsWithIds.put(R.id.pl_controller_send_flower, 11);
        sViewsWithIds.put(R.id.pl_past_download_btn, 12);
        sViewsWithIds.put(R.id.pl_past_download_icon, 13);
        sViewsWithIds.put(R.id.img_speed, 14);
        sViewsWithIds.put(R.id.pl_controller_fullscreen, 15);
    }

    public PlMediaControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root plus the 15 ids above. For example, R.id.pause is in slot 1, so
        // bindings[1] becomes the pause field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PlMediaControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's field order, not slot order: bindings[10] is
        // imgAnimation, and bindings[0], the root, is last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag the root carried from the layout, before setRootTag stores this binding
        // on it.
        this.videoContainerBottom.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending, so the first pass goes through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. It stands for "everything needs rebinding".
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
        // There are no variables. The id and value are not looked at, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so a field change never
        // leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views. Clearing the flags makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
