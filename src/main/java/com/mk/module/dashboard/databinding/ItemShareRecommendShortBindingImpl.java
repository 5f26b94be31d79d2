/*
 * Builds the short share recommendation binding with one walk of the view tree that fills a slot
 * array, then passes those slots to the parent constructor by position.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;

/**
 * Binding of R.layout.item_share_recommend_short with no variables: it finds the views by id and keeps no state.
 */
public class ItemShareRecommendShortBindingImpl extends ItemShareRecommendShortBinding {
  /**
   * Id-to-slot map read by mapBindings: R.id.linkValidTV maps to 4, so that view lands in
   * bindings[4] and is cast to TextView.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.copyIV, 1);
    sViewsWithIds.put(R.id.copyTV, 2);
    sViewsWithIds.put(R.id.linkValidTV, 4);
    sViewsWithIds.put(R.id.scroll, 5);
    sViewsWithIds.put(R.id.txt_desc, 6);
  }

  public ItemShareRecommendShortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Java allows no statements before super, so the slot array is built here and passed to a
    // private constructor; its size of 7 covers slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ItemShareRecommendShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ScrollView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
  }
}
