/*
 * Concrete binding for item_product_share_image with no variables or expressions. It maps the
 * layout's views into the parent's fields and keeps a dirty-flag word that only records whether a
 * pass is pending. The constructor maps the views, tags the root and calls invalidateAll, which
 * marks the binding dirty and requests a rebind. The later executeBindings pass only clears the
 * flag. mDirtyFlags is read and written under the instance lock.
 */
package com.mk.module.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;

public class ItemProductShareImageBindingImpl extends ItemProductShareImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view IDs and values are slots in the array that mapBindings fills. Slot 0 is
        // the root, which has no entry here. For example, R.id.tv_tip maps to slot 3, and that
        // view becomes tvTip.
        sViewsWithIds.put(R.id.circle_img_view, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.product_img, 4);
        sViewsWithIds.put(R.id.tv_product_title, 5);
        sViewsWithIds.put(R.id.tv_product_desc, 6);
        sViewsWithIds.put(R.id.tv_selling_points, 7);
        sViewsWithIds.put(R.id.price_container, 8);
        sViewsWithIds.put(R.id.tv_price_tip, 9);
        sViewsWithIds.put(R.id.tv_retail_price, 10);
        sViewsWithIds.put(R.id.tv_product_price, 11);
    }
    // all flags dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemProductShareImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 12 is the slot count: the root at slot 0 plus the eleven ID entries at slots 1
        // to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemProductShareImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. bindings[8] is passed
        // second as priceContainer, and bindings[0], the root, becomes productView.
        super(bindingComponent, root, 0
            , (com.hp.torderio.widget.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag the layout used to mark its root for mapping, before setRootTag stores
        // this binding on the root view.
        this.productView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit. Any nonzero value counts
                // as a pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run, because the
            // constructor's invalidateAll leaves the flag set.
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
        // There are no observable fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flags is enough for hasPendingBindings to
            // report false.
            mDirtyFlags = 0;
        }
    }
}
