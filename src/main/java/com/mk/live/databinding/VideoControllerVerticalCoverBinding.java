/*
 * Exposes typed references to the fourteen views of the video_controller_vertical_cover layout.
 * These are top and bottom LinearLayout containers, several image views, three text views, two
 * seek bars and the root RelativeLayout. Static factories either inflate that layout or bind an
 * existing view. The overloads without a component parameter supply DataBindingUtil's default
 * component and forward to deprecated overloads, which pass the layout id to ViewDataBinding and
 * cast the result to this type. A concrete subclass resolves the views and passes them in through
 * the protected constructor.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.live.R;

public abstract class VideoControllerVerticalCoverBinding extends ViewDataBinding {
  /**
   * This seek bar and coverPlayerControllerSeekBar come from different layout ids
   * (cover_bottom_seek_bar and cover_player_controller_seek_bar), so code that drives progress
   * must pick one explicitly.
   */
  @NonNull
  public final SeekBar coverBottomSeekBar;

  @NonNull
  public final LinearLayout coverPlayerControllerBottomContainer;

  @NonNull
  public final ImageView coverPlayerControllerImageViewBackIcon;

  @NonNull
  public final ImageView coverPlayerControllerImageViewPlayState;

  @NonNull
  public final ImageView coverPlayerControllerImageViewSwitchScreen;

  @NonNull
  public final SeekBar coverPlayerControllerSeekBar;

  /**
   * The two time text views and the title text view are separate fields; nothing in this class
   * formats or fills them.
   */
  @NonNull
  public final TextView coverPlayerControllerTextViewCurrTime;

  @NonNull
  public final TextView coverPlayerControllerTextViewTotalTime;

  @NonNull
  public final TextView coverPlayerControllerTextViewVideoTitle;

  @NonNull
  public final LinearLayout coverPlayerControllerTopContainer;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView tvShow;

  /**
   * Holds the layout's root RelativeLayout, which the subclass takes from binding slot 0.
   */
  @NonNull
  public final RelativeLayout view;

  /**
   * Several parameters share a type: five are ImageView, three are TextView, and two each are
   * SeekBar and LinearLayout. Swapping two of the same type still compiles but wires the wrong
   * view, so the argument order must stay in step with the subclass's call.
   */
  protected VideoControllerVerticalCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar coverBottomSeekBar, LinearLayout coverPlayerControllerBottomContainer,
      ImageView coverPlayerControllerImageViewBackIcon,
      ImageView coverPlayerControllerImageViewPlayState,
      ImageView coverPlayerControllerImageViewSwitchScreen, SeekBar coverPlayerControllerSeekBar,
      TextView coverPlayerControllerTextViewCurrTime,
      TextView coverPlayerControllerTextViewTotalTime,
      TextView coverPlayerControllerTextViewVideoTitle,
      LinearLayout coverPlayerControllerTopContainer, ImageView imgDownload, ImageView imgPlay,
      ImageView tvShow, RelativeLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverBottomSeekBar = coverBottomSeekBar;
    this.coverPlayerControllerBottomContainer = coverPlayerControllerBottomContainer;
    this.coverPlayerControllerImageViewBackIcon = coverPlayerControllerImageViewBackIcon;
    this.coverPlayerControllerImageViewPlayState = coverPlayerControllerImageViewPlayState;
    this.coverPlayerControllerImageViewSwitchScreen = coverPlayerControllerImageViewSwitchScreen;
    this.coverPlayerControllerSeekBar = coverPlayerControllerSeekBar;
    this.coverPlayerControllerTextViewCurrTime = coverPlayerControllerTextViewCurrTime;
    this.coverPlayerControllerTextViewTotalTime = coverPlayerControllerTextViewTotalTime;
    this.coverPlayerControllerTextViewVideoTitle = coverPlayerControllerTextViewVideoTitle;
    this.coverPlayerControllerTopContainer = coverPlayerControllerTopContainer;
    this.imgDownload = imgDownload;
    this.imgPlay = imgPlay;
    this.tvShow = tvShow;
    this.view = view;
  }

  public static VideoControllerVerticalCoverBinding bind(@NonNull View view) {
    // Uses the default component so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoControllerVerticalCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoControllerVerticalCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from video_controller_vertical_cover; otherwise the
    // returned binding is not this type and the cast fails.
    return (VideoControllerVerticalCoverBinding)bind(component, view, R.layout.video_controller_vertical_cover);
  }

  @Deprecated
  @NonNull
  public static VideoControllerVerticalCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent, and the cast relies on data
    // binding mapping this layout id to a subclass of this type.
    return (VideoControllerVerticalCoverBinding)inflateInternal(inflater, R.layout.video_controller_vertical_cover, root, attachToRoot, component);
  }

  @NonNull
  public static VideoControllerVerticalCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, by way of the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoControllerVerticalCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must add the returned root to a container
    // itself.
    return (VideoControllerVerticalCoverBinding)inflateInternal(inflater, R.layout.video_controller_vertical_cover, null, false, component);
  }
}
