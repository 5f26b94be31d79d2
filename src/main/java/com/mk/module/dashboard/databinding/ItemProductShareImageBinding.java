/*
 * Declares typed fields for the twelve views of item_product_share_image on top of the
 * data-binding base class. Creating instances and tracking binding state are left to the concrete
 * subclass, which the ViewDataBinding helpers return. Every entry point ends in either
 * inflateInternal or the base bind with this layout ID. The shorter overloads only add
 * DataBindingUtil's default component. The fields are final and set once in the constructor.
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

import com.hp.torderio.widget.CircleImageView;
import com.mk.module.dashboard.R;

public abstract class ItemProductShareImageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImgView;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final ConstraintLayout productView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvRetailPrice;

  @NonNull
  public final TextView tvSellingPoints;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. Each view argument
   * is stored as given, so the caller decides which mapped view fills which field.
   */
  protected ItemProductShareImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImgView, ConstraintLayout priceContainer, ImageView productImg,
      ConstraintLayout productView, TextView tvName, TextView tvPriceTip, TextView tvProductDesc,
      TextView tvProductPrice, TextView tvProductTitle, TextView tvRetailPrice,
      TextView tvSellingPoints, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImgView = circleImgView;
    this.priceContainer = priceContainer;
    this.productImg = productImg;
    this.productView = productView;
    this.tvName = tvName;
    this.tvPriceTip = tvPriceTip;
    this.tvProductDesc = tvProductDesc;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvRetailPrice = tvRetailPrice;
    this.tvSellingPoints = tvSellingPoints;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ItemProductShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil holds as its global default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemProductShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so the view comes back detached with no parent layout
    // params.
    return ViewDataBinding.<ItemProductShareImageBinding>inflateInternal(inflater, R.layout.item_product_share_image, null, false, component);
  }

  @NonNull
  public static ItemProductShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form, but the parent supplies layout params and may take the view
    // as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemProductShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes in this package, attaching to root is left to inflateInternal
    // rather than done with a separate addView call.
    return ViewDataBinding.<ItemProductShareImageBinding>inflateInternal(inflater, R.layout.item_product_share_image, root, attachToRoot, component);
  }

  public static ItemProductShareImageBinding bind(@NonNull View view) {
    // Delegates with the default component, so a view bound here shares any component-level
    // adapters set globally.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemProductShareImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding through DataBindingUtil using the layout ID. The cast
    // expects that lookup to return a subclass of this type, such as
    // ItemProductShareImageBindingImpl.
    return (ItemProductShareImageBinding)bind(component, view, R.layout.item_product_share_image);
  }
}
