/*
 * Binds the offline state layout: a back icon, a title, and an empty-state logo and tip text
 * inside a ConstraintLayout root. inflate builds the layout and passes its root to bind. bind
 * finds each child by id and throws with the resource name of the first one it cannot find.
 * emptyContent and getRoot return the same root object.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;

public final class LiveOffliveLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Same object as rootView, because the layout's root is the empty-state container.
   */
  @NonNull
  public final ConstraintLayout emptyContent;

  @NonNull
  public final ImageView emptyLogo;

  @NonNull
  public final TextView emptyTips;

  @NonNull
  public final TextView title;

  private LiveOffliveLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout emptyContent, @NonNull ImageView emptyLogo,
      @NonNull TextView emptyTips, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.emptyContent = emptyContent;
    this.emptyLogo = emptyLogo;
    this.emptyTips = emptyTips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveOffliveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveOffliveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its LayoutParams but not attached there, so the view returned is
    // this layout's root and not the parent.
    View root = inflater.inflate(R.layout.live_offlive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveOffliveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the missing view for
    // the message below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, since lookups search only below
      // rootView. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout emptyContent = (ConstraintLayout) rootView;

      id = R.id.empty_logo;
      ImageView emptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyLogo == null) {
        break missingId;
      }

      id = R.id.empty_tips;
      TextView emptyTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyTips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LiveOffliveLayoutBinding((ConstraintLayout) rootView, back, emptyContent, emptyLogo,
          emptyTips, title);
    }
    // Reached only through a break. The message names the view; for example, it ends in
    // id/empty_tips when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
