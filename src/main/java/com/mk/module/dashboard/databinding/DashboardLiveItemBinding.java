/*
 * Exposes the views of the dashboard_live_item layout as typed public fields and provides static
 * factories that either bind an already inflated view or inflate the layout fresh. Every factory
 * ends in the ViewDataBinding helpers bind or inflateInternal, always with
 * R.layout.dashboard_live_item, and casts the result to this abstract type. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(), so callers normally need only a
 * view or an inflater.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;
import com.mk.module.dashboard.ui.widget.HRecyclerView;

public abstract class DashboardLiveItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conLive;

  @NonNull
  public final HRecyclerView content;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Typed as the included layout's own binding rather than a View, so the offline section's views
   * are reached through offlineView's fields.
   */
  @NonNull
  public final DashboardTopicOfflineItemBinding offlineView;

  @NonNull
  public final TextView tvTomore;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 1, the slot used for offlineView.
   */
  protected DashboardLiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conLive, HRecyclerView content, ImageView ivTitle,
      DashboardTopicOfflineItemBinding offlineView, TextView tvTomore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conLive = conLive;
    this.content = content;
    this.ivTitle = ivTitle;
    this.offlineView = offlineView;
    this.tvTomore = tvTomore;
  }

  public static DashboardLiveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardLiveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view must come from; the untyped result
    // is cast here.
    return (DashboardLiveItemBinding)bind(component, view, R.layout.dashboard_live_item);
  }

  @NonNull
  public static DashboardLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses root for layout
    // parameters.
    return (DashboardLiveItemBinding)inflateInternal(inflater, R.layout.dashboard_live_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DashboardLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached, so the caller must
    // add it to a parent.
    return (DashboardLiveItemBinding)inflateInternal(inflater, R.layout.dashboard_live_item, null, false, component);
  }
}
