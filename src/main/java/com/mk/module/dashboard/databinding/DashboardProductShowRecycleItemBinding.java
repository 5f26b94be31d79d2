/*
 * Gives typed access to the ten views of the dashboard_product_show_recycle_item layout through
 * final fields. The bind and inflate entry points hand this layout's id to the data binding
 * library, which creates the concrete subclass and returns it as this type. Each overload without
 * a component argument adds DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * overload that takes one.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;

public abstract class DashboardProductShowRecycleItemBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView hotTV;

  @NonNull
  public final TextView infoDateTV;

  @NonNull
  public final TextView infoForwardTV;

  @NonNull
  public final LinearLayout infoLL;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout llItemContent;

  @NonNull
  public final TextView tvProductDes;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvSaleShare;

  /**
   * Parameters run in alphabetical order of field name; the subclass casts its mapped views in
   * this same order, so both lists must change together.
   */
  protected DashboardProductShowRecycleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space bottomSpace, TextView hotTV, TextView infoDateTV,
      TextView infoForwardTV, LinearLayout infoLL, ImageView ivLogo,
      RelativeLayout llItemContent, TextView tvProductDes, TextView tvProductTitle,
      TextView tvSaleShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.hotTV = hotTV;
    this.infoDateTV = infoDateTV;
    this.infoForwardTV = infoForwardTV;
    this.infoLL = infoLL;
    this.ivLogo = ivLogo;
    this.llItemContent = llItemContent;
    this.tvProductDes = tvProductDes;
    this.tvProductTitle = tvProductTitle;
    this.tvSaleShare = tvSaleShare;
  }

  /**
   * Wraps a view already inflated from dashboard_product_show_recycle_item, using the default
   * component.
   */
  public static DashboardProductShowRecycleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the parent with attachToRoot false gives the root view its layout parameters without
   * adding it, which suits views that a container attaches later.
   */
  @NonNull
  public static DashboardProductShowRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardProductShowRecycleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding class in the library.
    return (DashboardProductShowRecycleItemBinding)bind(component, view, R.layout.dashboard_product_show_recycle_item);
  }

  @Deprecated
  @NonNull
  public static DashboardProductShowRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DashboardProductShowRecycleItemBinding)inflateInternal(inflater, R.layout.dashboard_product_show_recycle_item, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardProductShowRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout attributes are not resolved and the view is
    // left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardProductShowRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DashboardProductShowRecycleItemBinding)inflateInternal(inflater, R.layout.dashboard_product_show_recycle_item, null, false, component);
  }
}
