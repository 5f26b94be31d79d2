/*
 * Holds the views of the password and SMS login page, found once by id in the constructor. These
 * cover the zone picker, the account field and its history button, the password row and its eye,
 * the mode switch and the forget-password link. They also cover the submit button, the agreement
 * check and policy links, register, and the one-key and WeChat entries. The SMS code panel is an
 * included layout with its own LayoutLoginCodeBinding.
 */
package com.hp.torderio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.torderio.R;
import com.hp.torderio.widget.CleanableEditText;

/**
 * Binding of the password and SMS login page: the account and password rows, the mode switch,
 * the agreement row, the other ways in, and the included SMS code panel.
 */
public class FragmentLoginNewBinding extends ViewDataBinding {

  @NonNull
  public final TextView registerEntry;

  @NonNull
  public final LinearLayout zoneLL;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final CleanableEditText etAccount;

  @NonNull
  public final ImageView ivAccountList;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final CleanableEditText etPassword;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final TextView tvSwitchLogin;

  @NonNull
  public final TextView forgetPasswordEntry;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvShopPolicy;

  @NonNull
  public final TextView registerLink;

  @NonNull
  public final TextView oneKeyLoginEntry;

  @NonNull
  public final ImageView wechatEntry;

  @NonNull
  public final LayoutLoginCodeBinding inputCodeView;

  public FragmentLoginNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable fields, since every view below is found by id.
    super(bindingComponent, root, 0);
    registerEntry = root.findViewById(R.id.login_register_button);
    zoneLL = root.findViewById(R.id.login_zone_layout);
    tvZone = root.findViewById(R.id.login_zone_text);
    etAccount = root.findViewById(R.id.login_account);
    ivAccountList = root.findViewById(R.id.login_account_list);
    passwordLayout = root.findViewById(R.id.login_password_layout);
    etPassword = root.findViewById(R.id.login_password);
    ivPasswordEye = root.findViewById(R.id.login_password_eye);
    passwordLine = root.findViewById(R.id.login_password_line);
    tvSwitchLogin = root.findViewById(R.id.login_switch_mode);
    forgetPasswordEntry = root.findViewById(R.id.login_forget_password);
    btnLogin = root.findViewById(R.id.login_submit);
    ivAgreement = root.findViewById(R.id.login_agreement_check);
    tvAgreement = root.findViewById(R.id.login_agreement_text);
    tvPrivacyPolicy = root.findViewById(R.id.login_privacy_policy);
    tvShopPolicy = root.findViewById(R.id.login_shop_policy);
    registerLink = root.findViewById(R.id.login_register_text);
    oneKeyLoginEntry = root.findViewById(R.id.login_one_key_entry);
    wechatEntry = root.findViewById(R.id.login_wechat);
    // The include's id must be on the panel's root LinearLayout, because bind casts it. The
    // panel's children are then found beneath that root.
    inputCodeView = LayoutLoginCodeBinding.bind(root.findViewById(R.id.login_input_code));
    root.setTag(null);
    // The plain tag is cleared and this binding is recorded on the root. An id missing from the
    // layout leaves its field null.
    setRootTag(root);
  }
}
