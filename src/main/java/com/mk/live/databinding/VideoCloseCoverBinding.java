/*
 * Gives typed access to the video_close_cover layout, a RelativeLayout root with one required
 * ImageView, iv_close. inflate builds the layout and passes its root to bind, which returns a
 * binding only if iv_close is found below the root and otherwise throws NullPointerException
 * naming that ID.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;

public final class VideoCloseCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  private VideoCloseCoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCloseCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCloseCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so inflate returns the layout root; attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.video_close_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCloseCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new VideoCloseCoverBinding((RelativeLayout) rootView, ivClose);
    }
    // Since only one lookup exists, this message always names iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
