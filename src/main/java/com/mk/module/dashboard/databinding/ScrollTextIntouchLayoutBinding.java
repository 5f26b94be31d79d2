/*
 * Holds the two line texts of the scrolling notice and offers inflate helpers that build the
 * binding through DataBindingUtil, which picks the concrete class for the layout.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of the two alternating lines of the scrolling notice.
 */
public class ScrollTextIntouchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCatalog1;

  @NonNull
  public final TextView txtCatalog2;

  public ScrollTextIntouchLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    txtCatalog1 = root.findViewById(R.id.txt_catalog1);
    txtCatalog2 = root.findViewById(R.id.txt_catalog2);
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static ScrollTextIntouchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout width and height attributes are not turned into layout
    // params, so the caller must size the view when adding it to a container.
    return DataBindingUtil.inflate(inflater, R.layout.scroll_text_intouch_layout, null, false);
  }

  @NonNull
  public static ScrollTextIntouchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaches the root to parent only when attachToParent is true; a non-null parent still
    // supplies the layout params either way.
    return DataBindingUtil.inflate(inflater, R.layout.scroll_text_intouch_layout, parent, attachToParent);
  }
}
