/*
 * Gives typed, non-null access to the views of the pop_window_share layout, whose root is a
 * LinearLayout with thirteen required descendants: a FrameLayout, an image, seven LinearLayouts,
 * four text views and one untyped View. inflate builds the layout and hands its root to bind,
 * which checks each descendant in field order and either returns a complete binding or throws
 * NullPointerException naming the first ID it could not find. Unlike some other bindings, no field
 * here points back at the root itself.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;

public final class PopWindowShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fraShare;

  @NonNull
  public final ImageView imgPlaybill;

  @NonNull
  public final LinearLayout llShareCopyUrl;

  @NonNull
  public final LinearLayout llSharePengyouquan;

  @NonNull
  public final LinearLayout llSharePlayBill;

  @NonNull
  public final LinearLayout llSharePlayUrl;

  @NonNull
  public final LinearLayout llShareTop;

  @NonNull
  public final LinearLayout llShareType;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvShareCopyUrl;

  @NonNull
  public final TextView tvShareShareUrl;

  @NonNull
  public final TextView tvUrl;

  /**
   * Declared as a plain View, so bind accepts any view type carrying the view_first ID.
   */
  @NonNull
  public final View viewFirst;

  private PopWindowShareBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fraShare,
      @NonNull ImageView imgPlaybill, @NonNull LinearLayout llShareCopyUrl,
      @NonNull LinearLayout llSharePengyouquan, @NonNull LinearLayout llSharePlayBill,
      @NonNull LinearLayout llSharePlayUrl, @NonNull LinearLayout llShareTop,
      @NonNull LinearLayout llShareType, @NonNull LinearLayout llShareWechat,
      @NonNull TextView tvCancle, @NonNull TextView tvShareCopyUrl, @NonNull TextView tvShareShareUrl,
      @NonNull TextView tvUrl, @NonNull View viewFirst) {
    this.rootView = rootView;
    this.fraShare = fraShare;
    this.imgPlaybill = imgPlaybill;
    this.llShareCopyUrl = llShareCopyUrl;
    this.llSharePengyouquan = llSharePengyouquan;
    this.llSharePlayBill = llSharePlayBill;
    this.llSharePlayUrl = llSharePlayUrl;
    this.llShareTop = llShareTop;
    this.llShareType = llShareType;
    this.llShareWechat = llShareWechat;
    this.tvCancle = tvCancle;
    this.tvShareCopyUrl = tvShareCopyUrl;
    this.tvShareShareUrl = tvShareShareUrl;
    this.tvUrl = tvUrl;
    this.viewFirst = viewFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, so the caller has to attach getRoot wherever the popup content
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attachment stays false, so the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.pop_window_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowShareBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path after the block can report it.
    int id;
    // Any failed lookup breaks to the code after this block; with fra_share and tv_url both
    // missing, only fra_share would be named, since it is checked first.
    missingId: {
      id = R.id.fra_share;
      FrameLayout fraShare = ViewBindings.findChildViewById(rootView, id);
      if (fraShare == null) {
        break missingId;
      }

      id = R.id.img_playbill;
      ImageView imgPlaybill = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaybill == null) {
        break missingId;
      }

      id = R.id.ll_share_copy_url;
      LinearLayout llShareCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (llShareCopyUrl == null) {
        break missingId;
      }

      id = R.id.ll_share_pengyouquan;
      LinearLayout llSharePengyouquan = ViewBindings.findChildViewById(rootView, id);
      if (llSharePengyouquan == null) {
        break missingId;
      }

      id = R.id.ll_share_play_bill;
      LinearLayout llSharePlayBill = ViewBindings.findChildViewById(rootView, id);
      if (llSharePlayBill == null) {
        break missingId;
      }

      id = R.id.ll_share_play_url;
      LinearLayout llSharePlayUrl = ViewBindings.findChildViewById(rootView, id);
      if (llSharePlayUrl == null) {
        break missingId;
      }

      id = R.id.ll_share_top;
      LinearLayout llShareTop = ViewBindings.findChildViewById(rootView, id);
      if (llShareTop == null) {
        break missingId;
      }

      id = R.id.ll_share_type;
      LinearLayout llShareType = ViewBindings.findChildViewById(rootView, id);
      if (llShareType == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_share_copy_url;
      TextView tvShareCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCopyUrl == null) {
        break missingId;
      }

      id = R.id.tv_share_share_url;
      TextView tvShareShareUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvShareShareUrl == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.view_first;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      // Only the root is cast, and a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view error.
      return new PopWindowShareBinding((LinearLayout) rootView, fraShare, imgPlaybill,
          llShareCopyUrl, llSharePengyouquan, llSharePlayBill, llSharePlayUrl, llShareTop,
          llShareType, llShareWechat, tvCancle, tvShareCopyUrl, tvShareShareUrl, tvUrl, viewFirst);
    }
    // getResourceName converts the int ID into a readable name such as "<package>:id/tv_url" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
