/*
 * Gives typed access to the video_complete_cover layout, a RelativeLayout root with two required
 * children: a back image and a replay text view. inflate builds the layout and hands the root to
 * bind, which finds both children by ID, checking img_back_icon first, and throws
 * NullPointerException naming the first one missing.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;

public final class VideoCompleteCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackIcon;

  @NonNull
  public final TextView tvReplay;

  private VideoCompleteCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackIcon, @NonNull TextView tvReplay) {
    this.rootView = rootView;
    this.imgBackIcon = imgBackIcon;
    this.tvReplay = tvReplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCompleteCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCompleteCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and attachToParent with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.video_complete_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCompleteCoverBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the error path, with id still holding the ID that was not
    // found.
    missingId: {
      id = R.id.img_back_icon;
      ImageView imgBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBackIcon == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new VideoCompleteCoverBinding((RelativeLayout) rootView, imgBackIcon, tvReplay);
    }
    // getResourceName turns the int ID into its name, e.g. "<package>:id/tv_replay" when only the
    // replay text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
