/*
 * Declares the data-binding holder for the dialog_personal_bg_sharing layout: eight view
 * references, set once in the constructor, plus static factories. The one-argument bind and the
 * one- and three-argument inflate pass DataBindingUtil's default component to the deprecated
 * overloads that take a component. Those overloads hand this layout's id to ViewDataBinding's bind
 * or inflateInternal and cast the result. DialogPersonalBgSharingBindingImpl is the subclass that
 * fills these fields from the inflated views.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hp.torderio.widget.CircleImageView;
import com.mk.module.dashboard.R;

public abstract class DialogPersonalBgSharingBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView headPortrait;
    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final ImageView imgHeadBg;
    @NonNull
    public final ImageView imgHighLine;
    @NonNull
    public final ImageView imgInfo;
    @NonNull
    public final ImageView imgLine;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvName;
    /**
     * Takes the views in this order, and the subclass passes them straight from its bindings
     * array. Swapping two arguments of the same type still compiles but points a field at the
     * wrong view.
     */
    protected DialogPersonalBgSharingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView headPortrait, ImageView imgBg, ImageView imgHeadBg, ImageView imgHighLine,
        ImageView imgInfo, ImageView imgLine, TextView tvInfo, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headPortrait = headPortrait;
        this.imgBg = imgBg;
        this.imgHeadBg = imgHeadBg;
        this.imgHighLine = imgHighLine;
        this.imgInfo = imgInfo;
        this.imgLine = imgLine;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }

    public static DialogPersonalBgSharingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPersonalBgSharingBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id along with the view; the cast assumes the library returns a
        // binding of this type for that id.
        return (DialogPersonalBgSharingBinding)bind(component, view, R.layout.dialog_personal_bg_sharing);
    }

    @NonNull
    public static DialogPersonalBgSharingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPersonalBgSharingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container until it is added somewhere.
        return (DialogPersonalBgSharingBinding)inflateInternal(inflater, R.layout.dialog_personal_bg_sharing, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogPersonalBgSharingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (DialogPersonalBgSharingBinding)inflateInternal(inflater, R.layout.dialog_personal_bg_sharing, parent, attachToParent, component);
    }

    @NonNull
    public static DialogPersonalBgSharingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
