/*
 * Wraps the item_library_sections layout so callers reach its two image views and one text view as
 * typed fields instead of repeated lookups. Both inflate overloads produce a view and pass it to
 * bind. bind looks up each required child by ID and builds the holder. bind can also wrap a view
 * that was inflated elsewhere, provided the view has the same children.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.module.dashboard.R;

public final class ItemLibrarySectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addTipsIv;

  @NonNull
  public final TextView addTipsNum;

  @NonNull
  public final ImageView ivIcon;

  private ItemLibrarySectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addTipsIv, @NonNull TextView addTipsNum, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.addTipsIv = addTipsIv;
    this.addTipsNum = addTipsNum;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibrarySectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached view, so no parent layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibrarySectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that the parent only supplies layout params and
    // the returned view is the layout root, not the parent. Attaching happens in the next step,
    // and a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_library_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibrarySectionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. Breaking out on the first null therefore
    // leaves id naming the missing view. For example, if addTipsNum is absent, id still holds
    // R.id.addTipsNum when the exception below is built.
    missingId: {
      id = R.id.addTipsIv;
      ImageView addTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (addTipsIv == null) {
        break missingId;
      }

      id = R.id.addTipsNum;
      TextView addTipsNum = ViewBindings.findChildViewById(rootView, id);
      if (addTipsNum == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemLibrarySectionsBinding((RelativeLayout) rootView, addTipsIv, addTipsNum,
          ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
