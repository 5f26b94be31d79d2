/*
 * Gathers the phrase text and the share and cancel buttons of the pass phrase dialog, then tags
 * the root so the dialog's view leads back to this binding.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of the pass phrase dialog: the phrase and its two buttons.
 */
public class DialogMaterialPassphraseBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtPassphrase;

  @NonNull
  public final TextView btnSharePass;

  @NonNull
  public final TextView btnCancel;

  public DialogMaterialPassphraseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Each lookup takes the first match in the tree under root, so each id should occur only once
    // in the layout.
    txtPassphrase = root.findViewById(R.id.txt_passphrase);
    btnSharePass = root.findViewById(R.id.btn_share_pass);
    btnCancel = root.findViewById(R.id.btn_cancel);
    root.setTag(null);
    setRootTag(root);
  }
}
