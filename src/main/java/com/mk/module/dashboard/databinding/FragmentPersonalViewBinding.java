/*
 * Holds direct references to each view of the fragment_personal_view layout, so a screen can read
 * and change them without looking each one up by ID. Callers get an instance from the static
 * inflate or bind methods. The overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated overloads, which give the layout ID to ViewDataBinding's
 * inflateInternal or bind. The concrete subclass maps the inflated hierarchy and passes each view
 * into the protected constructor, which stores it in a public final field that stays fixed for the
 * life of the binding.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hp.torderio.ui.widget.FlowLayoutCenter;
import com.mk.module.dashboard.R;
import com.mk.module.dashboard.ui.widget.MyGridView;
import com.mk.module.dashboard.utils.RoundImageView;

public abstract class FragmentPersonalViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final ConstraintLayout constraintName;

  @NonNull
  public final MyGridView gridTab;

  @NonNull
  public final ImageView headPortrait;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RoundImageView imgBg;

  @NonNull
  public final ConstraintLayout infoContent;

  @NonNull
  public final FrameLayout space;

  @NonNull
  public final FlowLayoutCenter tagContent;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAddress;

  /**
   * Typed as FrameLayout rather than TextView, so TextView methods such as setText are not
   * available on it without a different view type in the layout.
   */
  @NonNull
  public final FrameLayout tvBusinessCard;

  @NonNull
  public final TextView tvDirector;

  @NonNull
  public final TextView tvDirectorInfo;

  @NonNull
  public final TextView tvJobStatus;

  @NonNull
  public final TextView tvJobStatusInfo;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberInfo;

  @NonNull
  public final TextView tvPersonalAddress;

  @NonNull
  public final TextView tvPersonalSignature;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProfessionalInfo;

  @NonNull
  public final TextView tvProfessionalTitle;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvRecruiter;

  @NonNull
  public final TextView tvRecruiterInfo;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineSecond;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0. The view arguments
   * are stored purely by position, so a caller must pass them in exactly this order. Swapping two
   * arguments of the same type, such as two TextViews, would still compile but would bind the
   * wrong views.
   */
  protected FragmentPersonalViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout constraintCard, ConstraintLayout constraintName,
      MyGridView gridTab, ImageView headPortrait, ImageView imgBack, RoundImageView imgBg,
      ConstraintLayout infoContent, FrameLayout space, FlowLayoutCenter tagContent, TextView tvAbout,
      TextView tvAddress, FrameLayout tvBusinessCard, TextView tvDirector, TextView tvDirectorInfo,
      TextView tvJobStatus, TextView tvJobStatusInfo, TextView tvLevel, TextView tvName,
      TextView tvNumber, TextView tvNumberInfo, TextView tvPersonalAddress,
      TextView tvPersonalSignature, TextView tvPhone, TextView tvProfessionalInfo,
      TextView tvProfessionalTitle, TextView tvQq, TextView tvRecruiter, TextView tvRecruiterInfo,
      TextView tvShare, TextView tvTitle, TextView tvWechat, View viewLine, View viewLineSecond) {
    // Java requires the superclass constructor to run before any field assignment, so the base
    // binding state exists before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.constraintCard = constraintCard;
    this.constraintName = constraintName;
    this.gridTab = gridTab;
    this.headPortrait = headPortrait;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.infoContent = infoContent;
    this.space = space;
    this.tagContent = tagContent;
    this.tvAbout = tvAbout;
    this.tvAddress = tvAddress;
    this.tvBusinessCard = tvBusinessCard;
    this.tvDirector = tvDirector;
    this.tvDirectorInfo = tvDirectorInfo;
    this.tvJobStatus = tvJobStatus;
    this.tvJobStatusInfo = tvJobStatusInfo;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvNumberInfo = tvNumberInfo;
    this.tvPersonalAddress = tvPersonalAddress;
    this.tvPersonalSignature = tvPersonalSignature;
    this.tvPhone = tvPhone;
    this.tvProfessionalInfo = tvProfessionalInfo;
    this.tvProfessionalTitle = tvProfessionalTitle;
    this.tvQq = tvQq;
    this.tvRecruiter = tvRecruiter;
    this.tvRecruiterInfo = tvRecruiterInfo;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.viewLine = viewLine;
    this.viewLineSecond = viewLineSecond;
  }

  /**
   * Wraps a view that is already inflated. It forwards the default component to the two-argument
   * bind, which resolves the binding class from R.layout.fragment_personal_view.
   */
  public static FragmentPersonalViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new hierarchy is added to root. When it is false, root, if
    // non-null, is still used by LayoutInflater to build layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind selects the binding class from the layout ID. The cast relies on that
    // ID resolving to a subclass of this type.
    return (FragmentPersonalViewBinding)bind(bindingComponent, view, R.layout.fragment_personal_view);
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout by ID and returns its binding. The cast carries the same
    // assumption as in bind.
    return (FragmentPersonalViewBinding)inflateInternal(inflater, R.layout.fragment_personal_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPersonalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The result must be added to a container by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the new root gets no layout parameters from a container until the caller
    // adds it somewhere.
    return (FragmentPersonalViewBinding)inflateInternal(inflater, R.layout.fragment_personal_view, null, false, bindingComponent);
  }
}
