/*
 * The view is not looked up in this class: a subclass resolves the ImageView and hands it to the
 * protected constructor, which stores it unchanged along with the component, root and field count.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.dashboard_approval_item: one certificate page with its image.
 */
public abstract class DashboardApprovalItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  protected DashboardApprovalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }
}
