/*
 * Binds a preview page made of a zoomable PhotoView and a ProgressBar under a RelativeLayout root.
 * inflate creates the page and hands the root to bind. bind finds pb first and then photo_pv,
 * throwing a NullPointerException with the resource name of whichever is absent.
 */
package com.teltator.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltator.photoselector.R;

import uk.co.senab.photoview.PhotoView;

public final class PreviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final PhotoView photoPv;

  private PreviewItemBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pb,
      @NonNull PhotoView photoPv) {
    this.rootView = rootView;
    this.pb = pb;
    this.photoPv = photoPv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the page root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // If both views are missing, the earlier pb check breaks out first, so only pb is reported.
      id = R.id.photo_pv;
      PhotoView photoPv = ViewBindings.findChildViewById(rootView, id);
      if (photoPv == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other type throws ClassCastException
      // after both lookups have succeeded.
      return new PreviewItemBinding((RelativeLayout) rootView, pb, photoPv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
