/*
 * Finds the total amount text, the team link text and the description icon in the retail amount
 * card, then tags the root so the binding can be retrieved from its view.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of this month's retail amount card.
 */
public class DashboardThisMonthTotalRetailAmountBinding extends ViewDataBinding {
  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView jumpTeamtv;

  @NonNull
  public final ImageView descriptionIv;

  public DashboardThisMonthTotalRetailAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    totalAmountTv = root.findViewById(R.id.totalAmountTv);
    jumpTeamtv = root.findViewById(R.id.jumpTeamtv);
    descriptionIv = root.findViewById(R.id.descriptionIv);
    root.setTag(null);
    setRootTag(root);
  }
}
