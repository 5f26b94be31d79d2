/*
 * Wraps the photo selector screen's inflated layout so callers reach its ten named child views as
 * typed final fields instead of repeated id lookups. Both inflate overloads turn the layout
 * resource into a view tree and hand it to bind. bind resolves each child by id in a fixed order
 * and builds the instance only once all of them are present. A missing child ends construction
 * with an exception naming its id, so a returned binding never holds a null field.
 */
package com.teltator.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltator.photoselector.R;

public final class ActivityPhotoSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final GridView gridPhotos;

  @NonNull
  public final RelativeLayout includeToolbar;

  @NonNull
  public final RelativeLayout layoutAlbum;

  @NonNull
  public final RelativeLayout layoutBottomBar;

  @NonNull
  public final RelativeLayout layoutMask;

  @NonNull
  public final RelativeLayout layoutPhotos;

  @NonNull
  public final ListView listviewAlbum;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View viewAlbumBg;

  /**
   * Private, so instances come only from bind, which has already checked each child argument
   * against null before calling it.
   */
  private ActivityPhotoSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnComplete, @NonNull GridView gridPhotos,
      @NonNull RelativeLayout includeToolbar, @NonNull RelativeLayout layoutAlbum,
      @NonNull RelativeLayout layoutBottomBar, @NonNull RelativeLayout layoutMask,
      @NonNull RelativeLayout layoutPhotos, @NonNull ListView listviewAlbum,
      @NonNull ProgressBar progress, @NonNull View viewAlbumBg) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.gridPhotos = gridPhotos;
    this.includeToolbar = includeToolbar;
    this.layoutAlbum = layoutAlbum;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutMask = layoutMask;
    this.layoutPhotos = layoutPhotos;
    this.listviewAlbum = listviewAlbum;
    this.progress = progress;
    this.viewAlbumBg = viewAlbumBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // parent; addView below does the attaching, and bind receives that root either way. If
    // attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_photo_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The checks run in declaration order, so if btn_complete and progress were both missing, the
    // exception would name btn_complete only; reordering the lookups changes which id gets
    // reported.
    missingId: {
      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.grid_photos;
      GridView gridPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gridPhotos == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      RelativeLayout includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.layout_album;
      RelativeLayout layoutAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbum == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      RelativeLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_mask;
      RelativeLayout layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.layout_photos;
      RelativeLayout layoutPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotos == null) {
        break missingId;
      }

      id = R.id.listview_album;
      ListView listviewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (listviewAlbum == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.view_album_bg;
      View viewAlbumBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAlbumBg == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a missing child is reported before
      // a root that is not a RelativeLayout could raise ClassCastException.
      return new ActivityPhotoSelectorBinding((RelativeLayout) rootView, btnComplete, gridPhotos,
          includeToolbar, layoutAlbum, layoutBottomBar, layoutMask, layoutPhotos, listviewAlbum,
          progress, viewAlbumBg);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so a missing grid_photos is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
