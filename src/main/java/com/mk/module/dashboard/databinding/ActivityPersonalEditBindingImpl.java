/*
 * Adds no fields, state or behaviour of its own; every view reference and root tag a caller sees
 * comes from ActivityPersonalEditBinding's constructor, reached through its single super call.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of R.layout.activity_personal_edit as the module's mapper builds it; the layout has no expressions.
 */
public class ActivityPersonalEditBindingImpl extends ActivityPersonalEditBinding {
  public ActivityPersonalEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
