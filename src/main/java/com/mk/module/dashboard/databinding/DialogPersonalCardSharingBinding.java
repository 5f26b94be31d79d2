/*
 * Declares the data-binding holder for dialog_personal_card_sharing, whose 25 id'd views and
 * ConstraintLayout root each get one final field set in the constructor. Callers use bind for an
 * existing view or inflate for a new one. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding's
 * bind or inflateInternal with this layout's id and cast the result.
 * DialogPersonalCardSharingBindingImpl fills the fields and passes the root itself as conView.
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
import com.mk.module.dashboard.utils.RoundImageView;

public abstract class DialogPersonalCardSharingBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    /**
     * Holds slot 0 of the subclass's bindings array, the root ConstraintLayout, rather than a
     * child view.
     */
    @NonNull
    public final ConstraintLayout conView;
    @NonNull
    public final ConstraintLayout constraintCard;
    @NonNull
    public final ConstraintLayout constraintName;
    @NonNull
    public final ImageView headPortrait;
    @NonNull
    public final RoundImageView imgBg;
    @NonNull
    public final ImageView imgShop;
    @NonNull
    public final ConstraintLayout infoContent;
    @NonNull
    public final CardView shareContent;
    @NonNull
    public final FrameLayout space;
    @NonNull
    public final FlowLayoutCenter tagContent;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvBusinessCard;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDownloadBusinessCard;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPersonalAddress;
    @NonNull
    public final TextView tvPersonalSignature;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvQq;
    @NonNull
    public final TextView tvWeChat;
    @NonNull
    public final TextView tvWeChatFriends;
    /**
     * tvWeChat and tvWechat differ only in the case of one letter and are separate views. The
     * subclass fills tvWeChat from tv_we_chat and tvWechat from tv_wechat, so pick the field by
     * its id when editing.
     */
    @NonNull
    public final TextView tvWechat;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLineSecond;
    /**
     * Arguments come sorted by field name, not in the subclass's slot order. Many share a type
     * (thirteen TextViews, four ConstraintLayouts, two each of CardView, ImageView and View), so a
     * misplaced argument still compiles but binds the wrong view.
     */
    protected DialogPersonalCardSharingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView cardView, ConstraintLayout conView,
        ConstraintLayout constraintCard, ConstraintLayout constraintName, ImageView headPortrait,
        RoundImageView imgBg, ImageView imgShop, ConstraintLayout infoContent, CardView shareContent,
        FrameLayout space, FlowLayoutCenter tagContent, TextView tvAddress, TextView tvBusinessCard,
        TextView tvCancel, TextView tvDownloadBusinessCard, TextView tvLevel, TextView tvName,
        TextView tvPersonalAddress, TextView tvPersonalSignature, TextView tvPhone, TextView tvQq,
        TextView tvWeChat, TextView tvWeChatFriends, TextView tvWechat, View viewLine,
        View viewLineSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.conView = conView;
        this.constraintCard = constraintCard;
        this.constraintName = constraintName;
        this.headPortrait = headPortrait;
        this.imgBg = imgBg;
        this.imgShop = imgShop;
        this.infoContent = infoContent;
        this.shareContent = shareContent;
        this.space = space;
        this.tagContent = tagContent;
        this.tvAddress = tvAddress;
        this.tvBusinessCard = tvBusinessCard;
        this.tvCancel = tvCancel;
        this.tvDownloadBusinessCard = tvDownloadBusinessCard;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvPersonalAddress = tvPersonalAddress;
        this.tvPersonalSignature = tvPersonalSignature;
        this.tvPhone = tvPhone;
        this.tvQq = tvQq;
        this.tvWeChat = tvWeChat;
        this.tvWeChatFriends = tvWeChatFriends;
        this.tvWechat = tvWechat;
        this.viewLine = viewLine;
        this.viewLineSecond = viewLineSecond;
    }

    public static DialogPersonalCardSharingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPersonalCardSharingBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Passes this layout's id with the given view; the cast assumes the library returns a
        // binding of this type for that id.
        return (DialogPersonalCardSharingBinding)bind(component, view, R.layout.dialog_personal_card_sharing);
    }

    @NonNull
    public static DialogPersonalCardSharingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPersonalCardSharingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and no attach, the root is returned detached and without container layout
        // params.
        return (DialogPersonalCardSharingBinding)inflateInternal(inflater, R.layout.dialog_personal_card_sharing, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogPersonalCardSharingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (DialogPersonalCardSharingBinding)inflateInternal(inflater, R.layout.dialog_personal_card_sharing, parent, attachToParent, component);
    }

    @NonNull
    public static DialogPersonalCardSharingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards the default component; when attachToParent is true, inflateInternal adds the
        // root to parent as part of inflating.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
