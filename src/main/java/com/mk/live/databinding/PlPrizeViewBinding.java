/*
 * Gives typed, non-null access to the views of the pl_prize_view layout, whose root is a
 * ScrollView containing three text inputs, a submit button, a close image, a ConstraintLayout and
 * three text views. The inflate overloads build that layout and pass its root to bind, which looks
 * up each child by resource ID and either builds the binding or throws, naming the first ID it
 * could not find. Instances only hold view references, and getRoot and plScrollView return the
 * same ScrollView.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;

public final class PlPrizeViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnPrizeSubmit;

  @NonNull
  public final EditText edAddress;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edTel;

  @NonNull
  public final ImageView imgPrizeClose;

  @NonNull
  public final ConstraintLayout linNotice;

  /**
   * Filled by bind with the root view itself rather than a looked-up child, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final ScrollView plScrollView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoTip;

  @NonNull
  public final TextView tvPrizeTitle;

  private PlPrizeViewBinding(@NonNull ScrollView rootView, @NonNull Button btnPrizeSubmit,
      @NonNull EditText edAddress, @NonNull EditText edName, @NonNull EditText edTel,
      @NonNull ImageView imgPrizeClose, @NonNull ConstraintLayout linNotice,
      @NonNull ScrollView plScrollView, @NonNull TextView tvInfo, @NonNull TextView tvInfoTip,
      @NonNull TextView tvPrizeTitle) {
    this.rootView = rootView;
    this.btnPrizeSubmit = btnPrizeSubmit;
    this.edAddress = edAddress;
    this.edName = edName;
    this.edTel = edTel;
    this.imgPrizeClose = imgPrizeClose;
    this.linNotice = linNotice;
    this.plScrollView = plScrollView;
    this.tvInfo = tvInfo;
    this.tvInfoTip = tvInfoTip;
    this.tvPrizeTitle = tvPrizeTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlPrizeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlPrizeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the layout's own root rather than
    // the parent, which bind needs; when attachToParent is true the view is added on the next
    // lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.pl_prize_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlPrizeViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, so the
    // constructor is reached only when all views exist.
    missingId: {
      id = R.id.btn_prize_submit;
      Button btnPrizeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnPrizeSubmit == null) {
        break missingId;
      }

      id = R.id.ed_address;
      EditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_tel;
      EditText edTel = ViewBindings.findChildViewById(rootView, id);
      if (edTel == null) {
        break missingId;
      }

      id = R.id.img_prize_close;
      ImageView imgPrizeClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPrizeClose == null) {
        break missingId;
      }

      id = R.id.lin_notice;
      ConstraintLayout linNotice = ViewBindings.findChildViewById(rootView, id);
      if (linNotice == null) {
        break missingId;
      }

      // Bound to the root rather than to a child, with no null check; a root that is not a
      // ScrollView throws ClassCastException here.
      ScrollView plScrollView = (ScrollView) rootView;

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_tip;
      TextView tvInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTip == null) {
        break missingId;
      }

      id = R.id.tv_prize_title;
      TextView tvPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeTitle == null) {
        break missingId;
      }

      return new PlPrizeViewBinding((ScrollView) rootView, btnPrizeSubmit, edAddress, edName, edTel,
          imgPrizeClose, linNotice, plScrollView, tvInfo, tvInfoTip, tvPrizeTitle);
    }
    // getResourceName turns the int ID into its full name, for example "<package>:id/ed_tel" when
    // the ed_tel lookup failed, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
