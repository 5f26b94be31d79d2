/*
 * View binding for the certificate popup, used on its own through inflate and inside the home page
 * through bind. The constructor finds every child once. rootView and approvalContainer are the
 * same ConstraintLayout: getRoot returns one, and the other is exposed to callers.
 */
package com.hp.torderio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.hp.torderio.R;
import com.mk.module.dashboard.ui.banner.MZBannerView;
import com.mk.module.dashboard.ui.banner.ViewPagerIndicator;

/**
 * Certificate popup of the home page: the certificate pages with their dots, the close, approve and list buttons.
 */
public final class DashboardApprovalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout approvalContainer;

  @NonNull
  public final MZBannerView bannerView;

  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView btnApprove;

  @NonNull
  public final TextView btnApprovalList;

  private DashboardApprovalLayoutBinding(@NonNull View root) {
    // The cast needs the layout's root to be a ConstraintLayout; any other view throws
    // ClassCastException.
    rootView = (ConstraintLayout) root;
    approvalContainer = (ConstraintLayout) root;
    bannerView = root.findViewById(R.id.banner_view);
    indicator = root.findViewById(R.id.indicator);
    ivClose = root.findViewById(R.id.iv_close);
    btnApprove = root.findViewById(R.id.btn_approve);
    btnApprovalList = root.findViewById(R.id.btn_approval_list);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardApprovalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching still gives the root its layout parameters from
    // that parent. The root is added to parent below only when asked.
    View root = inflater.inflate(R.layout.dashboard_approval_layout, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardApprovalLayoutBinding bind(@NonNull View root) {
    // Builds a new binding on each call; nothing is cached on the view.
    return new DashboardApprovalLayoutBinding(root);
  }
}
