/*
 * View binding for the SMS code panel, created only through bind from the login page binding. The
 * constructor keeps the panel's LinearLayout root as codeLayout, which getRoot also returns. It
 * then finds the views beneath it: the close button, phone text, code entry, countdown and its
 * unit, resend icon and text, and the no-code link.
 */
package com.hp.torderio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hp.torderio.R;
import com.hp.torderio.widget.VerificationView;

/**
 * Binding of the SMS code panel included in the login page: the number the code went to, the code
 * entry, the resend countdown and the close button.
 */
public final class LayoutLoginCodeBinding implements ViewBinding {

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final VerificationView verificationView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCountdownUnit;

  @NonNull
  public final ImageView ivResend;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvNoCode;

  @NonNull
  public final View noCodeLine;

  /**
   * Ids are searched only under the panel's root, so they must belong to the included layout.
   */
  private LayoutLoginCodeBinding(@NonNull LinearLayout root) {
    codeLayout = root;
    ivClose = root.findViewById(R.id.login_code_close);
    tvPhone = root.findViewById(R.id.code_phone);
    verificationView = root.findViewById(R.id.code_verification);
    tvCountdown = root.findViewById(R.id.code_countdown);
    tvCountdownUnit = root.findViewById(R.id.code_countdown_unit);
    ivResend = root.findViewById(R.id.code_resend_icon);
    tvResend = root.findViewById(R.id.code_resend);
    tvNoCode = root.findViewById(R.id.code_no_code);
    noCodeLine = root.findViewById(R.id.code_no_code_line);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return codeLayout;
  }

  @NonNull
  public static LayoutLoginCodeBinding bind(@NonNull View root) {
    // The view passed must be a LinearLayout, or the cast throws ClassCastException.
    return new LayoutLoginCodeBinding((LinearLayout) root);
  }
}
