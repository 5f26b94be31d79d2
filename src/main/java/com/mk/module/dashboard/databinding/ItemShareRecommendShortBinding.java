/*
 * Declares typed fields for six views of item_share_recommend_short on the data-binding base
 * class. The fields are copy icon and label, link-validity text, a scroll view with description
 * text, and layRoot. It matches ItemShareRecommendBinding in shape, but its lookups use its own
 * layout ID. Every inflate and bind overload reaches inflateInternal or the base bind with that
 * layout ID. The overloads without a component supply DataBindingUtil's default.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;

public abstract class ItemShareRecommendShortBinding extends ViewDataBinding {
  @NonNull
  public final ImageView copyIV;

  @NonNull
  public final TextView copyTV;

  @NonNull
  public final ConstraintLayout layRoot;

  @NonNull
  public final TextView linkValidTV;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtDesc;

  /**
   * Each view is stored exactly as the subclass supplies it. _localFieldCount tells the base class
   * how many observable fields to watch.
   */
  protected ItemShareRecommendShortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView copyIV, TextView copyTV, ConstraintLayout layRoot,
      TextView linkValidTV, ScrollView scroll, TextView txtDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyIV = copyIV;
    this.copyTV = copyTV;
    this.layRoot = layRoot;
    this.linkValidTV = linkValidTV;
    this.scroll = scroll;
    this.txtDesc = txtDesc;
  }

  @NonNull
  public static ItemShareRecommendShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's global default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemShareRecommendShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attach false, so the view is returned detached with no parent
    // layout params.
    return ViewDataBinding.<ItemShareRecommendShortBinding>inflateInternal(inflater, R.layout.item_share_recommend_short, null, false, component);
  }

  @NonNull
  public static ItemShareRecommendShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets a parent supply layout params and optionally adopt the view, while still using the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemShareRecommendShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is delegated to inflateInternal through attachToRoot, rather than done here with
    // addView.
    return ViewDataBinding.<ItemShareRecommendShortBinding>inflateInternal(inflater, R.layout.item_share_recommend_short, root, attachToRoot, component);
  }

  public static ItemShareRecommendShortBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemShareRecommendShortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil resolves the binding by this layout ID, and the result is cast to this
    // abstract type. The view passed in must be the root of item_share_recommend_short.
    return (ItemShareRecommendShortBinding)bind(component, view, R.layout.item_share_recommend_short);
  }
}
