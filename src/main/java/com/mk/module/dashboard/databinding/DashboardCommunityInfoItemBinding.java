/*
 * Resolves the row's container, background picture and lock icon from the inflated root at
 * construction and exposes them as final fields. Nothing is bound automatically, so whoever holds
 * the binding fills them.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of a community row of the college page: its picture and lock.
 */
public class DashboardCommunityInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conCommunity;

  @NonNull
  public final ImageView communityImgBg;

  @NonNull
  public final ImageView imgLock;

  public DashboardCommunityInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    conCommunity = root.findViewById(R.id.con_community);
    communityImgBg = root.findViewById(R.id.community_img_bg);
    imgLock = root.findViewById(R.id.img_lock);
    // Clears the inflation tag, then registers this binding on the root so it can be looked up
    // from the view later.
    root.setTag(null);
    setRootTag(root);
  }
}
