/*
 * There are two ways in. The static inflate methods go through DataBindingUtil, which builds the
 * binding for this layout, while the public constructor takes a root that is already inflated and
 * caches nineteen views from it. The views form three groups: the background image; the to-do row,
 * with three slots each made of a frame, an icon, a label and a count; and the festival block,
 * with a date, a name and a countdown image and text. Nothing is bound automatically, so the
 * caller decides which group is visible and fills every text and image.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of a page of the small shop banner: the shop picture, the three to-do slots or the festival countdown.
 */
public class DashboardSmallShopBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final LinearLayout todoLL;

  /**
   * Slots are numbered 0 to 2, and each suffix ties a frame to the icon, label and count with the
   * same number.
   */
  @NonNull
  public final FrameLayout todoFL0;

  @NonNull
  public final ImageView todoIV0;

  @NonNull
  public final TextView todoTV0;

  @NonNull
  public final TextView todoCountTV0;

  @NonNull
  public final FrameLayout todoFL1;

  @NonNull
  public final ImageView todoIV1;

  @NonNull
  public final TextView todoTV1;

  @NonNull
  public final TextView todoCountTV1;

  @NonNull
  public final FrameLayout todoFL2;

  @NonNull
  public final ImageView todoIV2;

  @NonNull
  public final TextView todoTV2;

  @NonNull
  public final TextView todoCountTV2;

  @NonNull
  public final ConstraintLayout festivalCL;

  @NonNull
  public final TextView festivalDateTV;

  @NonNull
  public final TextView festivalNameTV;

  @NonNull
  public final ImageView festivalCountdownIV;

  @NonNull
  public final TextView festivalCountdownTV;

  /**
   * Every field is final and set only here, so the same view objects serve for the binding's whole
   * life; an id missing from the layout would leave its field null.
   */
  public DashboardSmallShopBannerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    bgIV = root.findViewById(R.id.bgIV);
    todoLL = root.findViewById(R.id.todoLL);
    todoFL0 = root.findViewById(R.id.todoFL0);
    todoIV0 = root.findViewById(R.id.todoIV0);
    todoTV0 = root.findViewById(R.id.todoTV0);
    todoCountTV0 = root.findViewById(R.id.todoCountTV0);
    todoFL1 = root.findViewById(R.id.todoFL1);
    todoIV1 = root.findViewById(R.id.todoIV1);
    todoTV1 = root.findViewById(R.id.todoTV1);
    todoCountTV1 = root.findViewById(R.id.todoCountTV1);
    todoFL2 = root.findViewById(R.id.todoFL2);
    todoIV2 = root.findViewById(R.id.todoIV2);
    todoTV2 = root.findViewById(R.id.todoTV2);
    todoCountTV2 = root.findViewById(R.id.todoCountTV2);
    festivalCL = root.findViewById(R.id.festivalCL);
    festivalDateTV = root.findViewById(R.id.festivalDateTV);
    festivalNameTV = root.findViewById(R.id.festivalNameTV);
    festivalCountdownIV = root.findViewById(R.id.festivalCountdownIV);
    festivalCountdownTV = root.findViewById(R.id.festivalCountdownTV);
    root.setTag(null);
    setRootTag(root);
  }

  /**
   * Inflates with no parent, so the layout attributes on the root in the XML are not applied to
   * any container until the view is added somewhere.
   */
  @NonNull
  public static DashboardSmallShopBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dashboard_small_shop_banner_item, null, false);
  }

  /**
   * Takes the same route as the one-argument form but passes parent and attachToParent through;
   * the generic result of DataBindingUtil.inflate is returned as this class.
   */
  @NonNull
  public static DashboardSmallShopBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.dashboard_small_shop_banner_item, parent, attachToParent);
  }
}
