/*
 * Gathers the title, the editable text, the length label and both buttons of the text edit dialog,
 * and tags the root so the binding can be looked up later.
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
 * Binding of the text edit dialog of the e-card: title, the text, its length and the buttons.
 */
public class DialogTagEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final EditText txtContent;

  @NonNull
  public final TextView wordSize;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  public DialogTagEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    txtTitle = root.findViewById(R.id.txt_title);
    // Only the EditText is kept; keeping wordSize in step with its length needs a text watcher
    // added by callers, because this binding registers none.
    txtContent = root.findViewById(R.id.txt_content);
    wordSize = root.findViewById(R.id.word_size);
    btnCancel = root.findViewById(R.id.btn_cancel);
    btnConfirm = root.findViewById(R.id.btn_confirm);
    root.setTag(null);
    setRootTag(root);
  }
}
