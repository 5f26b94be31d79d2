/*
 * Gives typed access to a sticker row whose only bound child is a rounded thumbnail image. inflate
 * creates the row from its layout and delegates to bind. bind looks up the thumbnail by id and
 * throws a NullPointerException naming it when it is absent.
 */
package com.teltator.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltator.photoselector.R;

public final class ListStickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView thumbnail;

  private ListStickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually only when asked, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.list_sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStickerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Only one view is checked here, so any failure message from this method names the thumbnail
      // id.
      id = R.id.thumbnail;
      RoundedImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A view of another type throws
      // ClassCastException.
      return new ListStickerItemBinding((LinearLayout) rootView, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
