/*
 * Maps layout resource ids and view tags to the binding classes for three layouts, so the data
 * binding library can build a binding for an inflated view. The static layoutIds table turns a
 * global layout id into a local constant from 1 to 3. getDataBinder switches on that constant and
 * checks the root view's tag before it constructs the matching binding class. getLayoutId goes the
 * other way, from a tag string back to a global layout id, through InnerLayoutIdLookup. Unknown
 * layouts give null or 0, and collectDependencies lists the library's base-adapters mapper as one
 * further mapper.
 */
package com.hp.torderio.basemodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.torderio.basemodule.databinding.ActivityAdBindingImpl;
import com.hp.torderio.basemodule.databinding.DialogReportViewBindingImpl;
import com.hp.torderio.basemodule.databinding.ItemDownloadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * reserved to mean the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYAD = 1;

  private static final int LAYOUT_DIALOGREPORTVIEW = 2;

  private static final int LAYOUT_ITEMDOWNLOAD = 3;

  /**
   * The capacity of 3 matches the three entries put below; it is only an initial size, not a
   * limit.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(LayoutIds.activity_ad, LAYOUT_ACTIVITYAD);
    layoutIds.put(LayoutIds.dialog_report_view, LAYOUT_DIALOGREPORTVIEW);
    layoutIds.put(LayoutIds.item_download, LAYOUT_ITEMDOWNLOAD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns exactly one dependency, the library's base-adapters mapper, in a list sized for that
    // single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only BR id 0 has a name, "_all"; SparseArray.get returns null for any other id.
    return BrNameLookup.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layoutId reads back as 0 here, which skips the whole switch and falls through to
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Once the layout id has matched, a missing tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: LayoutIds.item_download maps to 3, so case 3 builds ItemDownloadBindingImpl when
      // the tag equals "layout/item_download_0" and throws IllegalArgumentException for any other
      // tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAD: {
          if("layout/activity_ad_0".equals(tag)) {
            return new ActivityAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTVIEW: {
          if("layout/dialog_report_view_0".equals(tag)) {
            return new DialogReportViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOAD: {
          if("layout/item_download_0".equals(tag)) {
            return new ItemDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is checked, and for a mapped layout it must carry a tag; after that check the
    // method returns null for every layout id.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder class, so the map is filled only when getLayoutId first reads it; its keys are the same
   * tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_ad_0", LayoutIds.activity_ad);
      sKeys.put("layout/dialog_report_view_0", LayoutIds.dialog_report_view);
      sKeys.put("layout/item_download_0", LayoutIds.item_download);
    }
  }

  /**
   * Holds a name for BR id 0 only.
   */
  private static class BrNameLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }
}
