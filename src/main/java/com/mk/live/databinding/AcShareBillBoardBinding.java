/*
 * Builds a typed handle on the ac_share_bill_board layout: inflate creates the layout unattached
 * and may add it to a parent, then bind looks up the one required child image by id and throws a
 * NullPointerException naming that id if it is absent. The root LinearLayout is exposed twice,
 * through getRoot and as llRootView.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;

public final class AcShareBillBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBillBoard;

  @NonNull
  public final LinearLayout llRootView;

  private AcShareBillBoardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBillBoard, @NonNull LinearLayout llRootView) {
    this.rootView = rootView;
    this.imgBillBoard = imgBillBoard;
    this.llRootView = llRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcShareBillBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcShareBillBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachToParent alone decides; parent
    // must then be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ac_share_bill_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcShareBillBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_billBoard;
      ImageView imgBillBoard = ViewBindings.findChildViewById(rootView, id);
      if (imgBillBoard == null) {
        break missingId;
      }

      // The root view itself serves as this field, so no lookup can fail for it.
      LinearLayout llRootView = (LinearLayout) rootView;

      return new AcShareBillBoardBinding((LinearLayout) rootView, imgBillBoard, llRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
