/*
 * Declares typed fields for six views of item_share_recommend on the data-binding base class: copy
 * icon and label, link-validity text, a scroll view with description text, and the root layout.
 * Every inflate and bind overload ends in either inflateInternal or the base bind with this layout
 * ID. The overloads that take no component pass DataBindingUtil's default. The concrete subclass
 * fills the fields and holds the binding state.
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

public abstract class ItemShareRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView copyIV;

  @NonNull
  public final TextView copyTV;

  /**
   * Receives the root view, which the concrete class passes from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout itemShare;

  @NonNull
  public final TextView linkValidTV;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtDesc;

  /**
   * Stores each view exactly as the subclass passes it. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ItemShareRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView copyIV, TextView copyTV, ConstraintLayout itemShare, TextView linkValidTV,
      ScrollView scroll, TextView txtDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyIV = copyIV;
    this.copyTV = copyTV;
    this.itemShare = itemShare;
    this.linkValidTV = linkValidTV;
    this.scroll = scroll;
    this.txtDesc = txtDesc;
  }

  @NonNull
  public static ItemShareRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to DataBindingUtil's global default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemShareRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with root null and attach false, so no parent layout params are applied.
    return ViewDataBinding.<ItemShareRecommendBinding>inflateInternal(inflater, R.layout.item_share_recommend, null, false, component);
  }

  @NonNull
  public static ItemShareRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent-aware form that still uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemShareRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is handled inside inflateInternal, not by a separate addView call.
    return ViewDataBinding.<ItemShareRecommendBinding>inflateInternal(inflater, R.layout.item_share_recommend, root, attachToRoot, component);
  }

  public static ItemShareRecommendBinding bind(@NonNull View view) {
    // Uses the default component so binding an existing view matches how inflated instances are
    // built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemShareRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution goes through DataBindingUtil by layout ID. The cast expects a subclass of this
    // type, such as ItemShareRecommendBindingImpl.
    return (ItemShareRecommendBinding)bind(component, view, R.layout.item_share_recommend);
  }
}
