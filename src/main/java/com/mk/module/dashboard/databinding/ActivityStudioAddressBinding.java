/*
 * Finds the title bar, region picker text and address input once, at construction, in a root that
 * is already inflated, and keeps them in final fields. The binding has no variables or observable
 * fields, so nothing here is ever rebound.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of the studio address page: title bar, the region picker and the address line.
 */
public class ActivityStudioAddressBinding extends ViewDataBinding {
  @NonNull
  public final ActivityTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final EditText edAddressInfo;

  public ActivityStudioAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The included title bar gets its own nested binding; if the id were missing, bind would
    // receive null and fail on its first findViewById.
    titleBar = ActivityTitleBarBinding.bind(root.findViewById(R.id.title_bar));
    tvSelect = root.findViewById(R.id.tv_select);
    edAddressInfo = root.findViewById(R.id.ed_address_info);
    // Removes the tag that inflation left on the root, then stores this binding on the root so the
    // binding can later be looked up from the view.
    root.setTag(null);
    setRootTag(root);
  }
}
