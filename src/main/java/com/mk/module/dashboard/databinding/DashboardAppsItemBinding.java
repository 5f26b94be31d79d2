/*
 * Declares the typed view holder for the apps item layout, with twelve public view fields that the
 * protected constructor fills once and that are never reassigned. Callers get an instance from
 * inflate or bind. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated forms, which hand R.layout.dashboard_apps_item to ViewDataBinding.
 * DashboardAppsItemBindingImpl supplies the views after matching them by id.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.torderio.widget.autoscrollbar.SmartScrollBar;
import com.mk.module.dashboard.R;
import com.mk.module.dashboard.ui.widget.ScrollTextView;

public abstract class DashboardAppsItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RecyclerView rcyActivityJump;

  @NonNull
  public final RecyclerView rcyTopView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final SmartScrollBar scrollBar;

  @NonNull
  public final ScrollTextView scrollText;

  @NonNull
  public final ImageView shopAction0IV;

  @NonNull
  public final ImageView shopAction1IV;

  @NonNull
  public final View shopClickV;

  @NonNull
  public final FrameLayout shopFL;

  @NonNull
  public final ImageView shopIV;

  /**
   * The local field count goes to ViewDataBinding, which sizes its observer slots from it. The
   * views must arrive in exactly this parameter order, because the subclass passes them
   * positionally.
   */
  protected DashboardAppsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conLayout, ImageView leftIcon, RecyclerView rcyActivityJump,
      RecyclerView rcyTopView, ImageView rightIcon, SmartScrollBar scrollBar,
      ScrollTextView scrollText, ImageView shopAction0IV, ImageView shopAction1IV, View shopClickV,
      FrameLayout shopFL, ImageView shopIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conLayout = conLayout;
    this.leftIcon = leftIcon;
    this.rcyActivityJump = rcyActivityJump;
    this.rcyTopView = rcyTopView;
    this.rightIcon = rightIcon;
    this.scrollBar = scrollBar;
    this.scrollText = scrollText;
    this.shopAction0IV = shopAction0IV;
    this.shopAction1IV = shopAction1IV;
    this.shopClickV = shopClickV;
    this.shopFL = shopFL;
    this.shopIV = shopIV;
  }

  /**
   * If root is non-null and attachToRoot is true, the inflated layout is added to root. If root is
   * null, layout params come from the layout alone.
   */
  @NonNull
  public static DashboardAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated instead of creating new ones. The layout id passed
   * further down selects the matching binding class.
   */
  public static DashboardAppsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardAppsItemBinding>inflateInternal(inflater, R.layout.dashboard_apps_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DashboardAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardAppsItemBinding>inflateInternal(inflater, R.layout.dashboard_apps_item, null, false, component);
  }

  @Deprecated
  public static DashboardAppsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (DashboardAppsItemBinding)bind(component, view, R.layout.dashboard_apps_item);
  }
}
