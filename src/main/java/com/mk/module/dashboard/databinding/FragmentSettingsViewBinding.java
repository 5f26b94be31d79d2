/*
 * Holds direct references to the views of the fragment_settings_view layout: the action bar, a set
 * of LinearLayout rows, a push Switch and the logout text. Instances come from the static inflate
 * and bind methods. The overloads without a component argument forward DataBindingUtil's default
 * component to the deprecated overloads, which pass the layout ID to ViewDataBinding. The concrete
 * subclass passes the mapped views to the protected constructor, which stores them in fixed public
 * fields.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;

public abstract class FragmentSettingsViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linBind;

  @NonNull
  public final LinearLayout linCancel;

  @NonNull
  public final LinearLayout linDate;

  @NonNull
  public final LinearLayout linFeedback;

  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final LinearLayout linPrivacy;

  @NonNull
  public final LinearLayout linPushSetting;

  @NonNull
  public final LinearLayout linSister;

  @NonNull
  public final TextView logout;

  @NonNull
  public final Switch switchPushSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are stored by position. The nine LinearLayout parameters share a type, so passing
   * two of them in the wrong order would compile but bind the wrong rows.
   */
  protected FragmentSettingsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBar, ImageView imgBack, LinearLayout linBind, LinearLayout linCancel,
      LinearLayout linDate, LinearLayout linFeedback, LinearLayout linHelp, LinearLayout linPrivacy,
      LinearLayout linPushSetting, LinearLayout linSister, TextView logout, Switch switchPushSetting,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.imgBack = imgBack;
    this.linBind = linBind;
    this.linCancel = linCancel;
    this.linDate = linDate;
    this.linFeedback = linFeedback;
    this.linHelp = linHelp;
    this.linPrivacy = linPrivacy;
    this.linPushSetting = linPushSetting;
    this.linSister = linSister;
    this.logout = logout;
    this.switchPushSetting = switchPushSetting;
    this.tvTitle = tvTitle;
  }

  public static FragmentSettingsViewBinding bind(@NonNull View view) {
    // Forwards the default component so the two-argument bind can resolve this layout's binding
    // class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters even when attachToRoot is false. It is added to only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on R.layout.fragment_settings_view resolving to a subclass of this type.
    return (FragmentSettingsViewBinding)bind(bindingComponent, view, R.layout.fragment_settings_view);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentSettingsViewBinding)inflateInternal(inflater, R.layout.fragment_settings_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent gives the root view no container layout parameters at inflation time.
    return (FragmentSettingsViewBinding)inflateInternal(inflater, R.layout.fragment_settings_view, null, false, bindingComponent);
  }
}
