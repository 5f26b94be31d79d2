/*
 * Stand-in for the binding that the data binding compiler writes for the file share dialog of the
 * maker's JS library module (com.hp.jslib, not fetched): the views the dialog reads, looked up by
 * the ids its click handler compares.
 */
package com.hp.jslib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.jslib.R;

public class DialogFileShareViewBinding extends ViewDataBinding {

  @NonNull
  public final View btnClose;

  @NonNull
  public final View btnCancel;

  @NonNull
  public final View btnSave;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final RecyclerView rvApps;

  public DialogFileShareViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    btnClose = root.findViewById(R.id.share_cancel_button);
    btnCancel = root.findViewById(R.id.file_share_btn_cancel);
    btnSave = root.findViewById(R.id.file_share_btn_ok);
    ivCover = root.findViewById(R.id.file_share_cover);
    tvFileName = root.findViewById(R.id.file_share_name);
    tvFileInfo = root.findViewById(R.id.file_share_info);
    rvApps = root.findViewById(R.id.file_share_apps);
    root.setTag(null);
    setRootTag(root);
  }
}
