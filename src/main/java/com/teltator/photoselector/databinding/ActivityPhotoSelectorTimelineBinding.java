/*
 * Binds the timeline variant of the photo selector layout, exposing twenty-four views as typed
 * final fields over a RelativeLayout root. These include several buttons and text views, the album
 * list, the photo grid and a progress bar. The inflate overloads build the view tree and pass it
 * to bind, which looks each child up by id in declaration order. bind constructs the binding only
 * after every child is found; the first absent id stops construction with an exception naming it.
 * Unlike the other screen binding here, one public field, acContent, is the root itself rather
 * than a looked-up child.
 */
package com.teltator.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltator.photoselector.R;

public final class ActivityPhotoSelectorTimelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView: bind assigns both from the one root view, so acContent
   * and getRoot() always return the identical RelativeLayout.
   */
  @NonNull
  public final RelativeLayout acContent;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final GridView gridPhotos;

  @NonNull
  public final RelativeLayout layoutAlbum;

  @NonNull
  public final RelativeLayout layoutBottomBar;

  @NonNull
  public final RelativeLayout layoutLimitTips;

  @NonNull
  public final RelativeLayout layoutMask;

  @NonNull
  public final RelativeLayout layoutPhotos;

  @NonNull
  public final RelativeLayout layoutToolBar;

  @NonNull
  public final TextView limitTips;

  @NonNull
  public final LinearLayout linOutBottom;

  @NonNull
  public final ListView listviewAlbum;

  @NonNull
  public final RelativeLayout previewContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressTips;

  @NonNull
  public final TextView txtSelectCount;

  @NonNull
  public final TextView txtSendPhoto;

  @NonNull
  public final TextView txtSendVideo;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed only as View, so callers get just the base View API from it unless they cast it
   * themselves.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewAlbumBg;

  /**
   * Takes twenty-five arguments by position, and many share a type, such as the eleven TextViews.
   * If two are swapped in the call in bind, the code still compiles but binds the wrong views, so
   * the argument order here and in that call must stay in step.
   */
  private ActivityPhotoSelectorTimelineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acContent, @NonNull TextView btnComplete, @NonNull TextView btnLeft,
      @NonNull TextView btnPreview, @NonNull TextView btnRight, @NonNull GridView gridPhotos,
      @NonNull RelativeLayout layoutAlbum, @NonNull RelativeLayout layoutBottomBar,
      @NonNull RelativeLayout layoutLimitTips, @NonNull RelativeLayout layoutMask,
      @NonNull RelativeLayout layoutPhotos, @NonNull RelativeLayout layoutToolBar,
      @NonNull TextView limitTips, @NonNull LinearLayout linOutBottom,
      @NonNull ListView listviewAlbum, @NonNull RelativeLayout previewContent,
      @NonNull ProgressBar progress, @NonNull TextView progressTips,
      @NonNull TextView txtSelectCount, @NonNull TextView txtSendPhoto,
      @NonNull TextView txtSendVideo, @NonNull TextView txtTitle, @NonNull View view,
      @NonNull View viewAlbumBg) {
    this.rootView = rootView;
    this.acContent = acContent;
    this.btnComplete = btnComplete;
    this.btnLeft = btnLeft;
    this.btnPreview = btnPreview;
    this.btnRight = btnRight;
    this.gridPhotos = gridPhotos;
    this.layoutAlbum = layoutAlbum;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutLimitTips = layoutLimitTips;
    this.layoutMask = layoutMask;
    this.layoutPhotos = layoutPhotos;
    this.layoutToolBar = layoutToolBar;
    this.limitTips = limitTips;
    this.linOutBottom = linOutBottom;
    this.listviewAlbum = listviewAlbum;
    this.previewContent = previewContent;
    this.progress = progress;
    this.progressTips = progressTips;
    this.txtSelectCount = txtSelectCount;
    this.txtSendPhoto = txtSendPhoto;
    this.txtSendVideo = txtSendVideo;
    this.txtTitle = txtTitle;
    this.view = view;
    this.viewAlbumBg = viewAlbumBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSelectorTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: layout params are not resolved against a container and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSelectorTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches afterwards with addView, so the returned
    // root is always the layout's own view. A true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_photo_selector_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSelectorTimelineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout raises
      // ClassCastException at once, ahead of any missing-id report. The root is not searched for
      // as a child; it directly becomes acContent.
      RelativeLayout acContent = (RelativeLayout) rootView;

      // Lookups follow the field declaration order. If btn_left and txt_title were both absent,
      // the message would name btn_left, because the break happens at the first null.
      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.grid_photos;
      GridView gridPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gridPhotos == null) {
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

      id = R.id.layout_limit_tips;
      RelativeLayout layoutLimitTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutLimitTips == null) {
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

      id = R.id.layout_tool_bar;
      RelativeLayout layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }

      id = R.id.limit_tips;
      TextView limitTips = ViewBindings.findChildViewById(rootView, id);
      if (limitTips == null) {
        break missingId;
      }

      // Refers to the id by its mixed-case resource name linOut_bottom; if that id is renamed in
      // the layout, this reference must change with it or the build fails on the missing R.id
      // constant.
      id = R.id.linOut_bottom;
      LinearLayout linOutBottom = ViewBindings.findChildViewById(rootView, id);
      if (linOutBottom == null) {
        break missingId;
      }

      id = R.id.listview_album;
      ListView listviewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (listviewAlbum == null) {
        break missingId;
      }

      id = R.id.preview_content;
      RelativeLayout previewContent = ViewBindings.findChildViewById(rootView, id);
      if (previewContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_tips;
      TextView progressTips = ViewBindings.findChildViewById(rootView, id);
      if (progressTips == null) {
        break missingId;
      }

      id = R.id.txt_select_count;
      TextView txtSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectCount == null) {
        break missingId;
      }

      id = R.id.txt_send_photo;
      TextView txtSendPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtSendPhoto == null) {
        break missingId;
      }

      id = R.id.txt_send_video;
      TextView txtSendVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtSendVideo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The id is literally named view; it is checked for null like every other child, so its
      // absence stops construction just the same.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_album_bg;
      View viewAlbumBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAlbumBg == null) {
        break missingId;
      }

      // rootView is cast again here, but it is the same object as acContent, so the first two
      // constructor arguments are one view.
      return new ActivityPhotoSelectorTimelineBinding((RelativeLayout) rootView, acContent,
          btnComplete, btnLeft, btnPreview, btnRight, gridPhotos, layoutAlbum, layoutBottomBar,
          layoutLimitTips, layoutMask, layoutPhotos, layoutToolBar, limitTips, linOutBottom,
          listviewAlbum, previewContent, progress, progressTips, txtSelectCount, txtSendPhoto,
          txtSendVideo, txtTitle, view, viewAlbumBg);
    }
    // Resolves the last id assigned before the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
