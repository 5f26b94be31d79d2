/*
 * Concrete binding for dialog_personal_card_sharing: it finds the root and all 25 id'd views once,
 * hands them to the parent class fields, and binds no variables. mapBindings fills a 26-slot
 * array, with slot 0 for the root and slots 1 to 25 taken from sViewsWithIds. The constructor
 * casts each slot to its field type, tags the root and schedules a first rebind. A single dirty
 * flag under the instance lock records whether a rebind is pending, and executeBindings only
 * clears it.
 */
package com.mk.module.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;

public class DialogPersonalCardSharingBindingImpl extends DialogPersonalCardSharingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide which view each constructor argument gets; for example,
        // card_view is slot 9 and reaches cardView as bindings[9]. Adding a view means a new slot
        // here, a larger count in mapBindings and a matching cast in the constructor.
        sViewsWithIds.put(R.id.share_content, 1);
        sViewsWithIds.put(R.id.constraint_name, 2);
        sViewsWithIds.put(R.id.img_bg, 3);
        sViewsWithIds.put(R.id.info_content, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tag_content, 6);
        sViewsWithIds.put(R.id.tv_personal_address, 7);
        sViewsWithIds.put(R.id.tv_personal_signature, 8);
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.head_portrait, 10);
        sViewsWithIds.put(R.id.tv_level, 11);
        sViewsWithIds.put(R.id.space, 12);
        sViewsWithIds.put(R.id.constraint_card, 13);
        sViewsWithIds.put(R.id.tv_phone, 14);
        sViewsWithIds.put(R.id.tv_wechat, 15);
        sViewsWithIds.put(R.id.tv_qq, 16);
        sViewsWithIds.put(R.id.tv_address, 17);
        sViewsWithIds.put(R.id.view_line, 18);
        sViewsWithIds.put(R.id.tv_business_card, 19);
        sViewsWithIds.put(R.id.img_shop, 20);
        sViewsWithIds.put(R.id.tv_download_business_card, 21);
        sViewsWithIds.put(R.id.tv_we_chat, 22);
        sViewsWithIds.put(R.id.tv_we_chat_friends, 23);
        sViewsWithIds.put(R.id.view_line_second, 24);
        sViewsWithIds.put(R.id.tv_cancel, 25);
    }

    public DialogPersonalCardSharingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size, the root plus the 25 entries above, so it must stay one more than
        // the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DialogPersonalCardSharingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's name-sorted order, so slots come out of sequence.
        // bindings[0], the root, becomes conView, and the look-alike tvWeChat and tvWechat take
        // slots 22 and 15.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.mk.module.dashboard.utils.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (com.hp.torderio.ui.widget.FlowLayoutCenter) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[24]
            );
        // Because the root is exposed as conView, its tag is cleared through that field rather
        // than through a separate root field.
        this.conView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind leads to executeBindings, which here only resets the flag, so
        // hasPendingBindings goes from true to false without any view changing.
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
        boolean variableSet = true;
            // Returns true for any id while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is overwritten with 1 by invalidateAll in the constructor; the code
     * only tests whether it is nonzero.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
