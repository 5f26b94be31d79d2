/*
 * Declares the typed view fields of a layout with a Button, a TextView and a LinearLayout. The
 * Impl subclass locates these views and passes them to the protected constructor.
 */
package com.hp.torderio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFullscreenBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments come as button, title, content, which is not the field order, and the Impl passes
   * slots 3, 1 and 2 to match.
   */
  protected ActivityFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }
}
