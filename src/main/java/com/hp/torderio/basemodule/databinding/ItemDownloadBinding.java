/*
 * Gives code a typed, non-null field for each view of a download list item, so the views can be
 * reached without lookups by id. A subclass finds the views and hands them to the protected
 * constructor. The constructor forwards the component, the root and the observed-field count to
 * ViewDataBinding, then stores each view in its final field.
 */
package com.hp.torderio.basemodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for item_download: a download's card, images, progress and texts; the constructor
 * takes them in the order the Impl passes them.
 */
public abstract class ItemDownloadBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView downloadActionImage;

  @NonNull
  public final ImageView downloadCoverImage;

  @NonNull
  public final CardView downloadCard;

  @NonNull
  public final ImageView downloadStateImage;

  @NonNull
  public final ImageView downloadCardImage;

  @NonNull
  public final View downloadDivider;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final TextView downloadSizeText;

  @NonNull
  public final TextView downloadStatusText;

  @NonNull
  public final TextView downloadTitleText;

  @NonNull
  public final TextView downloadSubtitleText;

  /**
   * Arguments are matched by position only, and four are ImageView and five are TextView, so
   * swapping two of the same type still compiles but binds the wrong view.
   */
  protected ItemDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView downloadActionImage, ImageView downloadCoverImage,
      CardView downloadCard, ImageView downloadStateImage, ImageView downloadCardImage,
      View downloadDivider, ProgressBar downloadProgressBar, TextView downloadProgressText,
      TextView downloadSizeText, TextView downloadStatusText, TextView downloadTitleText,
      TextView downloadSubtitleText) {
    // The superclass is set up first; _localFieldCount tells it how many observable values this
    // binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.downloadActionImage = downloadActionImage;
    this.downloadCoverImage = downloadCoverImage;
    this.downloadCard = downloadCard;
    this.downloadStateImage = downloadStateImage;
    this.downloadCardImage = downloadCardImage;
    this.downloadDivider = downloadDivider;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadProgressText = downloadProgressText;
    this.downloadSizeText = downloadSizeText;
    this.downloadStatusText = downloadStatusText;
    this.downloadTitleText = downloadTitleText;
    this.downloadSubtitleText = downloadSubtitleText;
  }
}
