/*
 * Holds typed references to the views of the video page layout: a video view, tab rows, hold and
 * tip views, a pager, a bottom container and a nested chat input binding. The inflate methods
 * build the layout through a LayoutInflater and hand its root to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one it cannot find. Instances come only from
 * bind, so every field is set once, after all lookups have succeeded. getRoot and fraAll return
 * the same FrameLayout, because the layout's outer frame is the bound root itself.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.mk.live.R;
import com.mk.live.widget.SpecialViewPager;

public final class LayoutVideoViewBinding implements ViewBinding {

  /**
   * The root FrameLayout passed to bind; fraAll points to this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseVideoView VideoView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView chatTabTitle;

  @NonNull
  public final FrameLayout fraAll;

  @NonNull
  public final FrameLayout gifContent;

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

  @NonNull
  public final LinearLayout tabChatRoom;

  @NonNull
  public final LinearLayout tabLiveInfo;

  @NonNull
  public final LinearLayout tabNavigation;

  @NonNull
  public final LinearLayout tabRes;

  @NonNull
  public final View tabResLin;

  @NonNull
  public final LinearLayout tabVote;

  /**
   * Holds the binding made from the included view found under view_btm, not the raw View, so
   * callers reach the chat input's children through it.
   */
  @NonNull
  public final ViewChatInputBinding viewBtm;

  @NonNull
  public final SpecialViewPager viewpager;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private LayoutVideoViewBinding(@NonNull FrameLayout rootView, @NonNull BaseVideoView VideoView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView chatTabTitle,
      @NonNull FrameLayout fraAll, @NonNull FrameLayout gifContent, @NonNull TextView info,
      @NonNull ImageView initHoldGif, @NonNull LinearLayout initHoldView,
      @NonNull TextView plCollectTips, @NonNull LinearLayout plCollectTipsContent,
      @NonNull LinearLayout tabChatRoom, @NonNull LinearLayout tabLiveInfo,
      @NonNull LinearLayout tabNavigation, @NonNull LinearLayout tabRes, @NonNull View tabResLin,
      @NonNull LinearLayout tabVote, @NonNull ViewChatInputBinding viewBtm,
      @NonNull SpecialViewPager viewpager) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.bottomContainer = bottomContainer;
    this.chatTabTitle = chatTabTitle;
    this.fraAll = fraAll;
    this.gifContent = gifContent;
    this.info = info;
    this.initHoldGif = initHoldGif;
    this.initHoldView = initHoldView;
    this.plCollectTips = plCollectTips;
    this.plCollectTipsContent = plCollectTipsContent;
    this.tabChatRoom = tabChatRoom;
    this.tabLiveInfo = tabLiveInfo;
    this.tabNavigation = tabNavigation;
    this.tabRes = tabRes;
    this.tabResLin = tabResLin;
    this.tabVote = tabVote;
    this.viewBtm = viewBtm;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from the parent and
    // still return the inflated root. Attaching inside inflate would return the parent instead,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_video_view, parent, false);
    if (attachToParent) {
      // Attached only after inflation, so the root handed to bind is still the layout's own
      // FrameLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds the id of the missing
    // view.
    int id;
    // Any break leaves this block with id set to the failed lookup. A run where every view is
    // found returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.VideoView;
      BaseVideoView VideoView = ViewBindings.findChildViewById(rootView, id);
      if (VideoView == null) {
        break missingId;
      }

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

      // The outer frame is the root itself, and the lookups search only below rootView, so it is
      // taken by a cast. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout fraAll = (FrameLayout) rootView;

      id = R.id.gif_content;
      FrameLayout gifContent = ViewBindings.findChildViewById(rootView, id);
      if (gifContent == null) {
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
      // The included layout's root is found as a plain View first. It is wrapped in its own
      // binding just below.
      View viewBtm = ViewBindings.findChildViewById(rootView, id);
      if (viewBtm == null) {
        break missingId;
      }
      // The field keeps the result of ViewChatInputBinding.bind rather than the View that was
      // found.
      ViewChatInputBinding binding_viewBtm = ViewChatInputBinding.bind(viewBtm);

      id = R.id.viewpager;
      SpecialViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; it is the same object already
      // stored in fraAll.
      return new LayoutVideoViewBinding((FrameLayout) rootView, VideoView, bottomContainer,
          chatTabTitle, fraAll, gifContent, info, initHoldGif, initHoldView, plCollectTips,
          plCollectTipsContent, tabChatRoom, tabLiveInfo, tabNavigation, tabRes, tabResLin, tabVote,
          binding_viewBtm, viewpager);
    }
    // getResourceName turns the int id into its package:type/name form. For example, a missing
    // tab_vote gives a message that ends in id/tab_vote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
