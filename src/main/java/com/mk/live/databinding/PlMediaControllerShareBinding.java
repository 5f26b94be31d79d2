/*
 * Gives typed, non-null references to the views in the pl_media_controller_share layout, so
 * callers can reach them without their own findViewById calls. Both inflate overloads inflate that
 * layout, attach it to the parent by hand if asked, and hand the root to bind. bind looks up each
 * required child by ID and only then builds the instance. A missing child ends bind with a
 * NullPointerException naming its ID, so a returned binding never holds a null field. The root
 * must be a FrameLayout and is exposed twice, through getRoot and as videoContainerShare.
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

public final class PlMediaControllerShareBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot returns it, and it is the same object as
   * videoContainerShare.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPlaybill;

  @NonNull
  public final LinearLayout llShare;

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
  public final ImageView plControllerCloseShare;

  @NonNull
  public final TextView tvShareCopyUrl;

  @NonNull
  public final TextView tvShareShareUrl;

  /**
   * Not a child lookup: bind assigns the root view itself here, so changing the layout's root also
   * changes this field.
   */
  @NonNull
  public final FrameLayout videoContainerShare;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private PlMediaControllerShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPlaybill,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llShareCopyUrl,
      @NonNull LinearLayout llSharePengyouquan, @NonNull LinearLayout llSharePlayBill,
      @NonNull LinearLayout llSharePlayUrl, @NonNull LinearLayout llShareTop,
      @NonNull LinearLayout llShareType, @NonNull LinearLayout llShareWechat,
      @NonNull ImageView plControllerCloseShare, @NonNull TextView tvShareCopyUrl,
      @NonNull TextView tvShareShareUrl, @NonNull FrameLayout videoContainerShare) {
    this.rootView = rootView;
    this.imgPlaybill = imgPlaybill;
    this.llShare = llShare;
    this.llShareCopyUrl = llShareCopyUrl;
    this.llSharePengyouquan = llSharePengyouquan;
    this.llSharePlayBill = llSharePlayBill;
    this.llSharePlayUrl = llSharePlayUrl;
    this.llShareTop = llShareTop;
    this.llShareType = llShareType;
    this.llShareWechat = llShareWechat;
    this.plControllerCloseShare = plControllerCloseShare;
    this.tvShareCopyUrl = tvShareCopyUrl;
    this.tvShareShareUrl = tvShareShareUrl;
    this.videoContainerShare = videoContainerShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlMediaControllerShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlMediaControllerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // while still returning the root rather than parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.pl_media_controller_share, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since it is dereferenced here without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlMediaControllerShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this labelled block
    // leaves it at the failing ID for the message built below.
    missingId: {
      id = R.id.img_playbill;
      // findChildViewById searches the views below rootView but not rootView itself, which is why
      // the root-level view is taken by a cast further down.
      ImageView imgPlaybill = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and the first null skips the rest, so with both img_playbill
      // and ll_share absent the message names only img_playbill.
      if (imgPlaybill == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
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

      id = R.id.pl_controller_close_share;
      ImageView plControllerCloseShare = ViewBindings.findChildViewById(rootView, id);
      if (plControllerCloseShare == null) {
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

      // A root that is not a FrameLayout fails this cast with ClassCastException rather than the
      // NullPointerException below.
      FrameLayout videoContainerShare = (FrameLayout) rootView;

      return new PlMediaControllerShareBinding((FrameLayout) rootView, imgPlaybill, llShare,
          llShareCopyUrl, llSharePengyouquan, llSharePlayBill, llSharePlayUrl, llShareTop,
          llShareType, llShareWechat, plControllerCloseShare, tvShareCopyUrl, tvShareShareUrl,
          videoContainerShare);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
