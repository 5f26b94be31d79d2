/*
 * Declares the typed holder for the top banner item layout, whose single exposed view is the
 * banner pager, set once in the protected constructor. inflate and bind reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dashboard_banner_top_item.
 * They supply DataBindingUtil's default component when the caller gives none.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;
import com.mk.module.dashboard.ui.widget.banner.HomeConvenientBannerRight;

public abstract class DashboardBannerTopItemBinding extends ViewDataBinding {
  @NonNull
  public final HomeConvenientBannerRight imageBannerPager;

  /**
   * The subclass passes in the pager found in the inflated tree. The local field count goes to
   * ViewDataBinding unchanged.
   */
  protected DashboardBannerTopItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HomeConvenientBannerRight imageBannerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBannerPager = imageBannerPager;
  }

  /**
   * Delegates to the four-argument form with the default component. With root null, attachToRoot
   * has no effect and the layout is returned detached.
   */
  @NonNull
  public static DashboardBannerTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardBannerTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view instead of creating one. The layout id passed along selects the
   * binding class.
   */
  public static DashboardBannerTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardBannerTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardBannerTopItemBinding>inflateInternal(inflater, R.layout.dashboard_banner_top_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DashboardBannerTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardBannerTopItemBinding>inflateInternal(inflater, R.layout.dashboard_banner_top_item, null, false, component);
  }

  @Deprecated
  public static DashboardBannerTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardBannerTopItemBinding)bind(component, view, R.layout.dashboard_banner_top_item);
  }
}
