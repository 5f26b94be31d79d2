/*
 * Holds the views of item_publish_image: a CardView root with two ImageViews, image and imageDel.
 * Both inflate overloads end in bind, which looks up each required child by id. If a child is
 * missing, bind throws NullPointerException naming the first id it could not find.
 */
package com.mk.componentpublish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.componentpublish.R;

public final class ItemPublishImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageDel;

  private ItemPublishImageBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull ImageView imageDel) {
    this.rootView = rootView;
    this.image = image;
    this.imageDel = imageDel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent supplies layout params, and adds the root afterwards
    // only on request. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_publish_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishImageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path while id still holds the id
    // that failed. For example, a missing R.id.image_del leaves id set to that value for the
    // message.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_del;
      ImageView imageDel = ViewBindings.findChildViewById(rootView, id);
      if (imageDel == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's CardView root itself.
      return new ItemPublishImageBinding((CardView) rootView, image, imageDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
