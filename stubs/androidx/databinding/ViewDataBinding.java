/*
 * Stand-in for androidx.databinding (not served by the registry): the base of the tree's generated
 * bindings. It collects the views of a bound layout from their tags and ids (mapBindings), keeps
 * the binding on its root, and runs the generated executeBindings when a rebind is requested.
 * Bindings written by hand for layouts without variables look their views up themselves and
 * override nothing.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding implements ViewBinding {
  /**
   * Bindings are remembered in a static weak map keyed by view. androidx keeps each binding in the
   * view's own tag under R.id.dataBinding instead, so getTag(R.id.dataBinding) gives null in this
   * stub.
   */
  private static final Map<View, ViewDataBinding> bindings = new WeakHashMap<>();
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  private final View root;
  protected final DataBindingComponent mBindingComponent;
  private ViewDataBinding containingBinding;
  private LifecycleOwner lifecycleOwner;
  private boolean pendingRebind;
  private final Runnable rebind = () -> {
    synchronized (this) {
      pendingRebind = false;
    }
    executePendingBindings();
  };

  /**
   * localFieldCount is ignored here. androidx allocates one listener slot per observed field, but
   * nothing in this stub calls onFieldChange when a field changes.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this.mBindingComponent = (DataBindingComponent) bindingComponent;
    this.root = root;
  }

  public static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }

  @SuppressWarnings("unchecked")
  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  static ViewDataBinding getBinding(View view) {
    return view == null ? null : bindings.get(view);
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] result = new Object[numBindings];
    mapBindings(bindingComponent, root, result, includes, viewsWithIds, true);
    return result;
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] result = new Object[numBindings];
    for (View root : roots) {
      mapBindings(bindingComponent, root, result, includes, viewsWithIds, true);
    }
    return result;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] result, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) {
      return;
    }
    Object tag = view.getTag();
    String tagName = tag instanceof String ? (String) tag : null;
    boolean bound = false;
    int indexInIncludes = -1;
    if (isRoot && tagName != null && tagName.startsWith("layout")) {
      int index = trailingNumber(tagName);
      if (index >= 0) {
        if (result[index] == null) {
          result[index] = view;
        }
        indexInIncludes = includes == null ? -1 : index;
        bound = true;
      }
    } else if (tagName != null && tagName.startsWith("binding_")) {
      int index = Integer.parseInt(tagName.substring("binding_".length()));
      if (result[index] == null) {
        result[index] = view;
      }
      indexInIncludes = includes == null ? -1 : index;
      bound = true;
    }
    if (!bound && viewsWithIds != null && view.getId() != View.NO_ID) {
      int index = viewsWithIds.get(view.getId(), -1);
      if (index >= 0 && result[index] == null) {
        result[index] = view;
      }
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (indexInIncludes >= 0 && includes.layouts[indexInIncludes] != null
          && child.getTag() instanceof String) {
        String childTag = (String) child.getTag();
        if (childTag.startsWith("layout/") && childTag.endsWith("_0")) {
          String layoutName = childTag.substring("layout/".length(), childTag.length() - 2);
          String[] layouts = includes.layouts[indexInIncludes];
          int found = -1;
          for (int j = 0; j < layouts.length; j++) {
            if (layouts[j].equals(layoutName)) {
              found = j;
            }
          }
          if (found >= 0) {
            int index = includes.indexes[indexInIncludes][found];
            int layoutId = includes.layoutIds[indexInIncludes][found];
            if (result[index] == null) {
              result[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
            }
            continue;
          }
        }
      }
      mapBindings(bindingComponent, child, result, includes, viewsWithIds, false);
    }
  }

  private static int trailingNumber(String tag) {
    int underscore = tag.lastIndexOf('_');
    if (underscore < 0 || underscore == tag.length() - 1) {
      return -1;
    }
    try {
      return Integer.parseInt(tag.substring(underscore + 1));
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  protected void setRootTag(View view) {
    bindings.put(view, this);
  }

  protected void setRootTag(View[] views) {
    for (View view : views) {
      bindings.put(view, this);
    }
  }

  protected void setContainedBinding(ViewDataBinding binding) {
    if (binding != null) {
      binding.containingBinding = this;
    }
  }

  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  protected void requestRebind() {
    if (containingBinding != null) {
      containingBinding.requestRebind();
      return;
    }
    synchronized (this) {
      if (pendingRebind) {
        return;
      }
      pendingRebind = true;
    }
    // A rebind requested while the owner is below STARTED is dropped, and setLifecycleOwner
    // registers no observer. androidx also skips posting in that case, but it observes the owner
    // and runs executePendingBindings once it starts.
    if (lifecycleOwner != null
        && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      synchronized (this) {
        pendingRebind = false;
      }
      return;
    }
    // This posts straight to the main looper's handler and runs even if the root is detached.
    // androidx posts to the Choreographer for the next frame and, for a detached root, waits until
    // the root is attached again.
    mainHandler.post(rebind);
  }

  public void setLifecycleOwner(LifecycleOwner owner) {
    lifecycleOwner = owner;
  }

  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void executePendingBindings() {
    if (containingBinding != null) {
      containingBinding.executePendingBindings();
    } else {
      executeBindingsInternal();
    }
  }

  private void executeBindingsInternal() {
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  @Override
  public View getRoot() {
    return root;
  }

  // A binding whose layout has no variables or expressions needs none of the overrides below.

  public void invalidateAll() {
  }

  public boolean hasPendingBindings() {
    return false;
  }

  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  protected void executeBindings() {
  }
}
