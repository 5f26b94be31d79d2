/*
 * Concrete binding for the vertical cover layout. It collects the layout's views into a
 * fourteen-slot array keyed by id and passes each slot, cast to its widget type, to the parent's
 * constructor. It then keeps a one-bit dirty flag under the instance lock. No variables or
 * observed fields exist, so a rebind pass only clears that flag.
 */
package com.mk.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.live.R;

public class VideoControllerVerticalCoverBindingImpl extends VideoControllerVerticalCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 13 are fixed here; slot 0 is reserved for the root, which is why
        // mapBindings below asks for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_player_controller_top_container, 1);
        sViewsWithIds.put(R.id.cover_player_controller_image_view_back_icon, 2);
        sViewsWithIds.put(R.id.cover_player_controller_text_view_video_title, 3);
        sViewsWithIds.put(R.id.cover_player_controller_bottom_container, 4);
        sViewsWithIds.put(R.id.cover_player_controller_image_view_play_state, 5);
        sViewsWithIds.put(R.id.cover_player_controller_text_view_curr_time, 6);
        sViewsWithIds.put(R.id.cover_player_controller_seek_bar, 7);
        sViewsWithIds.put(R.id.cover_player_controller_text_view_total_time, 8);
        sViewsWithIds.put(R.id.img_download, 9);
        sViewsWithIds.put(R.id.cover_player_controller_image_view_switch_screen, 10);
        sViewsWithIds.put(R.id.tv_show, 11);
        sViewsWithIds.put(R.id.img_play, 12);
        sViewsWithIds.put(R.id.cover_bottom_seek_bar, 13);
    }

    public VideoControllerVerticalCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VideoControllerVerticalCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot assigned above. For example, bindings[13] is
        // cover_bottom_seek_bar and becomes coverBottomSeekBar, while bindings[7] is the other
        // seek bar.
        super(bindingComponent, root, 0
            , (SeekBar) bindings[13]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[10]
            , (SeekBar) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[0]
            );
        // view is the root from slot 0. Its plain tag is cleared before setRootTag stores this
        // binding on it.
        this.view.setTag(null);
        setRootTag(root);
        // Requests the first rebind with bit 0 set; executeBindings will only clear it.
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
            // A nonzero flag, including the all-ones starting value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and ignored, and true is returned.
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
            // Nothing is bound to any view, so resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
