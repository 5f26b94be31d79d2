/*
 * Exposes the nine views of the dashboard_shop_item layout as typed final fields. The static bind
 * and inflate methods pass this layout's id to the data binding library, which builds the concrete
 * subclass and returns it as this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;

public abstract class DashboardShopItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conShop;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Typed as a GridView, so it takes a ListAdapter, not a RecyclerView adapter.
   */
  @NonNull
  public final GridView recyclerView;

  @NonNull
  public final ImageView recyclerViewBg;

  @NonNull
  public final TextView tvTomore;

  /**
   * Parameter order is alphabetical by field name and must match the order of the subclass's
   * casts.
   */
  protected DashboardShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conShop, ImageView icon1, ImageView icon2, ImageView icon3,
      ImageView icon4, ImageView ivTitle, GridView recyclerView, ImageView recyclerViewBg,
      TextView tvTomore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conShop = conShop;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.ivTitle = ivTitle;
    this.recyclerView = recyclerView;
    this.recyclerViewBg = recyclerViewBg;
    this.tvTomore = tvTomore;
  }

  /**
   * Binds a view that was already inflated from dashboard_shop_item, using the default component.
   */
  public static DashboardShopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardShopItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardShopItemBinding)bind(component, view, R.layout.dashboard_shop_item);
  }

  @Deprecated
  @NonNull
  public static DashboardShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class in the library; the cast relies on that id belonging
    // to this class.
    return (DashboardShopItemBinding)inflateInternal(inflater, R.layout.dashboard_shop_item, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout attributes are not resolved and the
    // view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DashboardShopItemBinding)inflateInternal(inflater, R.layout.dashboard_shop_item, null, false, component);
  }
}
