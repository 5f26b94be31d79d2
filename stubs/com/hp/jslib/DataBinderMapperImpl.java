/*
 * Stand-in for the mapper that the data binding compiler writes for the maker's JS library module
 * (com.hp.jslib, not fetched): its two binding layouts, the file share dialog and a row of its app
 * list.
 */
package com.hp.jslib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.jslib.databinding.DialogCustomerShareItemViewBinding;
import com.hp.jslib.databinding.DialogFileShareViewBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.dialog_file_share_view) {
      return new DialogFileShareViewBinding(component, view);
    } else if (layoutId == R.layout.dialog_customer_share_item_view) {
      return new DialogCustomerShareItemViewBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/dialog_file_share_view_0".equals(tag)) {
      return R.layout.dialog_file_share_view;
    } else if ("layout/dialog_customer_share_item_view_0".equals(tag)) {
      return R.layout.dialog_customer_share_item_view;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return id == 0 ? "_all" : null;
  }
}
