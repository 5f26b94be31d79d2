/*
 * Binds the video_loading_cover layout with view binding rather than data binding. It holds the
 * root RelativeLayout and a single image view, and it keeps no dirty state or rebind logic. Both
 * inflate overloads end in bind, which looks up the image view by id and fails fast if the view is
 * absent.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;

public final class VideoLoadingCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView plLoading;

  private VideoLoadingCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView plLoading) {
    this.rootView = rootView;
    this.plLoading = plLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLoadingCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLoadingCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually afterward. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.video_loading_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLoadingCoverBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the error path with id still holding the
    // id that was searched.
    missingId: {
      id = R.id.pl_loading;
      ImageView plLoading = ViewBindings.findChildViewById(rootView, id);
      if (plLoading == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout.
      return new VideoLoadingCoverBinding((RelativeLayout) rootView, plLoading);
    }
    // Turns the numeric id into its resource name so the exception message names the view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
