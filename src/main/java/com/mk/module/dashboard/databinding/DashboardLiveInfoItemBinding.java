/*
 * Looks up the nine views of a live show row in one pass at construction and keeps them in final
 * fields. With zero tracked fields and no variables, every text, image and lock state is set by
 * the caller. img_lock is also used by the community row binding, but each binding resolves it
 * only within its own root.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of a live show row of the college page.
 */
public class DashboardLiveInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout liveCon;

  @NonNull
  public final ImageView imgLive;

  @NonNull
  public final ImageView imgLiveBg;

  @NonNull
  public final ImageView imgLiving;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLiveCount;

  @NonNull
  public final TextView tvLiveBtn;

  public DashboardLiveInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    liveCon = root.findViewById(R.id.live_con);
    imgLive = root.findViewById(R.id.img_live);
    imgLiveBg = root.findViewById(R.id.img_live_bg);
    imgLiving = root.findViewById(R.id.img_living);
    imgLock = root.findViewById(R.id.img_lock);
    tvLive = root.findViewById(R.id.tv_live);
    tvLiveStatus = root.findViewById(R.id.tv_live_status);
    tvLiveCount = root.findViewById(R.id.tv_live_count);
    tvLiveBtn = root.findViewById(R.id.tv_live_btn);
    // Clears the inflation tag, then registers this binding on the root so it can be looked up
    // from the row view.
    root.setTag(null);
    setRootTag(root);
  }
}
