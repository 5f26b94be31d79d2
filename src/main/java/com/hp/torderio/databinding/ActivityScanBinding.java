/*
 * Holds typed references to the scan page's views: the title bar with back and album, the ZBarView
 * scanner with its frame and scan line, and the error panel with redo and cancel. This abstract
 * class only stores the views. A subclass finds them and passes them to the constructor, and
 * inflate builds that subclass through the data-binding runtime.
 */
package com.hp.torderio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.hp.torderio.R;

/**
 * Data-binding base for the scan layout: title bar, album entry, scanner and its error panel.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout titleBarCL;

  @NonNull
  public final TextView albumTV;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final TextView redoTV;

  @NonNull
  public final ConstraintLayout errorCL;

  @NonNull
  public final ImageView errorIV;

  @NonNull
  public final TextView errorTV;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout scanFL;

  @NonNull
  public final ImageView scanLine;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ZBarView qrCodeView;

  /** The parameter order is the one ActivityScanBindingImpl passes. */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout titleBarCL, TextView albumTV, ImageView backIV, TextView redoTV,
      ConstraintLayout errorCL, ImageView errorIV, TextView errorTV, TextView cancelTV,
      ConstraintLayout rootLayout, FrameLayout scanFL, ImageView scanLine, TextView titleTV,
      ZBarView qrCodeView) {
    // The base class records the binding component, the root view and the number of observable
    // fields the layout has.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarCL = titleBarCL;
    this.albumTV = albumTV;
    this.backIV = backIV;
    this.redoTV = redoTV;
    this.errorCL = errorCL;
    this.errorIV = errorIV;
    this.errorTV = errorTV;
    this.cancelTV = cancelTV;
    this.rootLayout = rootLayout;
    this.scanFL = scanFL;
    this.scanLine = scanLine;
    this.titleTV = titleTV;
    this.qrCodeView = qrCodeView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and without attaching, so the caller must add the root itself. The
    // cast holds because the runtime returns the binding class made for this layout.
    return (ActivityScanBinding) inflateInternal(inflater, R.layout.activity_scan, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
