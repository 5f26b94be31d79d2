/*
 * Holds typed handles for upload_audio_dialog: the ConstraintLayout cons, the View lineView, a
 * SeekBar and four TextViews. Callers get an instance only through the static bind and inflate
 * methods. These pass R.layout.upload_audio_dialog to the ViewDataBinding helpers and cast the
 * result to this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.mk.componentpublish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.componentpublish.R;

public abstract class UploadAudioDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final View lineView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four TextView parameters share a type, so arguments passed out of order would compile but
   * bind the wrong views. The order is tvCancel, tvProgress, tvTip, tvTitle.
   */
  protected UploadAudioDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cons, View lineView, SeekBar seekBar, TextView tvCancel, TextView tvProgress,
      TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cons = cons;
    this.lineView = lineView;
    this.seekBar = seekBar;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  public static UploadAudioDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UploadAudioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadAudioDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library producing this binding for R.layout.upload_audio_dialog, so
    // the view must come from that layout.
    return (UploadAudioDialogBinding)bind(component, view, R.layout.upload_audio_dialog);
  }

  @Deprecated
  @NonNull
  public static UploadAudioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (UploadAudioDialogBinding)inflateInternal(inflater, R.layout.upload_audio_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UploadAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UploadAudioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a parent
    // and the caller must attach getRoot() itself.
    return (UploadAudioDialogBinding)inflateInternal(inflater, R.layout.upload_audio_dialog, null, false, component);
  }
}
