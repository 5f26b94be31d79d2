/*
 * Binds the fra_live_chat_room layout to typed fields: inflate creates the layout unattached and
 * may add it to a parent, and bind finds by id the empty-state image, the message RecyclerView and
 * its container, two MaterialRefreshLayout instances and a text view. The root LinearLayout is
 * exposed both through getRoot and as llAll. The first child that cannot be found stops the search
 * and raises a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;
import com.mk.widget.refresh.MaterialRefreshLayout;

public final class FraLiveChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final RelativeLayout messageListLay;

  @NonNull
  public final MaterialRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialRefreshLayout swipeRefreshLayoutEmptyView;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances exist only once bind has found every required child.
   */
  private FraLiveChatRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull LinearLayout llAll, @NonNull RecyclerView messageList,
      @NonNull RelativeLayout messageListLay, @NonNull MaterialRefreshLayout swipeRefresh,
      @NonNull MaterialRefreshLayout swipeRefreshLayoutEmptyView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.llAll = llAll;
    this.messageList = messageList;
    this.messageListLay = messageListLay;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshLayoutEmptyView = swipeRefreshLayoutEmptyView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step; parent must then be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fra_live_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraLiveChatRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing child; with
    // img_empty present but message_list absent, the exception names message_list.
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      // The root serves as llAll without a lookup, and this cast requires rootView to be a
      // LinearLayout.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.message_list_lay;
      RelativeLayout messageListLay = ViewBindings.findChildViewById(rootView, id);
      if (messageListLay == null) {
        break missingId;
      }

      // The two refresh layouts are looked up separately, under swipeRefresh and
      // swipeRefreshLayout_emptyView, and both must be present.
      id = R.id.swipeRefresh;
      MaterialRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_emptyView;
      MaterialRefreshLayout swipeRefreshLayoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new FraLiveChatRoomBinding((LinearLayout) rootView, imgEmpty, llAll, messageList,
          messageListLay, swipeRefresh, swipeRefreshLayoutEmptyView, tvContent);
    }
    // getResourceName turns the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
