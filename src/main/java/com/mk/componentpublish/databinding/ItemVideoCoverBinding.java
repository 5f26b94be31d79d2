/*
 * Holds typed handles for item_video_cover: the FrameLayout bgSelect, the ImageView ivCover and
 * the TextView tvSelect. Instances come only from the static bind and inflate methods. These pass
 * R.layout.item_video_cover to the ViewDataBinding helpers and cast the result. Overloads without
 * a component supply DataBindingUtil.getDefaultComponent(), and ItemVideoCoverBindingImpl provides
 * the concrete views.
 */
package com.mk.componentpublish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.componentpublish.R;

public abstract class ItemVideoCoverBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bgSelect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvSelect;

  /**
   * The subclass must pass the views in this order (bgSelect, ivCover, tvSelect), since the fields
   * are assigned by position.
   */
  protected ItemVideoCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bgSelect, ImageView ivCover, TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSelect = bgSelect;
    this.ivCover = ivCover;
    this.tvSelect = tvSelect;
  }

  public static ItemVideoCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library producing this binding type for R.layout.item_video_cover, so
    // the view must come from that layout.
    return (ItemVideoCoverBinding)bind(component, view, R.layout.item_video_cover);
  }

  @Deprecated
  @NonNull
  public static ItemVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemVideoCoverBinding)inflateInternal(inflater, R.layout.item_video_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy
    // itself.
    return (ItemVideoCoverBinding)inflateInternal(inflater, R.layout.item_video_cover, null, false, component);
  }
}
