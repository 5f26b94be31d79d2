/*
 * Only hands the component and root to the base constructor, where the lookups and root tagging
 * happen; it declares nothing else.
 */
package com.mk.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The fragment_train_save layout has no variables, so the views looked up by the base are all it binds.
 */
public class FragmentTrainSaveBindingImpl extends FragmentTrainSaveBinding {

  public FragmentTrainSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
