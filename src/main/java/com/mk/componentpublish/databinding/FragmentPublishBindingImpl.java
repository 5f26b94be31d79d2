/*
 * Binds fragment_publish by locating every id-bearing view once, at construction, and handing them
 * to the FragmentPublishBinding constructor. The static table sViewsWithIds gives each R.id a slot
 * in a 22-entry array that mapBindings fills, with slot 0 holding the root. The private
 * constructor then casts each slot to its field type. This binding takes no variables and observes
 * no fields (local field count 0), so mDirtyFlags only records whether a pass is pending, and
 * executeBindings just clears it.
 */
package com.mk.componentpublish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.componentpublish.R;

public class FragmentPublishBindingImpl extends FragmentPublishBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts are bound in this layout.
    sIncludes = null;
    // Slots run from 1 to 21 with no gaps, and with slot 0 for the root they make the 22 passed to
    // mapBindings. Adding a view needs a new slot here, a larger count and a matching cast in the
    // private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.img_publish_send, 3);
    sViewsWithIds.put(R.id.publish_text, 4);
    sViewsWithIds.put(R.id.cons_content, 5);
    sViewsWithIds.put(R.id.line, 6);
    sViewsWithIds.put(R.id.publish_protcal, 7);
    sViewsWithIds.put(R.id.publish_check, 8);
    sViewsWithIds.put(R.id.publish_protcal_text, 9);
    sViewsWithIds.put(R.id.resource_content, 10);
    sViewsWithIds.put(R.id.publish_grid, 11);
    sViewsWithIds.put(R.id.publish_video_select, 12);
    sViewsWithIds.put(R.id.select_content, 13);
    sViewsWithIds.put(R.id.publish_video, 14);
    sViewsWithIds.put(R.id.publish_video_del, 15);
    sViewsWithIds.put(R.id.publish_video_size, 16);
    sViewsWithIds.put(R.id.publish_video_tips, 17);
    sViewsWithIds.put(R.id.publish_video_line, 18);
    sViewsWithIds.put(R.id.publish_video_thumbnail, 19);
    sViewsWithIds.put(R.id.publish_video_thumbnail_list, 20);
    sViewsWithIds.put(R.id.publish_video_res, 21);
  }
  /**
   * Root ConstraintLayout taken from slot 0 and kept so its tag can be cleared after mapping.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root and stores each view whose id appears in sViewsWithIds
    // at that view's slot. It returns the array that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each bindings index must match the slot given in the static block. For example, actionBar
    // reads slot 1 because R.id.action_bar was put at 1, and publishText reads slot 4.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[6]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.GridView) bindings[11]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.view.View) bindings[18]
        , (androidx.constraintlayout.widget.Group) bindings[21]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (android.widget.TextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[13]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag now that mapping is done. setRootTag then records this binding on root
    // so a later bind of the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there are no variables, and hasPendingBindings treats any
        // nonzero value as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so a pass only resets the flags to zero, after which
        // hasPendingBindings reports false.
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, so the binding counts as dirty until the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
