/*
 * Looks up the hint dialog's title and its left and right buttons once by id, and keeps them for
 * the dialog to fill and click.
 */
package com.hp.torderio.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hp.torderio.R;

/**
 * Binding of the hint dialog: its title and two buttons.
 */
public class DialogHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  public DialogHintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    tvTitle = root.findViewById(R.id.tv_title);
    btnLeft = root.findViewById(R.id.btn_left);
    btnRight = root.findViewById(R.id.btn_right);
    // The plain tag is cleared and the binding is recorded on the root. Each id must exist under
    // root, or its field is null.
    root.setTag(null);
    setRootTag(root);
  }
}
