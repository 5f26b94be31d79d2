/*
 * The six views are found once by id in the inflated root and kept in final fields. The root's
 * plain tag is then cleared and setRootTag attaches this binding to the root. The 0 passed to the
 * base means no observable fields are tracked.
 */
package com.mk.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mk.live.R;
import com.mk.widget.refresh.MaterialRefreshLayout;

/**
 * Binding of the live list page: its action bar (back, title, refresh) and the refreshable list.
 */
public abstract class FragmentVideoListBinding extends ViewDataBinding {

  @NonNull
  public final View actionBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView webTitle;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final MaterialRefreshLayout refreshContent;

  @NonNull
  public final RecyclerView list;

  protected FragmentVideoListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    actionBar = root.findViewById(R.id.action_bar);
    btnBack = root.findViewById(R.id.btn_back);
    webTitle = root.findViewById(R.id.web_title);
    refreshBtn = root.findViewById(R.id.refresh_btn);
    // VideoListViewModel drives the refresh and load-more state of this layout through this field.
    refreshContent = root.findViewById(R.id.refresh_content);
    list = root.findViewById(R.id.list);
    root.setTag(null);
    setRootTag(root);
  }
}
