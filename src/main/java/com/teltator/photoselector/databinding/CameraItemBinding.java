/*
 * Wraps the camera item layout, whose binding holds only its LinearLayout root and looks up no
 * child views, so inflation reduces to inflating the layout and casting its root.
 */
package com.teltator.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltator.photoselector.R;

public final class CameraItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CameraItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraItemBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a null root would
    // produce a binding whose getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CameraItemBinding((LinearLayout) rootView);
  }
}
