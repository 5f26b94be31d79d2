/*
 * Gives typed references to the pl_perefering_dialog layout: a title TextView and a confirm Button
 * under a LinearLayout root. inflate optionally attaches the root by hand and calls bind, which
 * looks up dialog_title, then pl_confirm, and throws NullPointerException naming the first one
 * missing.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;

public final class PlPereferingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button plConfirm;

  private PlPereferingDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle,
      @NonNull Button plConfirm) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.plConfirm = plConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlPereferingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlPereferingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true and added below, which throws
    // if parent is null.
    View root = inflater.inflate(R.layout.pl_perefering_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlPereferingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failing lookup for the message built after the block.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.pl_confirm;
      Button plConfirm = ViewBindings.findChildViewById(rootView, id);
      if (plConfirm == null) {
        break missingId;
      }

      // The root has no field of its own beyond rootView; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PlPereferingDialogBinding((LinearLayout) rootView, dialogTitle, plConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
