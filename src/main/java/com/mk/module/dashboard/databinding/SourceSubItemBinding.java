/*
 * Finds the content frame, the icon, the type text, the body text and the more label of a home
 * page content item, then tags the root so the binding can be retrieved from its view.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of a content item of the home page.
 */
public class SourceSubItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout viewcontent;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView more;

  public SourceSubItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // viewcontent only gives access to the frame; callers place its children.
    viewcontent = root.findViewById(R.id.viewcontent);
    icon = root.findViewById(R.id.icon);
    type = root.findViewById(R.id.type);
    text = root.findViewById(R.id.text);
    more = root.findViewById(R.id.more);
    // Cleared before setRootTag so that the binding stored next is kept.
    root.setTag(null);
    setRootTag(root);
  }
}
