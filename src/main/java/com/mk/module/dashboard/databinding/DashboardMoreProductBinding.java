/*
 * Exposes the views of the dashboard_more_product layout as typed public fields: a more icon and
 * label, a product list, and a SmartScrollBar. Static factories either bind an existing view or
 * inflate the layout. All of them pass R.layout.dashboard_more_product to the ViewDataBinding
 * helpers and cast the result to this abstract type. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent().
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.torderio.widget.autoscrollbar.SmartScrollBar;
import com.mk.module.dashboard.R;

public abstract class DashboardMoreProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llMoreProduct;

  @NonNull
  public final RecyclerView rcyListProduct;

  /**
   * Scroll bar widget from the com.hp.torderio package, exposed beside the product list it sits
   * next to.
   */
  @NonNull
  public final SmartScrollBar scrollBar;

  @NonNull
  public final TextView tvMore;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes nothing.
   */
  protected DashboardMoreProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, LinearLayout llMoreProduct, RecyclerView rcyListProduct,
      SmartScrollBar scrollBar, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.llMoreProduct = llMoreProduct;
    this.rcyListProduct = rcyListProduct;
    this.scrollBar = scrollBar;
    this.tvMore = tvMore;
  }

  public static DashboardMoreProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardMoreProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind match the view to this binding type before the cast.
    return (DashboardMoreProductBinding)bind(component, view, R.layout.dashboard_more_product);
  }

  @NonNull
  public static DashboardMoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, passing the default one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardMoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardMoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return (DashboardMoreProductBinding)inflateInternal(inflater, R.layout.dashboard_more_product, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DashboardMoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view that the caller must add to a
    // parent.
    return (DashboardMoreProductBinding)inflateInternal(inflater, R.layout.dashboard_more_product, null, false, component);
  }
}
