/*
 * Looks up a materials tab's content LinearLayout and its RecyclerView once by id, for the tab's
 * fragment.
 */
package com.hp.torderio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hp.torderio.R;

/**
 * Binding of a materials tab: the list of materials.
 */
public class FragmentDashboardMaterialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentDashboardMaterialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    contentView = root.findViewById(R.id.content_view);
    recyclerView = root.findViewById(R.id.recycler_view);
    // Both ids must be in the tab's layout under root. The binding is then recorded on the root
    // view.
    root.setTag(null);
    setRootTag(root);
  }
}
