/*
 * Gives typed, non-null access to the views of the rel_input layout, whose root is a
 * RelativeLayout holding a button, an EditText, a RelativeLayout, a LinearLayout and a text view.
 * inflate builds the layout and passes the root to bind, which finds the five children by ID and
 * throws on the first one missing. The tvNumber field is the root itself, so it and getRoot return
 * the same RelativeLayout.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.live.R;

public final class RelInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final RelativeLayout relBlank;

  /**
   * Holds a LinearLayout, as its declared type shows.
   */
  @NonNull
  public final LinearLayout relTop;

  @NonNull
  public final TextView tvLeftNumber;

  /**
   * Assigned the root view by bind rather than found by ID.
   */
  @NonNull
  public final RelativeLayout tvNumber;

  private RelInputBinding(@NonNull RelativeLayout rootView, @NonNull Button btnComplete,
      @NonNull EditText edtInput, @NonNull RelativeLayout relBlank, @NonNull LinearLayout relTop,
      @NonNull TextView tvLeftNumber, @NonNull RelativeLayout tvNumber) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.edtInput = edtInput;
    this.relBlank = relBlank;
    this.relTop = relTop;
    this.tvLeftNumber = tvLeftNumber;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent; getRoot must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is forced off so inflate returns the layout root; the addView below handles
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.rel_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the error path below, so the constructor only ever
    // receives non-null views.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.rel_blank;
      RelativeLayout relBlank = ViewBindings.findChildViewById(rootView, id);
      if (relBlank == null) {
        break missingId;
      }

      id = R.id.rel_top;
      LinearLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tv_left_number;
      TextView tvLeftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNumber == null) {
        break missingId;
      }

      // The root is cast for this field; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout tvNumber = (RelativeLayout) rootView;

      return new RelInputBinding((RelativeLayout) rootView, btnComplete, edtInput, relBlank, relTop,
          tvLeftNumber, tvNumber);
    }
    // Converts the failed int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
