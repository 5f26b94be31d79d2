/*
 * Declares the typed holder for the banner item layout, exposing the root ConstraintLayout, the
 * banner pager and three image views as final fields set once in the constructor. The static
 * inflate and bind methods reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dashboard_banner_item. They use DataBindingUtil's default component when the caller
 * gives none.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;
import com.mk.module.dashboard.ui.widget.banner.ECollegeConvenientBannerRight;

public abstract class DashboardBannerItemBinding extends ViewDataBinding {
  /**
   * This field is the layout root itself, since the subclass fills it from slot 0, so callers
   * reach the outer view through it.
   */
  @NonNull
  public final ConstraintLayout consBanner;

  @NonNull
  public final ECollegeConvenientBannerRight imageBannerPager;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgRight;

  /**
   * Each view is stored exactly as passed, and the subclass must supply them in this parameter
   * order.
   */
  protected DashboardBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consBanner, ECollegeConvenientBannerRight imageBannerPager, ImageView imgLeft,
      ImageView imgLock, ImageView imgRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consBanner = consBanner;
    this.imageBannerPager = imageBannerPager;
    this.imgLeft = imgLeft;
    this.imgLock = imgLock;
    this.imgRight = imgRight;
  }

  @NonNull
  public static DashboardBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static DashboardBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view of this layout instead of inflating new views.
   */
  public static DashboardBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardBannerItemBinding>inflateInternal(inflater, R.layout.dashboard_banner_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DashboardBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<DashboardBannerItemBinding>inflateInternal(inflater, R.layout.dashboard_banner_item, null, false, component);
  }

  @Deprecated
  public static DashboardBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardBannerItemBinding)bind(component, view, R.layout.dashboard_banner_item);
  }
}
