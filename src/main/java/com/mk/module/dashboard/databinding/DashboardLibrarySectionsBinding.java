/*
 * Pulls the row's container, RecyclerView and divider view from the inflated root at construction.
 * The binding sets no adapter and holds no data, so the caller must supply both for the grid to
 * show items.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mk.module.dashboard.R;

/**
 * Binding of the library sections row: its grid and bottom line.
 */
public class DashboardLibrarySectionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout librarySectionsLlyt;

  @NonNull
  public final RecyclerView rvLibrarySections;

  /**
   * Typed as a plain View, so the line can be any view class without a cast.
   */
  @NonNull
  public final View librarySectionsBootomLine;

  public DashboardLibrarySectionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    librarySectionsLlyt = root.findViewById(R.id.librarySectionsLlyt);
    rvLibrarySections = root.findViewById(R.id.rvLibrarySections);
    librarySectionsBootomLine = root.findViewById(R.id.librarySectionsBootomLine);
    root.setTag(null);
    setRootTag(root);
  }
}
