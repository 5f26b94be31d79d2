/*
 * Abstract binding for the ad activity layout that holds its one button; the subclass finds the
 * button and passes it to the constructor.
 */
package com.hp.torderio.basemodule.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAdBinding extends ViewDataBinding {

  @NonNull
  public final Button button;

  protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
