/*
 * Declares the data-binding holder for the dialog_personal layout, with three TextView fields set
 * once in the constructor. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones. Those call ViewDataBinding's bind or inflateInternal with this
 * layout's id and cast the result, and DialogPersonalBindingImpl supplies the fields.
 */
package com.mk.module.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.R;

public abstract class DialogPersonalBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTip;
    /**
     * Argument order is tvContent, tvOk, tvTip. All three share one type, so a swapped order still
     * compiles but points each field at another view.
     */
    protected DialogPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvContent, TextView tvOk, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvTip = tvTip;
    }

    public static DialogPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPersonalBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPersonalBinding)bind(component, view, R.layout.dialog_personal);
    }

    @NonNull
    public static DialogPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the inflated root is neither attached nor given container
        // layout params.
        return (DialogPersonalBinding)inflateInternal(inflater, R.layout.dialog_personal, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogPersonalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (DialogPersonalBinding)inflateInternal(inflater, R.layout.dialog_personal, parent, attachToParent, component);
    }

    @NonNull
    public static DialogPersonalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
