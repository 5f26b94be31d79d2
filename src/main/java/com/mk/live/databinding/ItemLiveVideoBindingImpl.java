/*
 * Only passes the component and row root to the base constructor, which does the lookups and root
 * tagging; it declares nothing else.
 */
package com.mk.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The item_live_video layout has no variables, so the views looked up by the base are all it binds.
 */
public class ItemLiveVideoBindingImpl extends ItemLiveVideoBinding {

  public ItemLiveVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
