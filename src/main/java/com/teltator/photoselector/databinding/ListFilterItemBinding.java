/*
 * Holds typed references to the views of one filter row, a rotatable thumbnail and a name label,
 * so an adapter can fill a row without searching it each time. inflate builds the row and hands
 * its root to bind. bind finds both children by id and throws if either is missing.
 */
package com.teltator.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltator.photoselector.R;
import com.teltator.photoselector.view.RotateImageView;

public final class ListFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final RotateImageView thumbnail;

  @NonNull
  public final TextView txtName;

  private ListFilterItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutFilter,
      @NonNull RotateImageView thumbnail, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.thumbnail = thumbnail;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The view is added afterwards
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.list_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFilterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken by cast, not by search, because findChildViewById looks only at descendants. A root
      // of another type throws ClassCastException before any child lookup.
      LinearLayout layoutFilter = (LinearLayout) rootView;

      id = R.id.thumbnail;
      RotateImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ListFilterItemBinding((LinearLayout) rootView, layoutFilter, thumbnail, txtName);
    }
    // Reached only through a break, with id naming the first view not found. For example, it holds
    // R.id.txt_name when the thumbnail exists but the label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
