/*
 * View binding for a layout with a FrameLayout root, which getRoot returns.
 */
package com.hp.torderio.basemodule.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogBaseCommonBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
