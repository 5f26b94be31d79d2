/*
 * Concrete binding for the topic sub-item layout; it adds no state and passes its arguments
 * straight to TopicSubItemBinding.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of R.layout.topic_sub_item as the module's mapper builds it; the layout has no expressions.
 */
public class TopicSubItemBindingImpl extends TopicSubItemBinding {
  public TopicSubItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
