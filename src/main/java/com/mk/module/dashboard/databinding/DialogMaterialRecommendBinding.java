/*
 * Collects the back icon, the title text and the recommendation list of the recommend dialog, and
 * tags the root so the binding can be fetched from the dialog view.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mk.module.dashboard.R;

/**
 * Binding of the recommended texts dialog.
 */
public class DialogMaterialRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnRecTitle;

  @NonNull
  public final RecyclerView rcyRecommends;

  public DialogMaterialRecommendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    btnBack = root.findViewById(R.id.btn_back);
    btnRecTitle = root.findViewById(R.id.btn_rec_title);
    // Only the RecyclerView itself is found here; the caller must set its adapter and layout
    // manager before any items appear.
    rcyRecommends = root.findViewById(R.id.rcy_recommends);
    root.setTag(null);
    setRootTag(root);
  }
}
