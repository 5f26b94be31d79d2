/*
 * Only passes the component and root to the base constructor, which does every lookup and the root
 * tagging; it declares nothing else.
 */
package com.mk.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The fragment_video_list layout has no variables, so the views looked up by the base are all it binds.
 */
public class FragmentVideoListBindingImpl extends FragmentVideoListBinding {

  public FragmentVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
