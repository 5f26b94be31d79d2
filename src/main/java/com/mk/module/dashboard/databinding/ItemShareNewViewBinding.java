/*
 * Wraps item_share_new_view, a ConstraintLayout root holding one required image view, so callers
 * get itemImgView without a lookup. Inflation passes through bind, which throws with the resource
 * name if the image is absent.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.module.dashboard.R;

public final class ItemShareNewViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImgView;

  private ItemShareNewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImgView) {
    this.rootView = rootView;
    this.itemImgView = itemImgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added afterwards, so the return value is the layout root. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_new_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareNewViewBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup here, so on a break id always holds R.id.item_img_view for the
    // message.
    missingId: {
      id = R.id.item_img_view;
      ImageView itemImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemImgView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new ItemShareNewViewBinding((ConstraintLayout) rootView, itemImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
