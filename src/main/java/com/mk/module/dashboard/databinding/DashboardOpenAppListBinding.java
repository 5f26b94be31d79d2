/*
 * Exposes the dashboard_open_app_list layout, a ConstraintLayout holding a RecyclerView, as typed
 * fields. Static factories either bind an existing view or inflate the layout, passing
 * R.layout.dashboard_open_app_list to the ViewDataBinding helpers and casting the result to this
 * type. Overloads without a component argument use DataBindingUtil.getDefaultComponent(), so
 * callers usually need only a view or an inflater.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mk.module.dashboard.R;

public abstract class DashboardOpenAppListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conLayout;

  /**
   * The list view, exposed so callers can attach an adapter and layout manager to it.
   */
  @NonNull
  public final RecyclerView listContent;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the concrete
   * subclass sets it.
   */
  protected DashboardOpenAppListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conLayout, RecyclerView listContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conLayout = conLayout;
    this.listContent = listContent;
  }

  public static DashboardOpenAppListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardOpenAppListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind match the view to this binding type before the cast.
    return (DashboardOpenAppListBinding)bind(component, view, R.layout.dashboard_open_app_list);
  }

  @NonNull
  public static DashboardOpenAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardOpenAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardOpenAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return (DashboardOpenAppListBinding)inflateInternal(inflater, R.layout.dashboard_open_app_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DashboardOpenAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach leaves the inflated view detached until the caller adds it.
    return (DashboardOpenAppListBinding)inflateInternal(inflater, R.layout.dashboard_open_app_list, null, false, component);
  }
}
