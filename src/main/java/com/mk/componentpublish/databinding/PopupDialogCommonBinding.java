/*
 * Holds the views of popup_dialog_common: a RelativeLayout root with four TextViews (btnCancel,
 * btnConfirm, txtContent, txtTitle), the View dialogBtnLine and the LinearLayout layoutCustomer.
 * Inflation always happens detached; the root is then optionally added to the parent, and bind is
 * called. bind resolves all six children in a fixed order and throws NullPointerException naming
 * the first one missing. A layout change that drops an id therefore fails here rather than at a
 * later field access.
 */
package com.mk.componentpublish.databinding;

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

import com.mk.componentpublish.R;

public final class PopupDialogCommonBinding implements ViewBinding {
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

  private PopupDialogCommonBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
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
  public static PopupDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's LayoutParams apply to the root
    // without adding it yet.
    View root = inflater.inflate(R.layout.popup_dialog_common, parent, false);
    // A true attachToParent requires a non-null parent, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view it was seeking. For example, if
    // txt_content is absent, the first four lookups succeed and the message names
    // R.id.txt_content.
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

      // The RelativeLayout cast assumes rootView is the layout root itself, not one of its
      // children.
      return new PopupDialogCommonBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          dialogBtnLine, layoutCustomer, txtContent, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
