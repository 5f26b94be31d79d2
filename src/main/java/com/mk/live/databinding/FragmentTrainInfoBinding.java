/*
 * Each view is found once by id in the given root and kept in a final field. The root's plain tag
 * is then cleared, and setRootTag attaches this binding to the root so it can be looked up from
 * that view. The 0 tells the base that no observable fields are tracked.
 */
package com.mk.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mk.live.R;

/**
 * Binding of the training info page: the image pager, the save action and the back button.
 */
public abstract class FragmentTrainInfoBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager refreshContent;

  @NonNull
  public final TextView toSave;

  @NonNull
  public final ImageView btnBack;

  protected FragmentTrainInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    refreshContent = root.findViewById(R.id.refresh_content);
    toSave = root.findViewById(R.id.to_save);
    btnBack = root.findViewById(R.id.btn_back);
    root.setTag(null);
    setRootTag(root);
  }
}
