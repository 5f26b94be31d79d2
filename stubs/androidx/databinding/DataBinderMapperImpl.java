/*
 * Stand-in for the app-level mapper that the data binding compiler would write (the compiler is not
 * run here): it joins the app's mapper and the module mappers that it depends on, so that
 * DataBindingUtil finds each layout's binding class.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private final List<DataBinderMapper> mappers = new ArrayList<>();

  public DataBinderMapperImpl() {
    add(new com.hp.torderio.DataBinderMapperImpl());
  }

  private void add(DataBinderMapper mapper) {
    for (DataBinderMapper known : mappers) {
      if (known.getClass() == mapper.getClass()) {
        return;
      }
    }
    mappers.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      add(dependency);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss returns null at once, while androidx's merged mapper first tries to load mapper
    // classes of feature modules added by name and then asks again; this stub never does that.
    for (DataBinderMapper mapper : mappers) {
      ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    for (DataBinderMapper mapper : mappers) {
      ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mappers) {
      int layoutId = mapper.getLayoutId(tag);
      if (layoutId != 0) {
        return layoutId;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mappers) {
      String name = mapper.convertBrIdToString(id);
      if (name != null) {
        return name;
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Arrays.asList(mappers.toArray(new DataBinderMapper[0]));
  }
}
