/*
 * Binds the folder item layout, exposing two image views, two text views and an inner container as
 * typed final fields over its RelativeLayout root. Inflation passes the new tree to bind, which
 * finds the five children by id in declaration order. The binding is constructed only when all
 * five are present; otherwise the first missing id is reported by name in a NullPointerException.
 */
package com.teltator.photoselector.databinding;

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

import com.teltator.photoselector.R;

public final class FolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView folderCb;

  @NonNull
  public final TextView folderCountTv;

  @NonNull
  public final ImageView folderImageIv;

  @NonNull
  public final TextView folderTitleTv;

  @NonNull
  public final RelativeLayout layoutContainer;

  private FolderItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView folderCb,
      @NonNull TextView folderCountTv, @NonNull ImageView folderImageIv,
      @NonNull TextView folderTitleTv, @NonNull RelativeLayout layoutContainer) {
    this.rootView = rootView;
    this.folderCb = folderCb;
    this.folderCountTv = folderCountTv;
    this.folderImageIv = folderImageIv;
    this.folderTitleTv = folderTitleTv;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params during inflation, while attaching is left to
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Order decides the report: with folder_cb and layout_container both absent, the message
      // names folder_cb, the first one checked.
      id = R.id.folder_cb;
      ImageView folderCb = ViewBindings.findChildViewById(rootView, id);
      if (folderCb == null) {
        break missingId;
      }

      id = R.id.folder_count_tv;
      TextView folderCountTv = ViewBindings.findChildViewById(rootView, id);
      if (folderCountTv == null) {
        break missingId;
      }

      id = R.id.folder_image_iv;
      ImageView folderImageIv = ViewBindings.findChildViewById(rootView, id);
      if (folderImageIv == null) {
        break missingId;
      }

      id = R.id.folder_title_tv;
      TextView folderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (folderTitleTv == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The root cast follows all five lookups, so a missing child is reported before a root that
      // is not a RelativeLayout could raise ClassCastException.
      return new FolderItemBinding((RelativeLayout) rootView, folderCb, folderCountTv,
          folderImageIv, folderTitleTv, layoutContainer);
    }
    // Turns the id left by the last assignment before the break into its readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
