/*
 * Binds the cap_dialog_common layout: inflate creates it unattached and may add it to a parent,
 * and bind fetches six required children by id: cancel and confirm text views, a divider, a
 * container, and title and content text. Lookup stops at the first child not found, and a
 * NullPointerException names that child's resource.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;

public final class CapDialogCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View dialogBtnLine;

  @NonNull
  public final LinearLayout layoutCustomer;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so the only way in is bind, after all six lookups succeed.
   */
  private CapDialogCommonBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull View dialogBtnLine,
      @NonNull LinearLayout layoutCustomer, @NonNull TextView txtContent,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dialogBtnLine = dialogBtnLine;
    this.layoutCustomer = layoutCustomer;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent must be non-null whenever attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.cap_dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapDialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // Since id is set before each lookup, a break leaves it on the missing child: with btn_cancel
    // and btn_confirm present but dialog_btn_line absent, the exception names dialog_btn_line.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_btn_line;
      // Typed as plain View, so any view class under this id satisfies the lookup.
      View dialogBtnLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnLine == null) {
        break missingId;
      }

      id = R.id.layout_customer;
      LinearLayout layoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomer == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after all lookups, so rootView must be one.
      return new CapDialogCommonBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          dialogBtnLine, layoutCustomer, txtContent, txtTitle);
    }
    // getResourceName turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
