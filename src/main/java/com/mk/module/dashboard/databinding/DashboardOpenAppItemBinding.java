/*
 * Exposes the single image of the dashboard_open_app_item layout as a typed field. Static
 * factories either bind an existing view or inflate the layout, each passing
 * R.layout.dashboard_open_app_item to the ViewDataBinding helpers and casting the result to this
 * abstract type. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;

public abstract class DashboardOpenAppItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  /**
   * _localFieldCount comes from the subclass, which passes 0.
   */
  protected DashboardOpenAppItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  public static DashboardOpenAppItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardOpenAppItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind match the view to this binding type; the result is then
    // cast.
    return (DashboardOpenAppItemBinding)bind(component, view, R.layout.dashboard_open_app_item);
  }

  @NonNull
  public static DashboardOpenAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardOpenAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardOpenAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return (DashboardOpenAppItemBinding)inflateInternal(inflater, R.layout.dashboard_open_app_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DashboardOpenAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root with no attach, so the returned view is detached until the caller adds it.
    return (DashboardOpenAppItemBinding)inflateInternal(inflater, R.layout.dashboard_open_app_item, null, false, component);
  }
}
