/*
 * Exposes the card, content frame and icon of a station item as final fields, each found by id
 * once in the inflated root. The 0 given to ViewDataBinding is its count of observed local fields,
 * so nothing here reacts to data changes.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of a guide item of the home page.
 */
public class StationItemViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivIcon;

  public StationItemViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    cardView = root.findViewById(R.id.card_view);
    content = root.findViewById(R.id.content);
    ivIcon = root.findViewById(R.id.iv_icon);
    // Clearing the tag first lets setRootTag store this binding on the root.
    root.setTag(null);
    setRootTag(root);
  }
}
