/*
 * Looks up the banner and the right-hand image in an inflated small shop row, then tags the root
 * so the binding can later be found from that view.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;
import com.mk.module.dashboard.ui.widget.banner.HomeConvenientBannerRight;

/**
 * Binding of a small shop row: the banner on the left and the picture on the right.
 */
public class DashboardSmallShopItemBinding extends ViewDataBinding {
  @NonNull
  public final HomeConvenientBannerRight banner;

  @NonNull
  public final ImageView rightIV;

  /**
   * Passes 0 as the count of observed local fields, since nothing in the row is watched for
   * changes.
   */
  public DashboardSmallShopItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    banner = root.findViewById(R.id.banner);
    rightIV = root.findViewById(R.id.rightIV);
    root.setTag(null);
    setRootTag(root);
  }
}
