/*
 * Only the player area is looked up by id. Afterwards the root's plain tag is cleared and
 * setRootTag attaches this binding to the root, with no observable fields tracked.
 */
package com.mk.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.live.R;

/**
 * Binding of the live detail page: the area the player page is added to.
 */
public abstract class FragmentVideoDetailBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout playerContent;

  protected FragmentVideoDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    playerContent = root.findViewById(R.id.player_content);
    root.setTag(null);
    setRootTag(root);
  }
}
