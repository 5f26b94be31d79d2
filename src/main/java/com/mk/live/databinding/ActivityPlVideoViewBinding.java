/*
 * Binds the activity_pl_video_view layout to typed fields: the inflate overloads create the layout
 * without attaching it and may add it to a parent, and bind then fetches each required child by id
 * in a fixed order. The views found under pl_notice and view_btm are handed to their own binding
 * classes' bind methods, so those fields hold nested bindings rather than views. The first child
 * not found ends the search, and a NullPointerException names its resource. The root FrameLayout
 * is also exposed as fraAll.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;
import com.mk.live.widget.SpecialViewPager;

public final class ActivityPlVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView chatTabTitle;

  @NonNull
  public final FrameLayout fraAll;

  @NonNull
  public final FrameLayout gifContent;

  @NonNull
  public final ImageView imgPrize;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView initHoldGif;

  @NonNull
  public final LinearLayout initHoldView;

  @NonNull
  public final TextView plCollectTips;

  @NonNull
  public final LinearLayout plCollectTipsContent;

  /**
   * Nested binding for the view found under pl_notice, not the view itself.
   */
  @NonNull
  public final PlNoticeViewBinding plNotice;

  @NonNull
  public final RelativeLayout prizeLayout;

  @NonNull
  public final LinearLayout tabChatRoom;

  @NonNull
  public final LinearLayout tabLiveInfo;

  @NonNull
  public final LinearLayout tabNavigation;

  @NonNull
  public final LinearLayout tabRes;

  /**
   * Typed only as View, so any view class under this id is accepted.
   */
  @NonNull
  public final View tabResLin;

  @NonNull
  public final LinearLayout tabVote;

  /**
   * Nested binding wrapped around the view found under view_btm.
   */
  @NonNull
  public final ViewChatInputBinding viewBtm;

  @NonNull
  public final SpecialViewPager viewpager;

  /**
   * Private, so instances come only from bind, after every required child is found.
   */
  private ActivityPlVideoViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView chatTabTitle,
      @NonNull FrameLayout fraAll, @NonNull FrameLayout gifContent, @NonNull ImageView imgPrize,
      @NonNull TextView info, @NonNull ImageView initHoldGif, @NonNull LinearLayout initHoldView,
      @NonNull TextView plCollectTips, @NonNull LinearLayout plCollectTipsContent,
      @NonNull PlNoticeViewBinding plNotice, @NonNull RelativeLayout prizeLayout,
      @NonNull LinearLayout tabChatRoom, @NonNull LinearLayout tabLiveInfo,
      @NonNull LinearLayout tabNavigation, @NonNull LinearLayout tabRes, @NonNull View tabResLin,
      @NonNull LinearLayout tabVote, @NonNull ViewChatInputBinding viewBtm,
      @NonNull SpecialViewPager viewpager) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.chatTabTitle = chatTabTitle;
    this.fraAll = fraAll;
    this.gifContent = gifContent;
    this.imgPrize = imgPrize;
    this.info = info;
    this.initHoldGif = initHoldGif;
    this.initHoldView = initHoldView;
    this.plCollectTips = plCollectTips;
    this.plCollectTipsContent = plCollectTipsContent;
    this.plNotice = plNotice;
    this.prizeLayout = prizeLayout;
    this.tabChatRoom = tabChatRoom;
    this.tabLiveInfo = tabLiveInfo;
    this.tabNavigation = tabNavigation;
    this.tabRes = tabRes;
    this.tabResLin = tabResLin;
    this.tabVote = tabVote;
    this.viewBtm = viewBtm;
    this.viewpager = viewpager;
  }

  /**
   * Returns the FrameLayout passed to the constructor, the same object as fraAll.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the next step, so parent must be non-null whenever
    // attachToParent is true, as addView is then called on it.
    View root = inflater.inflate(R.layout.activity_pl_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, since it is cast to one for fraAll and for the root, and each
   * lookup searches the views below it.
   */
  @NonNull
  public static ActivityPlVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id on the missing child: if
    // bottom_container and chat_tab_title are found but gif_content is not, the exception names
    // gif_content.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.chat_tab_title;
      TextView chatTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTabTitle == null) {
        break missingId;
      }

      // The root itself fills this field; no lookup is needed, so it cannot fail.
      FrameLayout fraAll = (FrameLayout) rootView;

      id = R.id.gif_content;
      FrameLayout gifContent = ViewBindings.findChildViewById(rootView, id);
      if (gifContent == null) {
        break missingId;
      }

      id = R.id.img_prize;
      ImageView imgPrize = ViewBindings.findChildViewById(rootView, id);
      if (imgPrize == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.init_hold_gif;
      ImageView initHoldGif = ViewBindings.findChildViewById(rootView, id);
      if (initHoldGif == null) {
        break missingId;
      }

      id = R.id.init_hold_view;
      LinearLayout initHoldView = ViewBindings.findChildViewById(rootView, id);
      if (initHoldView == null) {
        break missingId;
      }

      id = R.id.pl_collect_tips;
      TextView plCollectTips = ViewBindings.findChildViewById(rootView, id);
      if (plCollectTips == null) {
        break missingId;
      }

      id = R.id.pl_collect_tips_content;
      LinearLayout plCollectTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (plCollectTipsContent == null) {
        break missingId;
      }

      id = R.id.pl_notice;
      // Found as a plain View because only the binding built from it is kept.
      View plNotice = ViewBindings.findChildViewById(rootView, id);
      if (plNotice == null) {
        break missingId;
      }
      // Hands the found view to PlNoticeViewBinding.bind, which builds the nested binding stored
      // in plNotice.
      PlNoticeViewBinding binding_plNotice = PlNoticeViewBinding.bind(plNotice);

      id = R.id.prize_layout;
      RelativeLayout prizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (prizeLayout == null) {
        break missingId;
      }

      id = R.id.tab_chat_room;
      LinearLayout tabChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (tabChatRoom == null) {
        break missingId;
      }

      id = R.id.tab_live_info;
      LinearLayout tabLiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabLiveInfo == null) {
        break missingId;
      }

      id = R.id.tab_navigation;
      LinearLayout tabNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigation == null) {
        break missingId;
      }

      id = R.id.tab_res;
      LinearLayout tabRes = ViewBindings.findChildViewById(rootView, id);
      if (tabRes == null) {
        break missingId;
      }

      id = R.id.tab_res_lin;
      View tabResLin = ViewBindings.findChildViewById(rootView, id);
      if (tabResLin == null) {
        break missingId;
      }

      id = R.id.tab_vote;
      LinearLayout tabVote = ViewBindings.findChildViewById(rootView, id);
      if (tabVote == null) {
        break missingId;
      }

      id = R.id.view_btm;
      View viewBtm = ViewBindings.findChildViewById(rootView, id);
      if (viewBtm == null) {
        break missingId;
      }
      // Same pattern as pl_notice: the found view is wrapped in a ViewChatInputBinding.
      ViewChatInputBinding binding_viewBtm = ViewChatInputBinding.bind(viewBtm);

      id = R.id.viewpager;
      SpecialViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the constructor gets the nested bindings,
      // not the raw views, for plNotice and viewBtm.
      return new ActivityPlVideoViewBinding((FrameLayout) rootView, bottomContainer, chatTabTitle,
          fraAll, gifContent, imgPrize, info, initHoldGif, initHoldView, plCollectTips,
          plCollectTipsContent, binding_plNotice, prizeLayout, tabChatRoom, tabLiveInfo,
          tabNavigation, tabRes, tabResLin, tabVote, binding_viewBtm, viewpager);
    }
    // getResourceName turns the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
