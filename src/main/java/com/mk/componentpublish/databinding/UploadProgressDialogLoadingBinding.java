/*
 * Holds direct references to the root LinearLayout, the round progress bar and the text view of
 * the upload progress dialog layout. The object is built either by inflating that layout or by
 * binding an existing view tree. Both inflate paths end in bind, which looks up each required
 * child by id and fails fast if one is absent.
 */
package com.mk.componentpublish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.torderio.widget.RoundProgressBar;
import com.mk.componentpublish.R;

/**
 * A view binding class for the layout file `upload_progress_dialog_loading.xml`.
 */
public final class UploadProgressDialogLoadingBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundProgressBar progressbar;

  @NonNull
  public final TextView progresstxt;

  private UploadProgressDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull RoundProgressBar progressbar, @NonNull TextView progresstxt) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.progresstxt = progresstxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadProgressDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadProgressDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so attaching, when requested, happens through
    // addView below; parent must then be non-null.
    View root = inflater.inflate(R.layout.upload_progress_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadProgressDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the missing id; the progress bar is checked before the text.
    missingId: {
      id = R.id.progressbar;
      RoundProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.progresstxt;
      TextView progresstxt = ViewBindings.findChildViewById(rootView, id);
      if (progresstxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the bound tree must have one at its top.
      return new UploadProgressDialogLoadingBinding((LinearLayout) rootView, progressbar,
          progresstxt);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
