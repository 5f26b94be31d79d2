/*
 * Caches the card's ten views from the inflated root at construction and keeps them in final
 * fields. The binding has no variables or observable fields, so whichever state is shown and every
 * text in it are set by the code that holds the binding. Views of both states are found here
 * whichever one is visible.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of the income target card: the "set a target" image, or the target figures with their labels and the eye that hides them.
 */
public class DashboardIncomeTargetScrollBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rlNotSetIv;

  @NonNull
  public final RelativeLayout rlSetTarget;

  @NonNull
  public final ImageView targetIv;

  @NonNull
  public final ImageView ivHideMoney;

  @NonNull
  public final TextView tvTargetDes;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvCurrentDes;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvSalonDes;

  @NonNull
  public final TextView tvSalon;

  public DashboardIncomeTargetScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Every lookup runs even for a view that is hidden at the time; an id absent from the layout
    // would leave its field null despite the NonNull mark.
    rlNotSetIv = root.findViewById(R.id.rlNotSetIv);
    rlSetTarget = root.findViewById(R.id.rlSetTarget);
    targetIv = root.findViewById(R.id.targetIv);
    ivHideMoney = root.findViewById(R.id.ivHideMoney);
    tvTargetDes = root.findViewById(R.id.tvTargetDes);
    tvTarget = root.findViewById(R.id.tvTarget);
    tvCurrentDes = root.findViewById(R.id.tvCurrentDes);
    tvCurrent = root.findViewById(R.id.tvCurrent);
    tvSalonDes = root.findViewById(R.id.tvSalonDes);
    tvSalon = root.findViewById(R.id.tvSalon);
    // Removes the inflation tag before the binding is registered on the root, so the root carries
    // only the binding.
    root.setTag(null);
    setRootTag(root);
  }
}
