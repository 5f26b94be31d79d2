/*
 * Exposes the single RecyclerView of the video_item_list layout and offers static factories that
 * either inflate that layout or bind an existing view. The overloads without a component use
 * DataBindingUtil's default one and forward to deprecated overloads, which pass the layout id to
 * ViewDataBinding and cast the result. The root is not stored as a field here.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mk.live.R;

public abstract class VideoItemListBinding extends ViewDataBinding {
  /**
   * The list view is found by the view id; the subclass keeps the LinearLayout root privately.
   */
  @NonNull
  public final RecyclerView view;

  /**
   * Takes the RecyclerView already resolved from binding slot 1.
   */
  protected VideoItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
  }

  public static VideoItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from video_item_list.
    return (VideoItemListBinding)bind(component, view, R.layout.video_item_list);
  }

  @Deprecated
  @NonNull
  public static VideoItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VideoItemListBinding)inflateInternal(inflater, R.layout.video_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static VideoItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false leave the root detached, so the caller must add it to a
    // container.
    return (VideoItemListBinding)inflateInternal(inflater, R.layout.video_item_list, null, false, component);
  }
}
