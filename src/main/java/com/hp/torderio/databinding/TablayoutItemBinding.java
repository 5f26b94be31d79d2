/*
 * Holds the TextView that makes up the whole tab item layout and returns it as the ViewBinding
 * root. The constructor is private, so only code in this class can create an instance.
 */
package com.hp.torderio.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TablayoutItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TablayoutItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
