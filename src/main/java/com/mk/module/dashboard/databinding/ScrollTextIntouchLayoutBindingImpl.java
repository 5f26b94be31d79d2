/*
 * Concrete scrolling notice binding; the parent constructor sets both text fields.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of R.layout.scroll_text_intouch_layout as the module's mapper builds it; the layout has no expressions.
 */
public class ScrollTextIntouchLayoutBindingImpl extends ScrollTextIntouchLayoutBinding {
  /**
   * Passes both arguments through unchanged.
   */
  public ScrollTextIntouchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
