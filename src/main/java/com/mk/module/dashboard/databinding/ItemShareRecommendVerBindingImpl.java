/*
 * Concrete vertical share recommendation binding with no additions to its parent.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of R.layout.item_share_recommend_ver as the module's mapper builds it; the layout has no expressions.
 */
public class ItemShareRecommendVerBindingImpl extends ItemShareRecommendVerBinding {
  /**
   * Hands the component, which may be null, and the root to the parent.
   */
  public ItemShareRecommendVerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
