/*
 * Concrete binding for the download list item layout: mapBindings fills a 13-slot array from the
 * inflated view tree, and the private constructor casts each slot to the view type the superclass
 * expects. The root ConstraintLayout in slot 0 goes to the superclass like the other views, and
 * its tag is cleared afterwards. No variables are held, so invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear one dirty bit.
 */
package com.hp.torderio.basemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class ItemDownloadBindingImpl extends ItemDownloadBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 12 are the views with ids; slot 0 is the root, which is why the array size passed
    // below is 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.download_cover_image, 1);
    sViewsWithIds.put(ViewIds.download_card, 2);
    sViewsWithIds.put(ViewIds.download_card_image, 3);
    sViewsWithIds.put(ViewIds.download_action_image, 4);
    sViewsWithIds.put(ViewIds.download_state_image, 5);
    sViewsWithIds.put(ViewIds.download_title_text, 6);
    sViewsWithIds.put(ViewIds.download_subtitle_text, 7);
    sViewsWithIds.put(ViewIds.download_progress_text, 8);
    sViewsWithIds.put(ViewIds.download_progress_bar, 9);
    sViewsWithIds.put(ViewIds.download_size_text, 10);
    sViewsWithIds.put(ViewIds.download_status_text, 11);
    sViewsWithIds.put(ViewIds.download_divider, 12);
  }

  private long dirtyFlags = -1L;
  public ItemDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order: slot 4, the
    // action image, comes before slot 1, the cover image. If a slot's view does not match its
    // cast, for example slot 2 that must be a CardView, a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (CardView) bindings[2]
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (View) bindings[12]
        , (ProgressBar) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    // Clears the root's layout tag after mapping; setRootTag then records this binding on the
    // root, and invalidateAll queues the first rebind.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the one dirty bit under the lock, then requests the rebind outside it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable ids are handled; each call returns true and changes nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a change notice never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
