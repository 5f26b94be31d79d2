/*
 * Gives typed, non-null access to the views of the pl_vote_layout layout, whose root is a
 * FrameLayout holding a close image, a title text, a RelativeLayout and a WebView. inflate creates
 * the layout and passes its root to bind, which resolves four children by ID in a fixed order and
 * throws on the first one missing. voteWebViewLayout and getRoot both refer to the root
 * FrameLayout.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;

public final class PlVoteLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView plControllerCloseWebView;

  @NonNull
  public final TextView plControllerTitleWebView;

  @NonNull
  public final RelativeLayout videoContainerTop;

  @NonNull
  public final WebView voteWebView;

  /**
   * Not looked up by ID; bind assigns the root view itself here.
   */
  @NonNull
  public final FrameLayout voteWebViewLayout;

  private PlVoteLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView plControllerCloseWebView, @NonNull TextView plControllerTitleWebView,
      @NonNull RelativeLayout videoContainerTop, @NonNull WebView voteWebView,
      @NonNull FrameLayout voteWebViewLayout) {
    this.rootView = rootView;
    this.plControllerCloseWebView = plControllerCloseWebView;
    this.plControllerTitleWebView = plControllerTitleWebView;
    this.videoContainerTop = videoContainerTop;
    this.voteWebView = voteWebView;
    this.voteWebViewLayout = voteWebViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlVoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, leaving it to the caller to attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlVoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent; attachToParent with
    // a null parent throws on addView.
    View root = inflater.inflate(R.layout.pl_vote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlVoteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing only the first, here the close
      // image, is reported.
      id = R.id.pl_controller_close_webView;
      ImageView plControllerCloseWebView = ViewBindings.findChildViewById(rootView, id);
      if (plControllerCloseWebView == null) {
        break missingId;
      }

      id = R.id.pl_controller_title_webView;
      TextView plControllerTitleWebView = ViewBindings.findChildViewById(rootView, id);
      if (plControllerTitleWebView == null) {
        break missingId;
      }

      id = R.id.video_container_top;
      RelativeLayout videoContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerTop == null) {
        break missingId;
      }

      id = R.id.vote_webView;
      WebView voteWebView = ViewBindings.findChildViewById(rootView, id);
      if (voteWebView == null) {
        break missingId;
      }

      // The root doubles as this field, and the cast throws ClassCastException if the root is not
      // a FrameLayout.
      FrameLayout voteWebViewLayout = (FrameLayout) rootView;

      return new PlVoteLayoutBinding((FrameLayout) rootView, plControllerCloseWebView,
          plControllerTitleWebView, videoContainerTop, voteWebView, voteWebViewLayout);
    }
    // Turns the missing int ID into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
