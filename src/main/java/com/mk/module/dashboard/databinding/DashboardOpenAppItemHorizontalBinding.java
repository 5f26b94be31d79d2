/*
 * Exposes the horizontal open-app item layout, a ConstraintLayout holding an image, as typed
 * fields. Static factories either bind an existing view or inflate
 * dashboard_open_app_item_horizontal through the ViewDataBinding helpers, then cast the result to
 * this type. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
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

public abstract class DashboardOpenAppItemHorizontalBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0 of the mapped tree, the root.
   */
  @NonNull
  public final ConstraintLayout consView;

  @NonNull
  public final ImageView img;

  /**
   * _localFieldCount comes from the subclass, which passes 0 because nothing is observed.
   */
  protected DashboardOpenAppItemHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout consView, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consView = consView;
    this.img = img;
  }

  public static DashboardOpenAppItemHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardOpenAppItemHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base bind match the view to this binding before the cast.
    return (DashboardOpenAppItemHorizontalBinding)bind(component, view, R.layout.dashboard_open_app_item_horizontal);
  }

  @NonNull
  public static DashboardOpenAppItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardOpenAppItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardOpenAppItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the tree to root and only borrowing root's layout
    // parameters.
    return (DashboardOpenAppItemHorizontalBinding)inflateInternal(inflater, R.layout.dashboard_open_app_item_horizontal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DashboardOpenAppItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach returns a detached view for the caller to place.
    return (DashboardOpenAppItemHorizontalBinding)inflateInternal(inflater, R.layout.dashboard_open_app_item_horizontal, null, false, component);
  }
}
