/*
 * Finds the content frame, the icon, the status text, the viewer count text and the more label of
 * a live show item, then tags the root so the binding can be recovered from its view.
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
 * Binding of a live show item of the home page.
 */
public class LiveItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final TextView more;

  public LiveItemVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The frame is only looked up; callers add any child placed in it.
    content = root.findViewById(R.id.content);
    ivIcon = root.findViewById(R.id.iv_icon);
    tvStatus = root.findViewById(R.id.tv_status);
    tvViewCount = root.findViewById(R.id.tv_view_count);
    more = root.findViewById(R.id.more);
    root.setTag(null);
    setRootTag(root);
  }
}
