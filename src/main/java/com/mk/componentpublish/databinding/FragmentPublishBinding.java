/*
 * Holds typed handles to the views of the fragment_publish layout, with each public final field
 * set once in the constructor and never reassigned. Callers get an instance only through the
 * static bind and inflate methods. These pass R.layout.fragment_publish to the ViewDataBinding
 * helpers, which create the concrete subclass and return it cast to this type. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that do the work.
 */
package com.mk.componentpublish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mk.componentpublish.R;

/**
 * Abstract, so only a subclass such as FragmentPublishBindingImpl, which resolves the views from
 * the inflated tree, can supply the field values.
 */
public abstract class FragmentPublishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ConstraintLayout consContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView imgPublishSend;

  @NonNull
  public final View line;

  @NonNull
  public final CheckBox publishCheck;

  @NonNull
  public final GridView publishGrid;

  @NonNull
  public final LinearLayout publishProtcal;

  @NonNull
  public final TextView publishProtcalText;

  @NonNull
  public final EditText publishText;

  @NonNull
  public final ImageView publishVideo;

  @NonNull
  public final ImageView publishVideoDel;

  @NonNull
  public final View publishVideoLine;

  @NonNull
  public final Group publishVideoRes;

  @NonNull
  public final ImageView publishVideoSelect;

  @NonNull
  public final TextView publishVideoSize;

  @NonNull
  public final TextView publishVideoThumbnail;

  @NonNull
  public final RecyclerView publishVideoThumbnailList;

  @NonNull
  public final TextView publishVideoTips;

  @NonNull
  public final ConstraintLayout resourceContent;

  @NonNull
  public final CardView selectContent;

  /**
   * _localFieldCount goes through to ViewDataBinding and sizes its table of observed fields. The
   * view arguments must arrive in this exact order, because several share a type: three
   * ConstraintLayouts, five TextViews, four ImageViews and two plain Views. A swapped argument
   * would still compile but bind the wrong view.
   */
  protected FragmentPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBar, ConstraintLayout consContent, ImageView imgBack,
      TextView imgPublishSend, View line, CheckBox publishCheck, GridView publishGrid,
      LinearLayout publishProtcal, TextView publishProtcalText, EditText publishText,
      ImageView publishVideo, ImageView publishVideoDel, View publishVideoLine, Group publishVideoRes,
      ImageView publishVideoSelect, TextView publishVideoSize, TextView publishVideoThumbnail,
      RecyclerView publishVideoThumbnailList, TextView publishVideoTips,
      ConstraintLayout resourceContent, CardView selectContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.consContent = consContent;
    this.imgBack = imgBack;
    this.imgPublishSend = imgPublishSend;
    this.line = line;
    this.publishCheck = publishCheck;
    this.publishGrid = publishGrid;
    this.publishProtcal = publishProtcal;
    this.publishProtcalText = publishProtcalText;
    this.publishText = publishText;
    this.publishVideo = publishVideo;
    this.publishVideoDel = publishVideoDel;
    this.publishVideoLine = publishVideoLine;
    this.publishVideoRes = publishVideoRes;
    this.publishVideoSelect = publishVideoSelect;
    this.publishVideoSize = publishVideoSize;
    this.publishVideoThumbnail = publishVideoThumbnail;
    this.publishVideoThumbnailList = publishVideoThumbnailList;
    this.publishVideoTips = publishVideoTips;
    this.resourceContent = resourceContent;
    this.selectContent = selectContent;
  }

  public static FragmentPublishBinding bind(@NonNull View view) {
    // Uses the default component, so callers need no DataBindingComponent of their own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a FragmentPublishBinding subtype for
    // R.layout.fragment_publish, so the view passed in must have been inflated from that layout.
    return (FragmentPublishBinding)bind(component, view, R.layout.fragment_publish);
  }

  @Deprecated
  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_publish and binds the result in one step;
    // component may be null.
    return (FragmentPublishBinding)inflateInternal(inflater, R.layout.fragment_publish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's XML layout params are not
    // resolved against a parent and the caller must add getRoot() to a hierarchy itself.
    return (FragmentPublishBinding)inflateInternal(inflater, R.layout.fragment_publish, null, false, component);
  }
}
