/*
 * Holds typed references to the views of the dashboard_banner_scoreboard layout, whose root is a
 * RelativeLayout. inflate builds the tree without attaching it, adds it to the parent if asked,
 * then calls bind. bind looks up each required child id in turn. If any one is absent, it throws a
 * NullPointerException naming that id. Instances come only through bind, so every field is
 * non-null once an instance exists.
 */
package com.mk.module.dashboard.databinding;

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

import com.mk.module.dashboard.R;
import com.mk.module.dashboard.ui.NoFontPaddingTextView;

public final class DashboardBannerScoreboardBinding implements ViewBinding {
  /**
   * Refers to the same view as rlytScoreBoardContent, because both are taken from the view passed
   * to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgScoreBg;

  @NonNull
  public final LinearLayout llytAllAdd;

  @NonNull
  public final LinearLayout llytTodayAdd;

  /**
   * Found as a child by id, unlike rlytScoreBoardContent, which is the root itself.
   */
  @NonNull
  public final RelativeLayout rlytScoreBoard;

  @NonNull
  public final RelativeLayout rlytScoreBoardContent;

  @NonNull
  public final TextView tvAllAdd;

  @NonNull
  public final TextView tvAllAddDes;

  @NonNull
  public final NoFontPaddingTextView tvRemainingDay;

  @NonNull
  public final NoFontPaddingTextView tvRemainingDes;

  @NonNull
  public final TextView tvTodayAdd;

  @NonNull
  public final TextView tvTodayAddDes;

  @NonNull
  public final NoFontPaddingTextView tvUpdateTime;

  private DashboardBannerScoreboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgScoreBg, @NonNull LinearLayout llytAllAdd,
      @NonNull LinearLayout llytTodayAdd, @NonNull RelativeLayout rlytScoreBoard,
      @NonNull RelativeLayout rlytScoreBoardContent, @NonNull TextView tvAllAdd,
      @NonNull TextView tvAllAddDes, @NonNull NoFontPaddingTextView tvRemainingDay,
      @NonNull NoFontPaddingTextView tvRemainingDes, @NonNull TextView tvTodayAdd,
      @NonNull TextView tvTodayAddDes, @NonNull NoFontPaddingTextView tvUpdateTime) {
    this.rootView = rootView;
    this.imgScoreBg = imgScoreBg;
    this.llytAllAdd = llytAllAdd;
    this.llytTodayAdd = llytTodayAdd;
    this.rlytScoreBoard = rlytScoreBoard;
    this.rlytScoreBoardContent = rlytScoreBoardContent;
    this.tvAllAdd = tvAllAdd;
    this.tvAllAddDes = tvAllAddDes;
    this.tvRemainingDay = tvRemainingDay;
    this.tvRemainingDes = tvRemainingDes;
    this.tvTodayAdd = tvTodayAdd;
    this.tvTodayAddDes = tvTodayAddDes;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params come from the layout alone and the root stays detached.
   */
  @NonNull
  public static DashboardBannerScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBannerScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards makes the call return the layout root
    // rather than the parent, and bind needs that root to cast it to RelativeLayout. parent must
    // be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dashboard_banner_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBannerScoreboardBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so that after a break the error names exactly the
    // view that was not found.
    int id;
    // Any lookup that returns null breaks out of this labelled block and skips the rest. Only when
    // all eleven children are found does the block return a binding. For example, a tree lacking
    // tvAllAdd stops with id equal to R.id.tvAllAdd and falls through to the throw.
    missingId: {
      id = R.id.imgScoreBg;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when no view there has the id.
      ImageView imgScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (imgScoreBg == null) {
        break missingId;
      }

      id = R.id.llytAllAdd;
      LinearLayout llytAllAdd = ViewBindings.findChildViewById(rootView, id);
      if (llytAllAdd == null) {
        break missingId;
      }

      id = R.id.llytTodayAdd;
      LinearLayout llytTodayAdd = ViewBindings.findChildViewById(rootView, id);
      if (llytTodayAdd == null) {
        break missingId;
      }

      id = R.id.rlytScoreBoard;
      RelativeLayout rlytScoreBoard = ViewBindings.findChildViewById(rootView, id);
      if (rlytScoreBoard == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, because findChildViewById would never
      // find rootView's own id. A root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout rlytScoreBoardContent = (RelativeLayout) rootView;

      id = R.id.tvAllAdd;
      TextView tvAllAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAdd == null) {
        break missingId;
      }

      id = R.id.tvAllAddDes;
      TextView tvAllAddDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAddDes == null) {
        break missingId;
      }

      id = R.id.tvRemainingDay;
      NoFontPaddingTextView tvRemainingDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDay == null) {
        break missingId;
      }

      id = R.id.tvRemainingDes;
      NoFontPaddingTextView tvRemainingDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDes == null) {
        break missingId;
      }

      id = R.id.tvTodayAdd;
      TextView tvTodayAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayAdd == null) {
        break missingId;
      }

      id = R.id.tvTodayAddDes;
      TextView tvTodayAddDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayAddDes == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      NoFontPaddingTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      return new DashboardBannerScoreboardBinding((RelativeLayout) rootView, imgScoreBg, llytAllAdd,
          llytTodayAdd, rlytScoreBoard, rlytScoreBoardContent, tvAllAdd, tvAllAddDes,
          tvRemainingDay, tvRemainingDes, tvTodayAdd, tvTodayAddDes, tvUpdateTime);
    }
    // This line is reached only through a break, so id still holds the missing view.
    // getResourceName turns that numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
