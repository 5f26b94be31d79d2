/*
 * Declares the typed view fields of a layout holding a FrameLayout, a ScrollView and a WebView.
 * The Impl subclass finds these views and passes them to the protected constructor in that order,
 * which stores each once as a final field.
 */
package com.hp.torderio.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyAgreementBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WebView webView;

  protected ActivityPrivacyAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ScrollView scrollView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.scrollView = scrollView;
    this.webView = webView;
  }
}
