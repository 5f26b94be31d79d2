/*
 * The constructor finds all thirty views once by id in the inflated root, in the order the fields
 * are declared. It then clears the root's plain tag and attaches this binding to the root through
 * setRootTag, with no observable fields tracked.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hp.torderio.ui.widget.FlowLayoutCenter;
import com.mk.module.dashboard.R;

/**
 * Binding of the e-card edit page: the fields of the card, the WeChat QR code guide and the save button.
 */
public class ActivityPersonalEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout acContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * btnSave is a TextView, not a Button; the only Button in this binding is btn.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final LinearLayout bgContent;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final LinearLayout headContent;

  @NonNull
  public final TextView headDescTV;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout nickContent;

  @NonNull
  public final TextView nickDescTV;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final LinearLayout signContent;

  @NonNull
  public final TextView tvSign;

  /**
   * cbLevel is an ImageView despite its prefix.
   */
  @NonNull
  public final ImageView cbLevel;

  /**
   * tagContent is typed as the app's own FlowLayoutCenter rather than a framework layout.
   */
  @NonNull
  public final FlowLayoutCenter tagContent;

  @NonNull
  public final TextView btnNewTag;

  /**
   * tvPhone, tvWx and tvQq are EditText fields that take typed input, unlike the other tv fields,
   * which are plain TextView.
   */
  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final EditText tvWx;

  @NonNull
  public final EditText tvQq;

  @NonNull
  public final LinearLayout lnWxCode;

  @NonNull
  public final TextView tvWxCode;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageView imgWorkDelete;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final ImageView imgAddressDelete;

  @NonNull
  public final LinearLayout guideView;

  @NonNull
  public final Button btn;

  /**
   * The constructor is public, so the binding can be built directly from a root that is already
   * inflated.
   */
  public ActivityPersonalEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    acContent = root.findViewById(R.id.ac_content);
    imgBack = root.findViewById(R.id.img_back);
    tvTitle = root.findViewById(R.id.tv_title);
    btnSave = root.findViewById(R.id.btn_save);
    editView = root.findViewById(R.id.edit_view);
    bgContent = root.findViewById(R.id.bg_content);
    ivHeadBg = root.findViewById(R.id.iv_head_bg);
    headContent = root.findViewById(R.id.head_content);
    headDescTV = root.findViewById(R.id.headDescTV);
    ivHead = root.findViewById(R.id.iv_head);
    nickContent = root.findViewById(R.id.nick_content);
    nickDescTV = root.findViewById(R.id.nickDescTV);
    tvNick = root.findViewById(R.id.tv_nick);
    signContent = root.findViewById(R.id.sign_content);
    tvSign = root.findViewById(R.id.tv_sign);
    cbLevel = root.findViewById(R.id.cb_level);
    tagContent = root.findViewById(R.id.tag_content);
    btnNewTag = root.findViewById(R.id.btn_new_tag);
    tvPhone = root.findViewById(R.id.tv_phone);
    tvWx = root.findViewById(R.id.tv_wx);
    tvQq = root.findViewById(R.id.tv_qq);
    lnWxCode = root.findViewById(R.id.ln_wx_code);
    tvWxCode = root.findViewById(R.id.tv_wx_code);
    imgCode = root.findViewById(R.id.img_code);
    tvAddress = root.findViewById(R.id.tv_address);
    imgWorkDelete = root.findViewById(R.id.img_work_delete);
    tvAddressDetail = root.findViewById(R.id.tv_address_detail);
    imgAddressDelete = root.findViewById(R.id.img_address_delete);
    guideView = root.findViewById(R.id.guide_view);
    btn = root.findViewById(R.id.btn);
    root.setTag(null);
    setRootTag(root);
  }
}
