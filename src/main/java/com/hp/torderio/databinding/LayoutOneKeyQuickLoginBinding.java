/*
 * View binding for the number panel of the one-key page, made through bind by the page's binding.
 * It keeps the LinearLayout root for getRoot and finds the three views below it by id.
 */
package com.hp.torderio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hp.torderio.R;

/**
 * Binding of the number panel included in the one-key login page: the masked number, the way to
 * the other login page and register.
 */
public final class LayoutOneKeyQuickLoginBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /** The masked number of this device. */
  @NonNull
  public final TextView firstText;

  /** The password and SMS login page. */
  @NonNull
  public final TextView firstButton;

  /** Register. */
  @NonNull
  public final TextView secondButton;

  private LayoutOneKeyQuickLoginBinding(@NonNull LinearLayout root) {
    rootView = root;
    firstText = root.findViewById(R.id.one_key_number);
    firstButton = root.findViewById(R.id.iv_third);
    secondButton = root.findViewById(R.id.iv_sub);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneKeyQuickLoginBinding bind(@NonNull View root) {
    // The root must be a LinearLayout for the cast to succeed, and each call makes a new binding.
    return new LayoutOneKeyQuickLoginBinding((LinearLayout) root);
  }
}
