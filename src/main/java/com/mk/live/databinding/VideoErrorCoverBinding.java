/*
 * Exposes the two views of the video_error_cover layout that have ids: a text view and a button.
 * Its static factories build the binding by inflating that layout or by binding an existing view.
 * Overloads without a component use DataBindingUtil's default one and forward to deprecated
 * overloads, which pass the layout id to ViewDataBinding and cast the result. The root is not
 * stored as a field here.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.live.R;

public abstract class VideoErrorCoverBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvErrorInfo;

  /**
   * Declared as a Button, so a click listener set on it acts on the button view found by the
   * tv_retry id.
   */
  @NonNull
  public final Button tvRetry;

  /**
   * Views arrive already resolved from the layout; the subclass keeps the root privately.
   */
  protected VideoErrorCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvErrorInfo, Button tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrorInfo = tvErrorInfo;
    this.tvRetry = tvRetry;
  }

  public static VideoErrorCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoErrorCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoErrorCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from video_error_cover.
    return (VideoErrorCoverBinding)bind(component, view, R.layout.video_error_cover);
  }

  @Deprecated
  @NonNull
  public static VideoErrorCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VideoErrorCoverBinding)inflateInternal(inflater, R.layout.video_error_cover, root, attachToRoot, component);
  }

  @NonNull
  public static VideoErrorCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoErrorCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a container.
    return (VideoErrorCoverBinding)inflateInternal(inflater, R.layout.video_error_cover, null, false, component);
  }
}
