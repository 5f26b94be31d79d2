/*
 * Finds the QR image and the close icon of the QR dialog, then tags the root so the binding can be
 * retrieved from that view.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mk.module.dashboard.R;

/**
 * Binding of the check-in QR code dialog.
 */
public class DialogQrViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView imgClose;

  public DialogQrViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Only the view is kept; the caller has to set any QR bitmap on it.
    imgQr = root.findViewById(R.id.img_qr);
    imgClose = root.findViewById(R.id.img_close);
    root.setTag(null);
    setRootTag(root);
  }
}
