/*
 * Gathers the home page's views: the refresh layout and app bar, and the user header with its
 * message button and unread-dot animation. It also holds the sections list and the materials
 * title, tabs and pager. The two popups are included layouts, so their ids point at the included
 * roots, and their own bindings find the children beneath them.
 */
package com.hp.torderio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.hp.torderio.R;
import com.hp.torderio.view.TabScrollLayout;
import com.hp.torderio.widget.TopFlagRecyclerView;
import com.mk.widget.refresh.MaterialRefreshLayout;

/**
 * Binding of the home page: the user header, the sections list, the materials tabs, and the certificate and enroll popups.
 */
public class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialRefreshLayout refreshLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final FrameLayout btnMessage;

  @NonNull
  public final ImageView ivUnreadDot;

  @NonNull
  public final ImageView ivUnreadAnimationBg;

  @NonNull
  public final ImageView ivUnreadAnimation;

  @NonNull
  public final ImageView btnService;

  @NonNull
  public final TopFlagRecyclerView recyclerView;

  @NonNull
  public final TextView tvMaterialTitle;

  @NonNull
  public final TextView materialMore;

  @NonNull
  public final TabScrollLayout materialTabs;

  @NonNull
  public final ViewPager materialPager;

  @NonNull
  public final DashboardApprovalLayoutBinding approvalLayout;

  @NonNull
  public final DashboardEnrollLayoutBinding enrollLayout;

  public FragmentDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    refreshLayout = root.findViewById(R.id.refresh_layout);
    appBarLayout = root.findViewById(R.id.app_bar_layout);
    tvUserName = root.findViewById(R.id.dashboard_user_name);
    tvUserStatus = root.findViewById(R.id.dashboard_user_status);
    btnMessage = root.findViewById(R.id.dashboard_message);
    ivUnreadDot = root.findViewById(R.id.iv_unread_dot);
    ivUnreadAnimationBg = root.findViewById(R.id.iv_unread_animation_bg);
    ivUnreadAnimation = root.findViewById(R.id.iv_unread_animation);
    btnService = root.findViewById(R.id.dashboard_service);
    recyclerView = root.findViewById(R.id.recycler_view);
    tvMaterialTitle = root.findViewById(R.id.tv_material_title);
    materialMore = root.findViewById(R.id.material_more);
    materialTabs = root.findViewById(R.id.material_tabs);
    materialPager = root.findViewById(R.id.material_pager);
    // The include's id must sit on the popup's root ConstraintLayout, because bind casts it. A
    // missing id or a different view type fails here, when the page is built.
    approvalLayout = DashboardApprovalLayoutBinding.bind(root.findViewById(R.id.approval_layout));
    // The same rule applies to the enroll popup, whose root must be a FrameLayout.
    enrollLayout = DashboardEnrollLayoutBinding.bind(root.findViewById(R.id.enroll_layout));
    root.setTag(null);
    // setRootTag records only this binding on the root; the two popup bindings are reached through
    // its fields.
    setRootTag(root);
  }
}
