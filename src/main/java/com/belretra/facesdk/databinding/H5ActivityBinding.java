/*
 * inflate builds the layout with no parent and passes its root to bind, which casts it to
 * FrameLayout and finds the web view by id. The private constructor leaves those two methods as
 * the only ways to get a binding.
 */
package com.belretra.facesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hp.torderio.R;

/**
 * View binding of the face verification page: the web view that fills it.
 */
public final class H5ActivityBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private H5ActivityBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.h5_activity, null, false));
  }

  @NonNull
  public static H5ActivityBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException; a layout without face_web_view
    // gives a null webView.
    return new H5ActivityBinding((FrameLayout) rootView, rootView.findViewById(R.id.face_web_view));
  }
}
