/*
 * Gathers every interactive view of the material share dialog from one inflated root: the poster
 * pager, the recommendation section with its own nested binding and list, and the row of share,
 * save and cancel buttons. Views are looked up once in the constructor and kept in final fields,
 * so callers attach listeners and adapters to them. The root is then tagged so the binding can be
 * recovered from the dialog's view.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.mk.module.dashboard.R;

/**
 * Binding of the material share dialog: the poster pager, the recommended texts and the share buttons.
 */
public class DialogMaterialShareBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ViewPager bannerPics;

  @NonNull
  public final LinearLayout layRecommend;

  @NonNull
  public final TextView btnRecTitle;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ItemShareRecommendBinding includeRecommend;

  @NonNull
  public final RecyclerView rcyRecommends;

  @NonNull
  public final TextView btnMoments;

  @NonNull
  public final TextView btnMini;

  @NonNull
  public final TextView btnRcapp;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnCancel;

  public DialogMaterialShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    relView = root.findViewById(R.id.rel_view);
    llContent = root.findViewById(R.id.llContent);
    bannerPics = root.findViewById(R.id.banner_pics);
    layRecommend = root.findViewById(R.id.lay_recommend);
    btnRecTitle = root.findViewById(R.id.btn_rec_title);
    btnMore = root.findViewById(R.id.btn_more);
    // The included layout gets its own binding, built from the include's root view; its inner
    // views are reached through includeRecommend rather than as fields here, and the include must
    // carry this id.
    includeRecommend = ItemShareRecommendBinding.bind(root.findViewById(R.id.include_recommend));
    rcyRecommends = root.findViewById(R.id.rcy_recommends);
    btnMoments = root.findViewById(R.id.btn_moments);
    btnMini = root.findViewById(R.id.btn_mini);
    btnRcapp = root.findViewById(R.id.btn_rcapp);
    btnSave = root.findViewById(R.id.btn_save);
    btnCancel = root.findViewById(R.id.btn_cancel);
    root.setTag(null);
    setRootTag(root);
  }
}
