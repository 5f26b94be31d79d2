/*
 * A pure pass-through to DashBoardShopItemMoudleBinding, whose constructor finds img and img2 and
 * registers the binding on the root; this class adds no state.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of R.layout.dash_board_shop_item_moudle as the module's mapper builds it; the layout has no expressions.
 */
public class DashBoardShopItemMoudleBindingImpl extends DashBoardShopItemMoudleBinding {
  public DashBoardShopItemMoudleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
