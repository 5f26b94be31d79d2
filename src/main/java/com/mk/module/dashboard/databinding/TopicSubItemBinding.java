/*
 * Exposes a topic item's icon and more-content text as final fields, found by id once in the
 * inflated root; with zero observed fields, nothing here reacts to data changes.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of a topic item of the home page.
 */
public class TopicSubItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView moreContent;

  public TopicSubItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    icon = root.findViewById(R.id.icon);
    moreContent = root.findViewById(R.id.more_content);
    // The root's tag is cleared first so setRootTag can then mark the root as belonging to this
    // binding.
    root.setTag(null);
    setRootTag(root);
  }
}
