/*
 * Each view is looked up once by id in the root and kept in a final field. The root's plain tag is
 * then cleared and setRootTag attaches this binding to the root, with no observable fields to
 * track.
 */
package com.mk.live.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.live.R;

/**
 * Binding of the saved-training page: the image grid, the save action and the back button.
 */
public abstract class FragmentTrainSaveBinding extends ViewDataBinding {

  @NonNull
  public final GridView refreshContent;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView btnBack;

  protected FragmentTrainSaveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // refresh_content is a GridView here, while the info page's binding types the same id as a
    // ViewPager.
    refreshContent = root.findViewById(R.id.refresh_content);
    save = root.findViewById(R.id.save);
    btnBack = root.findViewById(R.id.btn_back);
    root.setTag(null);
    setRootTag(root);
  }
}
