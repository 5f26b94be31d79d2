/*
 * Binds one cell of a photo grid: the image, a video marker and its info frame, a mask overlay, a
 * check label, a camera label and a size label. inflate builds the cell from its layout and passes
 * the root to bind. bind resolves the seven children in a fixed order and stops at the first one
 * missing. All fields are final after construction, so a holder can keep the binding for the life
 * of the cell view.
 */
package com.teltator.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltator.photoselector.R;

public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chkPhoto;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgVideo;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View photoMask;

  @NonNull
  public final TextView txtCamera;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final FrameLayout videoInfo;

  private PhotoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView chkPhoto,
      @NonNull ImageView imgPhoto, @NonNull ImageView imgVideo, @NonNull View photoMask,
      @NonNull TextView txtCamera, @NonNull TextView txtSize, @NonNull FrameLayout videoInfo) {
    this.rootView = rootView;
    this.chkPhoto = chkPhoto;
    this.imgPhoto = imgPhoto;
    this.imgVideo = imgVideo;
    this.photoMask = photoMask;
    this.txtCamera = txtCamera;
    this.txtSize = txtSize;
    this.videoInfo = videoInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, the parent
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. With several views absent, the
      // message names only the earliest one; for example, it names img_photo when both img_photo
      // and txt_size are missing.
      id = R.id.chk_photo;
      TextView chkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (chkPhoto == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.photo_mask;
      View photoMask = ViewBindings.findChildViewById(rootView, id);
      if (photoMask == null) {
        break missingId;
      }

      id = R.id.txt_camera;
      TextView txtCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtCamera == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.video_info;
      FrameLayout videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded. The root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new PhotoItemBinding((RelativeLayout) rootView, chkPhoto, imgPhoto, imgVideo, photoMask,
          txtCamera, txtSize, videoInfo);
    }
    // id still holds the value from the failed step, so the exception text carries that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
