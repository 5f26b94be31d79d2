/*
 * Resolves data-binding objects for the twelve layouts of this module. A static sparse array maps
 * each layout resource id to a local number from 1 to 12. getDataBinder switches on that number,
 * checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching binding class. getLayoutId does the reverse lookup from tag to resource id, and
 * convertBrIdToString maps binding ids to names. collectDependencies supplies two further mappers
 * for the data-binding library to consult as well.
 */
package com.mk.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.live.databinding.FragmentTrainInfoBindingImpl;
import com.mk.live.databinding.FragmentTrainSaveBindingImpl;
import com.mk.live.databinding.FragmentVideoDetailBindingImpl;
import com.mk.live.databinding.FragmentVideoListBindingImpl;
import com.mk.live.databinding.ItemLiveVideoBindingImpl;
import com.mk.live.databinding.PlMediaControllerBindingImpl;
import com.mk.live.databinding.PlMediaControllerTopBindingImpl;
import com.mk.live.databinding.VideoControllerCoverBindingImpl;
import com.mk.live.databinding.VideoControllerVerticalCoverBindingImpl;
import com.mk.live.databinding.VideoErrorCoverBindingImpl;
import com.mk.live.databinding.VideoItemListBindingImpl;
import com.mk.live.databinding.VideoPopupViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_FRAGMENTTRAININFO = 1;

  private static final int LAYOUT_FRAGMENTTRAINSAVE = 2;

  private static final int LAYOUT_FRAGMENTVIDEODETAIL = 3;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 4;

  private static final int LAYOUT_ITEMLIVEVIDEO = 5;

  private static final int LAYOUT_PLMEDIACONTROLLER = 6;

  private static final int LAYOUT_PLMEDIACONTROLLERTOP = 7;

  private static final int LAYOUT_VIDEOCONTROLLERCOVER = 8;

  private static final int LAYOUT_VIDEOCONTROLLERVERTICALCOVER = 9;

  private static final int LAYOUT_VIDEOERRORCOVER = 10;

  private static final int LAYOUT_VIDEOITEMLIST = 11;

  private static final int LAYOUT_VIDEOPOPUPVIEW = 12;

  /**
   * Sized for the twelve entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Keys are resource ids and values are the local numbers declared above; the switch in
    // getDataBinder needs a case for every value put here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train_info, LAYOUT_FRAGMENTTRAININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train_save, LAYOUT_FRAGMENTTRAINSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detail, LAYOUT_FRAGMENTVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_video, LAYOUT_ITEMLIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_media_controller, LAYOUT_PLMEDIACONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pl_media_controller_top, LAYOUT_PLMEDIACONTROLLERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_controller_cover, LAYOUT_VIDEOCONTROLLERCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_controller_vertical_cover, LAYOUT_VIDEOCONTROLLERVERTICALCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_error_cover, LAYOUT_VIDEOERRORCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_item_list, LAYOUT_VIDEOITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_popup_view, LAYOUT_VIDEOPOPUPVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the library's base-adapter mapper and then the base module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hp.torderio.basemodule.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id missing from the table yields 0, skips the switch and falls through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what identifies the layout, so a view without one cannot be matched and is
      // rejected outright.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTRAININFO: {
          // Each case accepts only the one tag string for its layout; a view with the right layout
          // id but a different tag throws instead of returning null.
          if("layout/fragment_train_info_0".equals(tag)) {
            return new FragmentTrainInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_train_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAINSAVE: {
          if("layout/fragment_train_save_0".equals(tag)) {
            return new FragmentTrainSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_train_save is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODETAIL: {
          if("layout/fragment_video_detail_0".equals(tag)) {
            return new FragmentVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLIST: {
          if("layout/fragment_video_list_0".equals(tag)) {
            return new FragmentVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEVIDEO: {
          if("layout/item_live_video_0".equals(tag)) {
            return new ItemLiveVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_video is invalid. Received: " + tag);
        }
        case  LAYOUT_PLMEDIACONTROLLER: {
          if("layout/pl_media_controller_0".equals(tag)) {
            return new PlMediaControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pl_media_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_PLMEDIACONTROLLERTOP: {
          if("layout/pl_media_controller_top_0".equals(tag)) {
            return new PlMediaControllerTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pl_media_controller_top is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCONTROLLERCOVER: {
          if("layout/video_controller_cover_0".equals(tag)) {
            return new VideoControllerCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_controller_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCONTROLLERVERTICALCOVER: {
          if("layout/video_controller_vertical_cover_0".equals(tag)) {
            return new VideoControllerVerticalCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_controller_vertical_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOERRORCOVER: {
          if("layout/video_error_cover_0".equals(tag)) {
            return new VideoErrorCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_error_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEMLIST: {
          if("layout/video_item_list_0".equals(tag)) {
            return new VideoItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPOPUPVIEW: {
          if("layout/video_popup_view_0".equals(tag)) {
            return new VideoPopupViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_popup_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup table; every known id either returns a
    // binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same not-found value the layout table uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, and it maps to "_all"; any other id yields null from the sparse array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked, and a missing tag throws; every
      // path that does not throw returns null, so this overload never creates a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the binding-id-to-name table for convertBrIdToString; as a nested class it is
   * initialized on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag-to-resource-id table for getLayoutId. Each key is the same string getDataBinder compares
     * for that layout, so both tables must be kept in step when a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/fragment_train_info_0", R.layout.fragment_train_info);
      sKeys.put("layout/fragment_train_save_0", R.layout.fragment_train_save);
      sKeys.put("layout/fragment_video_detail_0", R.layout.fragment_video_detail);
      sKeys.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
      sKeys.put("layout/item_live_video_0", R.layout.item_live_video);
      sKeys.put("layout/pl_media_controller_0", R.layout.pl_media_controller);
      sKeys.put("layout/pl_media_controller_top_0", R.layout.pl_media_controller_top);
      sKeys.put("layout/video_controller_cover_0", R.layout.video_controller_cover);
      sKeys.put("layout/video_controller_vertical_cover_0", R.layout.video_controller_vertical_cover);
      sKeys.put("layout/video_error_cover_0", R.layout.video_error_cover);
      sKeys.put("layout/video_item_list_0", R.layout.video_item_list);
      sKeys.put("layout/video_popup_view_0", R.layout.video_popup_view);
    }
  }
}
