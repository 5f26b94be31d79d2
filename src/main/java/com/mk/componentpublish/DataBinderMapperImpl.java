/*
 * Maps this module's three layout resource ids and layout tags to data-binding classes. A layout
 * id is first turned into a local code through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding. getLayoutId runs the reverse path, from a tag to a resource id. Layouts not in the
 * tables give null or 0, and collectDependencies returns two further mappers.
 */
package com.mk.componentpublish;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.componentpublish.databinding.FragmentPublishBindingImpl;
import com.mk.componentpublish.databinding.ItemVideoCoverBindingImpl;
import com.mk.componentpublish.databinding.UploadAudioDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTPUBLISH = 1;

  private static final int LAYOUT_ITEMVIDEOCOVER = 2;

  private static final int LAYOUT_UPLOADAUDIODIALOG = 3;

  /**
   * Maps resource id to local code 1 to 3; SparseIntArray.get returns 0 for a missing key, which
   * the checks for a value above 0 treat as not handled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mk.componentpublish.R.layout.fragment_publish, LAYOUT_FRAGMENTPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mk.componentpublish.R.layout.item_video_cover, LAYOUT_ITEMVIDEOCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mk.componentpublish.R.layout.upload_audio_dialog, LAYOUT_UPLOADAUDIODIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized for the two mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hp.torderio.basemodule.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_video_cover_0" gives R.layout.item_video_cover; an unknown tag gives 0
    // instead of throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_video_cover maps to 2, which builds ItemVideoCoverBindingImpl if the
    // tag matches.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only a handled layout needs a tag; a tag with the wrong text throws
      // IllegalArgumentException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPUBLISH: {
          if ("layout/fragment_publish_0".equals(tag)) {
            return new FragmentPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOCOVER: {
          if ("layout/item_video_cover_0".equals(tag)) {
            return new ItemVideoCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADAUDIODIALOG: {
          if ("layout/upload_audio_dialog_0".equals(tag)) {
            return new UploadAudioDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_audio_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a handled layout, an untagged first view throws; a tagged one still falls through to
    // null, since no case builds a binding from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that getDataBinder
     * compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_publish_0", com.mk.componentpublish.R.layout.fragment_publish);
      sKeys.put("layout/item_video_cover_0", com.mk.componentpublish.R.layout.item_video_cover);
      sKeys.put("layout/upload_audio_dialog_0", com.mk.componentpublish.R.layout.upload_audio_dialog);
    }
  }
}
