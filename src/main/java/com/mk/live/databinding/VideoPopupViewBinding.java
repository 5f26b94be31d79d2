/*
 * With no views to look up, the constructor only clears the root's plain tag and attaches this
 * binding to the root; no observable fields are tracked.
 */
package com.mk.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the video popup layout; it names no views of its own.
 */
public abstract class VideoPopupViewBinding extends ViewDataBinding {

  protected VideoPopupViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
  }
}
