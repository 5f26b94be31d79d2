/*
 * Binds the views of the dashboard_product_show_item layout to typed final fields, so callers
 * reach each view without looking it up by id. The static bind and inflate methods pass this
 * layout's id to the data binding library. The library builds the concrete subclass, which maps
 * the view tree and calls the protected constructor, and callers get this abstract type back.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take one, so every entry point ends in one of two library
 * calls.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mk.module.dashboard.R;

public abstract class DashboardProductShowItemBinding extends ViewDataBinding {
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

  /**
   * ivProduct1 to ivProduct3 form numbered sets with tvDes1 to tvDes3, tvPrice1 to tvPrice3 and
   * llItem1 to llItem3; each number pairs one ImageView, two TextViews and one LinearLayout.
   */
  @NonNull
  public final ImageView ivProduct1;

  @NonNull
  public final ImageView ivProduct2;

  @NonNull
  public final ImageView ivProduct3;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llProductThree;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final RelativeLayout rlBgDesc;

  @NonNull
  public final RelativeLayout rlTopContent;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDes3;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvProductDes;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvSaleShare;

  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the alphabetical order of the field names, not layout order. The subclass
   * passes its mapped views in exactly this order, so adding or reordering a view means changing
   * both lists, or a view lands in the wrong field or fails its cast. _localFieldCount is the
   * number of observed fields handed to the base class.
   */
  protected DashboardProductShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hotTV, TextView infoDateTV, TextView infoForwardTV, LinearLayout infoLL,
      ImageView ivLogo, ImageView ivProduct1, ImageView ivProduct2, ImageView ivProduct3,
      ImageView ivTag, LinearLayout llContent, LinearLayout llItem1, LinearLayout llItem2,
      LinearLayout llItem3, LinearLayout llProductThree, LinearLayout llTopView,
      RecyclerView rcyList, RelativeLayout rlBgDesc, RelativeLayout rlTopContent, TextView tvDes1,
      TextView tvDes2, TextView tvDes3, TextView tvPrice1, TextView tvPrice2, TextView tvPrice3,
      TextView tvProductDes, TextView tvProductTitle, TextView tvSaleShare, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotTV = hotTV;
    this.infoDateTV = infoDateTV;
    this.infoForwardTV = infoForwardTV;
    this.infoLL = infoLL;
    this.ivLogo = ivLogo;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.ivProduct3 = ivProduct3;
    this.ivTag = ivTag;
    this.llContent = llContent;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llProductThree = llProductThree;
    this.llTopView = llTopView;
    this.rcyList = rcyList;
    this.rlBgDesc = rlBgDesc;
    this.rlTopContent = rlTopContent;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvProductDes = tvProductDes;
    this.tvProductTitle = tvProductTitle;
    this.tvSaleShare = tvSaleShare;
    this.viewLine = viewLine;
  }

  /**
   * Builds the binding for a view already inflated from dashboard_product_show_item, using the
   * default component.
   */
  public static DashboardProductShowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view; with
   * true, the view is also added to root, as LayoutInflater does.
   */
  @NonNull
  public static DashboardProductShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardProductShowItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build; the cast holds only because
    // that id belongs to this class.
    return (DashboardProductShowItemBinding)bind(component, view, R.layout.dashboard_product_show_item);
  }

  @Deprecated
  @NonNull
  public static DashboardProductShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DashboardProductShowItemBinding)inflateInternal(inflater, R.layout.dashboard_product_show_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout attributes on the layout's root element are not resolved
   * against a parent, and the view stays detached.
   */
  @NonNull
  public static DashboardProductShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardProductShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DashboardProductShowItemBinding)inflateInternal(inflater, R.layout.dashboard_product_show_item, null, false, component);
  }
}
