/*
 * Holds the one-key login page's views, found once by id in the constructor, plus the included
 * number panel through its own binding. The field comments give each view's role.
 */
package com.hp.torderio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.torderio.R;

/**
 * Binding of the one-key login page: the pre-fetched number panel, the one-key button, the
 * agreement checkbox and text, register and WeChat.
 */
public class FragmentLoginOneKeyBinding extends ViewDataBinding {

  /** The agreement checkbox. */
  @NonNull
  public final ImageView firstImage;

  /** WeChat login. */
  @NonNull
  public final ImageView secondImage;

  /** The one-key login button. */
  @NonNull
  public final TextView firstText;

  /** Register. */
  @NonNull
  public final TextView secondText;

  /** The agreement sentence with its links. */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LayoutOneKeyQuickLoginBinding quickLoginBinding;

  public FragmentLoginOneKeyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    firstImage = root.findViewById(R.id.fl_second);
    secondImage = root.findViewById(R.id.iv_third_image);
    firstText = root.findViewById(R.id.tv_myinfo);
    secondText = root.findViewById(R.id.tv_main);
    titleText = root.findViewById(R.id.one_key_privacy_text);
    // The one_key_quick_login include must have a LinearLayout root, because
    // LayoutOneKeyQuickLoginBinding.bind casts to it.
    quickLoginBinding = LayoutOneKeyQuickLoginBinding.bind(root.findViewById(R.id.one_key_quick_login));
    root.setTag(null);
    // Clears the plain tag and records this binding on the root; a missing id leaves that field
    // null.
    setRootTag(root);
  }
}
