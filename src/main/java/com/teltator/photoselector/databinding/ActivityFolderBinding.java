/*
 * Binds the activity_folder layout, exposing its ListView and a nested IncludeToolbarBinding for
 * the included toolbar. Inflation flows into bind, which resolves the include first and then the
 * list, failing with the first id it cannot find.
 */
package com.teltator.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltator.photoselector.R;

public final class ActivityFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final ListView listFolder;

  private ActivityFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeToolbarBinding includeToolbar, @NonNull ListView listFolder) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.listFolder = listFolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so that bind always receives the layout's own root rather
    // than the parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // The include is looked up as a plain View because its own children are bound separately by
      // IncludeToolbarBinding.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // This runs before list_folder is checked, so anything IncludeToolbarBinding.bind throws
      // comes before a missing list can be reported.
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.list_folder;
      ListView listFolder = ViewBindings.findChildViewById(rootView, id);
      if (listFolder == null) {
        break missingId;
      }

      return new ActivityFolderBinding((RelativeLayout) rootView, binding_includeToolbar,
          listFolder);
    }
    // If include_toolbar resolves but list_folder does not, id is R.id.list_folder at this point
    // and its resource name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
