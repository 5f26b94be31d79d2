/*
 * Stand-in for androidx.databinding (not served by the registry): inflates or finds a layout's
 * root and hands it to the mapper that knows the layout, which builds the binding.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static final DataBinderMapper mapper = new DataBinderMapperImpl();
  private static DataBindingComponent defaultComponent = null;

  private DataBindingUtil() {
  }

  public static DataBindingComponent getDefaultComponent() {
    return defaultComponent;
  }

  public static void setDefaultComponent(DataBindingComponent component) {
    defaultComponent = component;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
    int before = parent == null ? 0 : parent.getChildCount();
    View view = inflater.inflate(layoutId, parent, parent != null && attachToParent);
    if (parent != null && attachToParent) {
      int added = parent.getChildCount() - before;
      if (added == 1) {
        return bind(component, parent.getChildAt(before), layoutId);
      }
      View[] roots = new View[added];
      for (int i = 0; i < added; i++) {
        roots[i] = parent.getChildAt(before + i);
      }
      return bind(component, roots, layoutId);
    }
    return bind(component, view, layoutId);
  }

  public static <T extends ViewDataBinding> T bind(View root) {
    return bind(root, defaultComponent);
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent component) {
    T binding = getBinding(root);
    if (binding != null) {
      return binding;
    }
    Object tag = root.getTag();
    if (!(tag instanceof String)) {
      throw new IllegalArgumentException("View is not a binding layout");
    }
    int layoutId = mapper.getLayoutId((String) tag);
    if (layoutId == 0) {
      throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }
    return (T) mapper.getDataBinder(component, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root,
      int layoutId) {
    return (T) mapper.getDataBinder(component, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View[] roots,
      int layoutId) {
    return (T) mapper.getDataBinder(component, roots, layoutId);
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T getBinding(View view) {
    return (T) ViewDataBinding.getBinding(view);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    return setContentView(activity, layoutId, defaultComponent);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
      DataBindingComponent component) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    if (content.getChildCount() == 1) {
      return bind(component, content.getChildAt(0), layoutId);
    }
    View[] roots = new View[content.getChildCount()];
    for (int i = 0; i < roots.length; i++) {
      roots[i] = content.getChildAt(i);
    }
    return bind(component, roots, layoutId);
  }
}
