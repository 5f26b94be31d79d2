/*
 * Built once for each inflated row. The four views are found by id in that row's root and kept, so
 * rebinding a row needs no further lookups. The root tag is cleared and then set to this binding,
 * and no observable fields are tracked.
 */
package com.mk.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.live.R;

/**
 * Binding of one row of the live list: cover, status label, view count and title.
 */
public abstract class ItemLiveVideoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final TextView tvTitle;

  protected ItemLiveVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    ivIcon = root.findViewById(R.id.iv_icon);
    tvStatus = root.findViewById(R.id.tv_status);
    tvViewCount = root.findViewById(R.id.tv_view_count);
    tvTitle = root.findViewById(R.id.tv_title);
    root.setTag(null);
    setRootTag(root);
  }
}
