/*
 * Binds the first-run controller overlay. It has a RelativeLayout root holding an info icon, a
 * confirm image, a bottom LinearLayout, and a download button with its icon. inflate creates the
 * layout and passes the root to bind. bind looks up five child views by id in order and throws
 * with the name of the first one it cannot find. The root itself fills videoContainerFirst, so
 * that field and getRoot return the same object.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;

public final class PlMediaControllerFirstBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstBtnKnow;

  @NonNull
  public final ImageView firstInfoIcon;

  @NonNull
  public final FrameLayout plPastDownloadBtn;

  @NonNull
  public final ImageView plPastDownloadIcon;

  @NonNull
  public final LinearLayout videoContainerBottomFirst;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout videoContainerFirst;

  private PlMediaControllerFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstBtnKnow, @NonNull ImageView firstInfoIcon,
      @NonNull FrameLayout plPastDownloadBtn, @NonNull ImageView plPastDownloadIcon,
      @NonNull LinearLayout videoContainerBottomFirst,
      @NonNull RelativeLayout videoContainerFirst) {
    this.rootView = rootView;
    this.firstBtnKnow = firstBtnKnow;
    this.firstInfoIcon = firstInfoIcon;
    this.plPastDownloadBtn = plPastDownloadBtn;
    this.plPastDownloadIcon = plPastDownloadIcon;
    this.videoContainerBottomFirst = videoContainerBottomFirst;
    this.videoContainerFirst = videoContainerFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlMediaControllerFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, and without LayoutParams from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlMediaControllerFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching during inflate would make it return parent
    // instead of this root.
    View root = inflater.inflate(R.layout.pl_media_controller_first, parent, false);
    if (attachToParent) {
      // Added only after inflation when asked, so bind still receives the RelativeLayout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlMediaControllerFirstBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a break leaves the missing one for the message.
    int id;
    missingId: {
      id = R.id.first_btn_know;
      ImageView firstBtnKnow = ViewBindings.findChildViewById(rootView, id);
      if (firstBtnKnow == null) {
        break missingId;
      }

      id = R.id.first_info_icon;
      ImageView firstInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoIcon == null) {
        break missingId;
      }

      id = R.id.pl_past_download_btn;
      FrameLayout plPastDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (plPastDownloadBtn == null) {
        break missingId;
      }

      id = R.id.pl_past_download_icon;
      ImageView plPastDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (plPastDownloadIcon == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_first;
      LinearLayout videoContainerBottomFirst = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomFirst == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the lookups cover only views under rootView.
      // A root of another type throws ClassCastException.
      RelativeLayout videoContainerFirst = (RelativeLayout) rootView;

      return new PlMediaControllerFirstBinding((RelativeLayout) rootView, firstBtnKnow,
          firstInfoIcon, plPastDownloadBtn, plPastDownloadIcon, videoContainerBottomFirst,
          videoContainerFirst);
    }
    // Reached only through a break. For example, a missing first_info_icon gives a message that
    // ends in id/first_info_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
