/*
 * Looks up the WeChat binding page's six views by id once, in the constructor, and keeps them in
 * final fields for the page to read and write.
 */
package com.hp.torderio.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.torderio.R;

/**
 * Binding of the WeChat binding page: the WeChat user's avatar and nickname, the account and
 * password to bind to, and the bind and back buttons.
 */
public class ActivityWechatBindingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView btnBind;

  public ActivityWechatBindingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero, because the layout has no observable fields for the base class to watch.
    super(bindingComponent, root, 0);
    // Each id must exist in the layout under root; otherwise findViewById gives null despite
    // @NonNull.
    btnBack = root.findViewById(R.id.wechat_binding_back);
    ivAvatar = root.findViewById(R.id.wechat_binding_avatar);
    tvNickName = root.findViewById(R.id.wechat_binding_nick_name);
    etAccount = root.findViewById(R.id.wechat_binding_account);
    etPassword = root.findViewById(R.id.wechat_binding_password);
    btnBind = root.findViewById(R.id.wechat_binding_submit);
    // The plain tag is cleared, and setRootTag then records this binding on the root view.
    root.setTag(null);
    setRootTag(root);
  }
}
