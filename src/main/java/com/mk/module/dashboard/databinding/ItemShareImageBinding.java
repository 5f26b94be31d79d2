/*
 * Wraps item_share_image with typed references to its poster image, logo and index text, plus an
 * embedded product-share section. That section is bound through ItemProductShareImageBinding. bind
 * resolves each required child by ID and, on the first one that is absent, throws with that view's
 * resource name. The root RelativeLayout is exposed twice, through getRoot and as reView.
 */
package com.mk.module.dashboard.databinding;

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

import com.mk.module.dashboard.R;
import com.mk.module.dashboard.ui.widget.RoundPosterImageView;

public final class ItemShareImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundPosterImageView img;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Holds the nested data binding for the product section rather than a plain View. Its own view
   * fields are reached through it.
   */
  @NonNull
  public final ItemProductShareImageBinding productViews;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout reView;

  @NonNull
  public final TextView txtIndex;

  private ItemShareImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundPosterImageView img, @NonNull ImageView imgLogo,
      @NonNull ItemProductShareImageBinding productViews, @NonNull RelativeLayout reView,
      @NonNull TextView txtIndex) {
    this.rootView = rootView;
    this.img = img;
    this.imgLogo = imgLogo;
    this.productViews = productViews;
    this.reView = reView;
    this.txtIndex = txtIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareImageBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID of the lookup being tried, so breaking out leaves it naming whichever
    // required view was missing.
    missingId: {
      id = R.id.img;
      RoundPosterImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.product_views;
      View productViews = ViewBindings.findChildViewById(rootView, id);
      if (productViews == null) {
        break missingId;
      }
      // The product_views child is handed to data-binding bind, which resolves its binding by
      // layout ID. This happens before txt_index is checked.
      ItemProductShareImageBinding binding_productViews = ItemProductShareImageBinding.bind(productViews);

      // Takes the root itself rather than a looked-up child, so this entry can never be missing.
      RelativeLayout reView = (RelativeLayout) rootView;

      id = R.id.txt_index;
      TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      return new ItemShareImageBinding((RelativeLayout) rootView, img, imgLogo, binding_productViews,
          reView, txtIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
