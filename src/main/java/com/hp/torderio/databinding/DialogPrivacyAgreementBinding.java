/*
 * Looks up the privacy dialog's content frame, its WebView and the agree and reject buttons once
 * by id, and keeps them in final fields for the dialog.
 */
package com.hp.torderio.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.torderio.R;

/**
 * Binding of the privacy agreement dialog: the page area with its WebView and the two buttons.
 */
public class DialogPrivacyAgreementBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnReject;

  public DialogPrivacyAgreementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable fields, since views are found by id rather than through layout expressions.
    super(bindingComponent, root, 0);
    contentLayout = root.findViewById(R.id.content_layout);
    webView = root.findViewById(R.id.web_view);
    btnAgree = root.findViewById(R.id.btn_agree);
    btnReject = root.findViewById(R.id.btn_reject);
    // Clears the root's plain tag and then records this binding on it. Every id above must be in
    // the layout, or that field stays null.
    root.setTag(null);
    setRootTag(root);
  }
}
