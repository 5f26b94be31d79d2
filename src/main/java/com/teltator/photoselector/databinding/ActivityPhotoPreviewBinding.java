/*
 * Binds the activity_photo_preview layout, exposing a ViewPager, toolbar and bottom-bar
 * containers, a toast container, a select container with its ImageView and index text, title and
 * count texts, and the finish, left and right TextViews. Inflation always ends in bind, which
 * resolves twelve ids in a fixed order and throws on the first one missing. Once built, the
 * binding only holds references; callers read the public final fields to populate and wire the
 * views.
 */
package com.teltator.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teltator.photoselector.R;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView rather than Button, so callers treat it as text and attach click handling
   * themselves.
   */
  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView chkIndex;

  /**
   * An ImageView, not a CheckBox, so any checked state is kept by callers, not by this widget.
   */
  @NonNull
  public final ImageView chkSelect;

  @NonNull
  public final RelativeLayout layoutBottomBar;

  @NonNull
  public final RelativeLayout layoutToast;

  @NonNull
  public final RelativeLayout layoutToolBar;

  @NonNull
  public final FrameLayout selectContainer;

  @NonNull
  public final TextView txtSelectCount;

  @NonNull
  public final TextView txtTitle;

  /**
   * Uses the androidx ViewPager, so the field's type must match the class the layout declares or
   * the lookup result will not fit it.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnFinish, @NonNull TextView btnLeft, @NonNull TextView btnRight,
      @NonNull TextView chkIndex, @NonNull ImageView chkSelect,
      @NonNull RelativeLayout layoutBottomBar, @NonNull RelativeLayout layoutToast,
      @NonNull RelativeLayout layoutToolBar, @NonNull FrameLayout selectContainer,
      @NonNull TextView txtSelectCount, @NonNull TextView txtTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.chkIndex = chkIndex;
    this.chkSelect = chkSelect;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutToast = layoutToast;
    this.layoutToolBar = layoutToolBar;
    this.selectContainer = selectContainer;
    this.txtSelectCount = txtSelectCount;
    this.txtTitle = txtTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; actual attachment happens in the next step,
    // and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: the
      // earliest one in this sequence wins.
      id = R.id.btn_finish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.chk_index;
      TextView chkIndex = ViewBindings.findChildViewById(rootView, id);
      if (chkIndex == null) {
        break missingId;
      }

      id = R.id.chk_select;
      ImageView chkSelect = ViewBindings.findChildViewById(rootView, id);
      if (chkSelect == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      RelativeLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_toast;
      RelativeLayout layoutToast = ViewBindings.findChildViewById(rootView, id);
      if (layoutToast == null) {
        break missingId;
      }

      id = R.id.layout_tool_bar;
      RelativeLayout layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }

      id = R.id.select_container;
      FrameLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.txt_select_count;
      TextView txtSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectCount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This id is the only one in the layout written in camel case, and the lookup needs it
      // spelled exactly like that.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only after all twelve views are found; the root must be a RelativeLayout, otherwise
      // the cast throws ClassCastException.
      return new ActivityPhotoPreviewBinding((RelativeLayout) rootView, btnFinish, btnLeft,
          btnRight, chkIndex, chkSelect, layoutBottomBar, layoutToast, layoutToolBar,
          selectContainer, txtSelectCount, txtTitle, viewPager);
    }
    // With btn_finish through select_container present but txt_select_count absent, id is
    // R.id.txt_select_count here and the exception names it, leaving txt_title and viewPager
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
