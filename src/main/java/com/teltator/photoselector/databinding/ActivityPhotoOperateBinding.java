/*
 * Binds the activity_photo_operate layout, whose root is a LinearLayout, exposing crop and rotate
 * buttons, a RotateImageView, a StickerView, two RecyclerViews for filters and stickers, three
 * RadioButtons with their matching containers, a ProgressBar and the included toolbar. Callers
 * obtain an instance through inflate, which ends in bind, or through bind on an existing tree.
 * bind resolves fifteen ids one after another and creates the object only if every lookup
 * succeeds, so a half-bound instance never exists. All view references are final and set once in
 * the private constructor.
 */
package com.teltator.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltator.photoselector.R;
import com.teltator.photoselector.stickers.StickerView;
import com.teltator.photoselector.view.RotateImageView;

public final class ActivityPhotoOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCrop;

  @NonNull
  public final ImageButton btnRotate;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final RotateImageView imageView;

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final RelativeLayout layoutImageShow;

  @NonNull
  public final LinearLayout layoutOperate;

  @NonNull
  public final LinearLayout layoutSticker;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioButton radioFilter;

  @NonNull
  public final RadioButton radioOperate;

  @NonNull
  public final RadioButton radioSticker;

  @NonNull
  public final RecyclerView stickerList;

  @NonNull
  public final StickerView stickerView;

  /**
   * Private so instances come only from bind, which guarantees every argument was found in the
   * tree before any field is assigned.
   */
  private ActivityPhotoOperateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCrop, @NonNull ImageButton btnRotate,
      @NonNull RecyclerView filterList, @NonNull RotateImageView imageView,
      @NonNull IncludeToolbarBinding includeToolbar, @NonNull LinearLayout layoutFilter,
      @NonNull RelativeLayout layoutImageShow, @NonNull LinearLayout layoutOperate,
      @NonNull LinearLayout layoutSticker, @NonNull ProgressBar progress,
      @NonNull RadioButton radioFilter, @NonNull RadioButton radioOperate,
      @NonNull RadioButton radioSticker, @NonNull RecyclerView stickerList,
      @NonNull StickerView stickerView) {
    this.rootView = rootView;
    this.btnCrop = btnCrop;
    this.btnRotate = btnRotate;
    this.filterList = filterList;
    this.imageView = imageView;
    this.includeToolbar = includeToolbar;
    this.layoutFilter = layoutFilter;
    this.layoutImageShow = layoutImageShow;
    this.layoutOperate = layoutOperate;
    this.layoutSticker = layoutSticker;
    this.progress = progress;
    this.radioFilter = radioFilter;
    this.radioOperate = radioOperate;
    this.radioSticker = radioSticker;
    this.stickerList = stickerList;
    this.stickerView = stickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the layout's own top view, which bind
    // needs for its cast; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_photo_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoOperateBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each step assigns id before the lookup so that, on failure, the id left behind is the one
      // that was not found.
      id = R.id.btn_crop;
      ImageButton btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      ImageButton btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.image_view;
      RotateImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Fetched as a plain View because the include's inner views belong to IncludeToolbarBinding,
      // not to this class.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Done before layout_filter and the ids after it are checked, so an exception thrown here
      // takes precedence over any later missing view.
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_image_show;
      RelativeLayout layoutImageShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageShow == null) {
        break missingId;
      }

      id = R.id.layout_operate;
      LinearLayout layoutOperate = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperate == null) {
        break missingId;
      }

      id = R.id.layout_sticker;
      LinearLayout layoutSticker = ViewBindings.findChildViewById(rootView, id);
      if (layoutSticker == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The three radio buttons are resolved as separate fields; this class does not group them or
      // track which one is checked.
      id = R.id.radio_filter;
      RadioButton radioFilter = ViewBindings.findChildViewById(rootView, id);
      if (radioFilter == null) {
        break missingId;
      }

      id = R.id.radio_operate;
      RadioButton radioOperate = ViewBindings.findChildViewById(rootView, id);
      if (radioOperate == null) {
        break missingId;
      }

      id = R.id.radio_sticker;
      RadioButton radioSticker = ViewBindings.findChildViewById(rootView, id);
      if (radioSticker == null) {
        break missingId;
      }

      id = R.id.sticker_list;
      RecyclerView stickerList = ViewBindings.findChildViewById(rootView, id);
      if (stickerList == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root must be a LinearLayout
      // or the cast throws ClassCastException.
      return new ActivityPhotoOperateBinding((LinearLayout) rootView, btnCrop, btnRotate,
          filterList, imageView, binding_includeToolbar, layoutFilter, layoutImageShow,
          layoutOperate, layoutSticker, progress, radioFilter, radioOperate, radioSticker,
          stickerList, stickerView);
    }
    // For example, if every view up to radio_sticker resolves but sticker_list is absent, id is
    // R.id.sticker_list and its resource name is reported; sticker_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
