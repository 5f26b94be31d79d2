/*
 * Gives typed access to the activity_photo_crop layout: cancel, confirm and reset buttons, the
 * CropImageView, the bottom and image-display containers, a ProgressBar and the included toolbar.
 * A binding is built by inflating the layout or by binding an existing tree; bind checks eight ids
 * in a fixed order and builds nothing unless all are present. Callers use the public fields
 * directly after construction, since they are final and set only once.
 */
package com.teltator.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltator.photoselector.R;
import com.teltator.photoselector.crop.CropImageView;

public final class ActivityPhotoCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * Wraps the included toolbar in its own binding so its inner views are reachable as
   * includeToolbar's fields rather than through this class.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutImageShow;

  @NonNull
  public final ProgressBar progress;

  private ActivityPhotoCropBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull ImageButton btnConfirm, @NonNull Button btnReset,
      @NonNull CropImageView cropImageView, @NonNull IncludeToolbarBinding includeToolbar,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutImageShow,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.cropImageView = cropImageView;
    this.includeToolbar = includeToolbar;
    this.layoutBottom = layoutBottom;
    this.layoutImageShow = layoutImageShow;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so the value handed to bind is the layout
    // root even when a parent is given; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_photo_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoCropBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first failure ends the block, so a layout missing
      // both btn_cancel and progress reports only btn_cancel.
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ImageButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Only the included root is fetched here; its children are resolved by
      // IncludeToolbarBinding.bind in the next step.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Executed before layout_bottom and the later ids are checked, so an exception from this
      // call hides any later missing view.
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_image_show;
      RelativeLayout layoutImageShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageShow == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast demands that the layout root be a
      // RelativeLayout, otherwise ClassCastException.
      return new ActivityPhotoCropBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          btnReset, cropImageView, binding_includeToolbar, layoutBottom, layoutImageShow, progress);
    }
    // id still holds the last id assigned before the break, so with seven views present and
    // progress missing, R.id.progress is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
