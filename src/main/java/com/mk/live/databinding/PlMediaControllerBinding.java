/*
 * Declares the data binding base type for the media controller layout. It has typed fields for a
 * pause control, a seek bar with current and total time labels, and chat, animation, flower,
 * download, speed and fullscreen controls. The static inflate and bind methods route through
 * ViewDataBinding with the pl_media_controller layout id, and the library chooses the concrete
 * subclass that fills these fields. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.live.R;

/**
 * Abstract. The subclass PlMediaControllerBindingImpl supplies the views from its mapped array.
 */
public abstract class PlMediaControllerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgAnimation;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgSpeed;

  @NonNull
  public final SeekBar mediacontrollerProgress;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final LinearLayout plControllerAnimation;

  @NonNull
  public final LinearLayout plControllerChatRoom;

  @NonNull
  public final TextView plControllerChatRoomTv;

  @NonNull
  public final ImageView plControllerFullscreen;

  @NonNull
  public final ImageView plControllerSendFlower;

  @NonNull
  public final FrameLayout plPastDownloadBtn;

  @NonNull
  public final ImageView plPastDownloadIcon;

  @NonNull
  public final LinearLayout plPastSeekbarContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeCurrent;

  /**
   * The layout's root container. The subclass fills it from slot 0 of the mapped array.
   */
  @NonNull
  public final LinearLayout videoContainerBottom;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0. The views arrive already found, so this constructor only stores them.
   */
  protected PlMediaControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAnimation, ImageView imgChat, ImageView imgSpeed,
      SeekBar mediacontrollerProgress, ImageView pause,
      LinearLayout plControllerAnimation, LinearLayout plControllerChatRoom,
      TextView plControllerChatRoomTv, ImageView plControllerFullscreen,
      ImageView plControllerSendFlower, FrameLayout plPastDownloadBtn,
      ImageView plPastDownloadIcon, LinearLayout plPastSeekbarContent, TextView time,
      TextView timeCurrent, LinearLayout videoContainerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAnimation = imgAnimation;
    this.imgChat = imgChat;
    this.imgSpeed = imgSpeed;
    this.mediacontrollerProgress = mediacontrollerProgress;
    this.pause = pause;
    this.plControllerAnimation = plControllerAnimation;
    this.plControllerChatRoom = plControllerChatRoom;
    this.plControllerChatRoomTv = plControllerChatRoomTv;
    this.plControllerFullscreen = plControllerFullscreen;
    this.plControllerSendFlower = plControllerSendFlower;
    this.plPastDownloadBtn = plPastDownloadBtn;
    this.plPastDownloadIcon = plPastDownloadIcon;
    this.plPastSeekbarContent = plPastSeekbarContent;
    this.time = time;
    this.timeCurrent = timeCurrent;
    this.videoContainerBottom = videoContainerBottom;
  }

  @NonNull
  public static PlMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, no attach, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates pl_media_controller into root as attachToRoot says. It returns the
    // binding for the inflated layout, not for the parent.
    return ViewDataBinding.<PlMediaControllerBinding>inflateInternal(inflater, R.layout.pl_media_controller, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the new tree stays detached.
    return ViewDataBinding.<PlMediaControllerBinding>inflateInternal(inflater, R.layout.pl_media_controller, null, false, component);
  }

  public static PlMediaControllerBinding bind(@NonNull View view) {
    // Binds a view tree that has already been inflated from pl_media_controller, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlMediaControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding from the layout id and returns the general base
    // type, hence the cast.
    return (PlMediaControllerBinding)bind(component, view, R.layout.pl_media_controller);
  }
}
