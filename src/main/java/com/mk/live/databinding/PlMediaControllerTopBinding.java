/*
 * Declares the view fields of the pl_media_controller_top layout for the data binding library and
 * leaves the concrete binding to a subclass, which fills them through the protected constructor.
 * The short inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those ask ViewDataBinding to inflate or bind the layout ID and cast the
 * result to this type.
 */
package com.mk.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.live.R;

public abstract class PlMediaControllerTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView plControllerClose;

  @NonNull
  public final ImageView plControllerCollect;

  @NonNull
  public final ImageView plControllerShare;

  @NonNull
  public final TextView plControllerTitle;

  @NonNull
  public final TextView plCountStateLive;

  @NonNull
  public final TextView plCountStatePast;

  @NonNull
  public final TextView plPerson;

  @NonNull
  public final LinearLayout videoContainerTop;

  /**
   * _localFieldCount sizes the library's tracking of observable fields; the subclass passes 0
   * because it tracks none.
   */
  protected PlMediaControllerTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView plControllerClose, ImageView plControllerCollect, ImageView plControllerShare,
      TextView plControllerTitle, TextView plCountStateLive, TextView plCountStatePast,
      TextView plPerson, LinearLayout videoContainerTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plControllerClose = plControllerClose;
    this.plControllerCollect = plControllerCollect;
    this.plControllerShare = plControllerShare;
    this.plControllerTitle = plControllerTitle;
    this.plCountStateLive = plCountStateLive;
    this.plCountStatePast = plCountStatePast;
    this.plPerson = plPerson;
    this.videoContainerTop = videoContainerTop;
  }

  @NonNull
  public static PlMediaControllerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set process-wide with DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlMediaControllerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PlMediaControllerTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlMediaControllerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding class the library maps to this layout ID; the cast holds
    // only while that class extends this one.
    return (PlMediaControllerTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pl_media_controller_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlMediaControllerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view detached and without layout params from a
    // parent.
    return (PlMediaControllerTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pl_media_controller_top, null, false, component);
  }

  @Deprecated
  public static PlMediaControllerTopBinding bind(@NonNull View view, @Nullable Object component) {
    // This unqualified call resolves to the inherited ViewDataBinding.bind(Object, View, int), not
    // to an overload of this class, since only that method takes these argument types.
    return (PlMediaControllerTopBinding)bind(component, view, R.layout.pl_media_controller_top);
  }
}
