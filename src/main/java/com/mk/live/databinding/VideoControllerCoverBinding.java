/*
 * Holds typed references to the views of the video_controller_cover layout (a seek bar, the root
 * RelativeLayout and an image view) and offers static factories that produce them either by
 * inflating that layout or by binding a view that already exists. The short entry points fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * pass the layout id to ViewDataBinding's bind or inflateInternal and cast the result. A concrete
 * subclass supplies the views through the protected constructor.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.live.R;

public abstract class VideoControllerCoverBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar coverBottomSeekBar;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView tvShow;

  /**
   * The view arguments must already be resolved from the layout, because the fields are final and
   * marked non-null; _localFieldCount goes straight to ViewDataBinding.
   */
  protected VideoControllerCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar coverBottomSeekBar, RelativeLayout root, ImageView tvShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverBottomSeekBar = coverBottomSeekBar;
    this.root = root;
    this.tvShow = tvShow;
  }

  public static VideoControllerCoverBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with the default component, so both bind paths share one
    // cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoControllerCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoControllerCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from video_controller_cover; data binding uses the
    // layout id to choose the matching concrete class.
    return (VideoControllerCoverBinding)bind(component, view, R.layout.video_controller_cover);
  }

  @Deprecated
  @NonNull
  public static VideoControllerCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VideoControllerCoverBinding)inflateInternal(inflater, R.layout.video_controller_cover, root, attachToRoot, component);
  }

  @NonNull
  public static VideoControllerCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoControllerCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view detached, and its layout params
    // are not resolved against any container.
    return (VideoControllerCoverBinding)inflateInternal(inflater, R.layout.video_controller_cover, null, false, component);
  }
}
