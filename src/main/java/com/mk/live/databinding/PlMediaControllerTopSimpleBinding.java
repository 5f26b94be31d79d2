/*
 * Gives typed, non-null references to the views in the pl_media_controller_top_simple layout. The
 * inflate overloads inflate it, attach it by hand when asked, and pass the root to bind, which
 * checks eight children by ID and only then builds the instance. The root must be a RelativeLayout
 * and is exposed both through getRoot and as pVideoContainerTop. Each option row, collect button
 * and share button is required twice, once plain and once in its Pos variant, so a layout lacking
 * either variant fails to bind.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;

public final class PlMediaControllerTopSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout pVideoContainerTop;

  @NonNull
  public final LinearLayout plControllerOption;

  @NonNull
  public final LinearLayout plControllerOptionPos;

  @NonNull
  public final ImageView plPControllerClose;

  @NonNull
  public final ImageView plPControllerCollect;

  @NonNull
  public final ImageView plPControllerCollectPos;

  @NonNull
  public final ImageView plPControllerShare;

  @NonNull
  public final ImageView plPControllerSharePos;

  @NonNull
  public final TextView plPControllerTitle;

  /**
   * Private, so only bind creates instances, once all eight lookups have succeeded.
   */
  private PlMediaControllerTopSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pVideoContainerTop, @NonNull LinearLayout plControllerOption,
      @NonNull LinearLayout plControllerOptionPos, @NonNull ImageView plPControllerClose,
      @NonNull ImageView plPControllerCollect, @NonNull ImageView plPControllerCollectPos,
      @NonNull ImageView plPControllerShare, @NonNull ImageView plPControllerSharePos,
      @NonNull TextView plPControllerTitle) {
    this.rootView = rootView;
    this.pVideoContainerTop = pVideoContainerTop;
    this.plControllerOption = plControllerOption;
    this.plControllerOptionPos = plControllerOptionPos;
    this.plPControllerClose = plPControllerClose;
    this.plPControllerCollect = plPControllerCollect;
    this.plPControllerCollectPos = plPControllerCollectPos;
    this.plPControllerShare = plPControllerShare;
    this.plPControllerSharePos = plPControllerSharePos;
    this.plPControllerTitle = plPControllerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlMediaControllerTopSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlMediaControllerTopSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping false lets the inflater size the root from parent's layout
    // params, yet return the root instead of parent.
    View root = inflater.inflate(R.layout.pl_media_controller_top_simple, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlMediaControllerTopSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves the failing ID for the message below.
    missingId: {
      // Taken by cast because findChildViewById only searches below rootView; a root of another
      // type throws ClassCastException before any lookup.
      RelativeLayout pVideoContainerTop = (RelativeLayout) rootView;

      id = R.id.pl_controller_option;
      LinearLayout plControllerOption = ViewBindings.findChildViewById(rootView, id);
      // The first missing view stops the remaining lookups, so only one ID is ever reported.
      if (plControllerOption == null) {
        break missingId;
      }

      id = R.id.pl_controller_option_pos;
      LinearLayout plControllerOptionPos = ViewBindings.findChildViewById(rootView, id);
      if (plControllerOptionPos == null) {
        break missingId;
      }

      id = R.id.pl_p_controller_close;
      ImageView plPControllerClose = ViewBindings.findChildViewById(rootView, id);
      if (plPControllerClose == null) {
        break missingId;
      }

      id = R.id.pl_p_controller_collect;
      ImageView plPControllerCollect = ViewBindings.findChildViewById(rootView, id);
      if (plPControllerCollect == null) {
        break missingId;
      }

      id = R.id.pl_p_controller_collect_pos;
      ImageView plPControllerCollectPos = ViewBindings.findChildViewById(rootView, id);
      if (plPControllerCollectPos == null) {
        break missingId;
      }

      id = R.id.pl_p_controller_share;
      ImageView plPControllerShare = ViewBindings.findChildViewById(rootView, id);
      if (plPControllerShare == null) {
        break missingId;
      }

      id = R.id.pl_p_controller_share_pos;
      ImageView plPControllerSharePos = ViewBindings.findChildViewById(rootView, id);
      if (plPControllerSharePos == null) {
        break missingId;
      }

      id = R.id.pl_p_controller_title;
      TextView plPControllerTitle = ViewBindings.findChildViewById(rootView, id);
      if (plPControllerTitle == null) {
        break missingId;
      }

      return new PlMediaControllerTopSimpleBinding((RelativeLayout) rootView, pVideoContainerTop,
          plControllerOption, plControllerOptionPos, plPControllerClose, plPControllerCollect,
          plPControllerCollectPos, plPControllerShare, plPControllerSharePos, plPControllerTitle);
    }
    // getResourceName gives the ID's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
