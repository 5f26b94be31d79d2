/*
 * View binding for a layout with a RelativeLayout root, which getRoot returns.
 */
package com.hp.torderio.basemodule.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogTipsLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
