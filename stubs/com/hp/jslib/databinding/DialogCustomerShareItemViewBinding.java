/*
 * Stand-in for the binding that the data binding compiler writes for a row of the share chooser
 * of the maker's JS library module (com.hp.jslib, not fetched): the app's icon and label.
 */
package com.hp.jslib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.jslib.R;

public class DialogCustomerShareItemViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareText;

  public DialogCustomerShareItemViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    shareIcon = root.findViewById(R.id.share_icon);
    shareText = root.findViewById(R.id.share_text);
    root.setTag(null);
    setRootTag(root);
  }
}
