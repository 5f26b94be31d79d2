/*
 * Gives typed references to the pl_notice_view layout: a close image and a WebView under a
 * ConstraintLayout root, which is exposed both by getRoot and as linNotice. inflate optionally
 * attaches the view by hand and calls bind, which throws NullPointerException naming the first
 * child ID it cannot find.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;

public final class PlNoticeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNoticeClose;

  /**
   * Same object as the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linNotice;

  @NonNull
  public final WebView tvNoticeInfo;

  private PlNoticeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgNoticeClose,
      @NonNull ConstraintLayout linNotice, @NonNull WebView tvNoticeInfo) {
    this.rootView = rootView;
    this.imgNoticeClose = imgNoticeClose;
    this.linNotice = linNotice;
    this.tvNoticeInfo = tvNoticeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root, but attaching waits for the check below; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.pl_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlNoticeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the child that was not found; img_notice_close is checked before
    // tv_notice_info, so it is the one reported if both are missing.
    missingId: {
      id = R.id.img_notice_close;
      ImageView imgNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (imgNoticeClose == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since findChildViewById does not match rootView
      // itself.
      ConstraintLayout linNotice = (ConstraintLayout) rootView;

      id = R.id.tv_notice_info;
      WebView tvNoticeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeInfo == null) {
        break missingId;
      }

      return new PlNoticeViewBinding((ConstraintLayout) rootView, imgNoticeClose, linNotice,
          tvNoticeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
