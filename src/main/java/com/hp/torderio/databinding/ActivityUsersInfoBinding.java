/*
 * Declares typed fields for a layout with headerLayout as a ConstraintLayout, iconImage,
 * titleText, recyclerView, and divider typed only as View. The Impl subclass supplies them through
 * the protected constructor.
 */
package com.hp.torderio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityUsersInfoBinding extends ViewDataBinding {

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Parameter order differs from the field order above, and the Impl passes slots 1, 2, 5, 3 and 4
   * in this order.
   */
  protected ActivityUsersInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ImageView iconImage, RecyclerView recyclerView, TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.divider = divider;
  }
}
