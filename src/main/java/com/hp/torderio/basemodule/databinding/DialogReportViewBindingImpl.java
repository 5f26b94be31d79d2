/*
 * Concrete binding for the report dialog layout: the public constructor maps the inflated tree
 * into a four-slot array, and the private constructor casts each slot to its view field. No
 * variables are held, so binding work only sets and clears one dirty flag.
 */
package com.hp.torderio.basemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class DialogReportViewBindingImpl extends DialogReportViewBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1 is the second text, slot 2 the separator and slot 3 the first text; slot 0 is the
    // root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.report_second_text, 1);
    sViewsWithIds.put(ViewIds.report_separator, 2);
    sViewsWithIds.put(ViewIds.report_first_text, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, so hasPendingBindings is true even before the constructor's invalidateAll sets
   * it to 1.
   */
  private long dirtyFlags = -1L;
  public DialogReportViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogReportViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes first text, second text, then separator, so the slots are passed in the
    // order 3, 1, 2. Changing the table above without also changing this order would cast the
    // wrong view.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (View) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound here; this only marks the binding clean, so hasPendingBindings then returns
    // false.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
