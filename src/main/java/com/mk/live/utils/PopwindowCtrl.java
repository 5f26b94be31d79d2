/*
 * Builds and shows one share popup at a time and keeps it in a static field. In portrait it is a
 * bottom sheet; in landscape it is a panel on the right. The static type records the chosen share
 * kind, 10 for the billboard and 11 for the link, and the session and timeline buttons pass it to
 * ShareUtils.shareWx. Dismissal clears both the popup and type. The shareInfo map carries a
 * LiveBean under "params" for the URL and billboard image, and the billboard path hands its data
 * to ShareBillBoardActivity through DataUtils.
 */
package com.mk.live.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hp.torderio.model.live.LiveBean;
import com.mk.live.R;
import com.mk.live.sns.ModelShareBillBoardInfo;
import com.mk.live.view.ShareBillBoardActivity;

import java.io.Serializable;
import java.util.Map;

public class PopwindowCtrl implements Serializable {

    /**
     * Share kind read by the session and timeline buttons: 0 for none, 10 for billboard, 11 for
     * link. Any other value makes those buttons do nothing.
     */
    public static byte type;
    /**
     * The popup built last; its dismiss listener sets this back to null.
     */
    private static PopupWindow popupWindow;

    static PopupWindow getPopupWindow() {
        return popupWindow;
    }

    static void setPopupWindow(PopupWindow popupWindow) {
        PopwindowCtrl.popupWindow = popupWindow;
    }

    public static void changeStyleByisShowing(Context ctx, View parentView, Map shareInfo, boolean isPortrait) {
        // Acts only while a popup is showing. The old popup is dismissed before a new one replaces
        // it in the static field, and the rebuild always passes isVertical as false.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            showSharePopupWindow(ctx, parentView, shareInfo, isPortrait, false);
        }
    }

    public static void showSharePopupWindow(Context ctx, View parentView, Map shareInfo, boolean isPortrait, boolean isVertical) {
        View view;
        // Casts ctx to Activity, so ctx must be one. The soft keyboard is hidden before the
        // focusable popup appears.
        PopwindowCtrl.hideKeyBord((Activity) ctx);
        if (isPortrait) {
            view = LayoutInflater.from(ctx).inflate(R.layout.pop_window_share, null, false);
            // The portrait sheet fills the width and wraps its height; the landscape panel wraps
            // its width and fills the height.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.pop_down_to_up);
        } else {
            view = LayoutInflater.from(ctx).inflate(R.layout.pl_media_controller_share, null, false);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        LinearLayout ll_share_top = view.findViewById(R.id.ll_share_top);
        LinearLayout ll_share_play_bill = view.findViewById(R.id.ll_share_play_bill);
        LinearLayout ll_share_play_url = view.findViewById(R.id.ll_share_play_url);
        LinearLayout ll_share_copy_url = view.findViewById(R.id.ll_share_copy_url);
        LinearLayout ll_share = view.findViewById(R.id.ll_share);
        LiveBean params = null;
        // params stays null when shareInfo is null or has no "params" key; a value under that key
        // that is not a LiveBean fails the cast.
        if (null != shareInfo && shareInfo.containsKey("params")) {
            params = (LiveBean) shareInfo.get("params");
        }
        if (isPortrait) {
            TextView tv_url = view.findViewById(R.id.tv_url);
            if (null != params) {
                tv_url.setText(params.getShare_url());
            }
        }
        FrameLayout fra_share = view.findViewById(R.id.fra_share);
        LinearLayout ll_share_type = view.findViewById(R.id.ll_share_type);
        View view_first = view.findViewById(R.id.view_first);

        LinearLayout ll_share_pengyouquan = view.findViewById(R.id.ll_share_pengyouquan);
        ImageView img_playbill = view.findViewById(R.id.img_playbill);
        LinearLayout ll_share_wechat = view.findViewById(R.id.ll_share_wechat);
        if (null != params) {
            Glide.with(ctx).load(params.getBillboard_image_url()).into(img_playbill);
        }

        // isVertical skips the first choice screen and goes straight to the share targets with
        // type 10, the billboard kind.
        if (isVertical) {
            ll_share_top.setVisibility(View.GONE);
            img_playbill.setVisibility(View.GONE);
            view_first.setVisibility(View.GONE);
            fra_share.setVisibility(View.VISIBLE);
            type = 10;
        }

        // The lambdas below need an effectively final copy, because params may be reassigned
        // above.
        LiveBean finalParams = params;

        // In portrait, this starts ShareBillBoardActivity and closes the popup. In landscape, it
        // only reveals the row of share targets.
        ll_share_play_bill.setOnClickListener(v -> {
            type = 10;
            ll_share_top.setVisibility(View.GONE);
            if (isPortrait) {
                Intent intent = new Intent(ctx, ShareBillBoardActivity.class);
                ModelShareBillBoardInfo modelShareBillBoardInfo = new ModelShareBillBoardInfo();
                modelShareBillBoardInfo.setShareInfo(shareInfo);
                // finalParams is null when shareInfo lacks "params"; the image URL is then left
                // unset.
                if (null != finalParams) {
                    modelShareBillBoardInfo.setBillboardImageUrl(finalParams.getBillboard_image_url());
                }
                // Stored before startActivity so the new screen can read it under this key.
                DataUtils.setValue("modelShareBillBoardInfo", modelShareBillBoardInfo);
                ctx.startActivity(intent);
                PopwindowCtrl.getPopupWindow().dismiss();
            } else {
                ll_share_type.setVisibility(View.VISIBLE);
            }
        });

        // The link option hides the billboard image. In portrait it swaps in the share frame; in
        // landscape it shows the targets and stacks them vertically.
        ll_share_play_url.setOnClickListener(v -> {
            type = 11;
            ll_share_top.setVisibility(View.GONE);
            img_playbill.setVisibility(View.GONE);
            if (isPortrait) {
                view_first.setVisibility(View.GONE);
                fra_share.setVisibility(View.VISIBLE);
            } else {
                ll_share_type.setVisibility(View.VISIBLE);
                setShareVertcial(ll_share, ll_share_wechat, ll_share_pengyouquan);
            }
        });
        // With type still 0, a tap on this button sends nothing.
        ll_share_wechat.setOnClickListener(v -> {
            if (type == 10) {
                ShareUtils.shareWx(ctx, "session", (byte) 10, shareInfo);
            } else if (type == 11) {
                ShareUtils.shareWx(ctx, "session", (byte) 11, shareInfo);
            }
        });
        ll_share_pengyouquan.setOnClickListener(v -> {
            if (type == 10) {
                ShareUtils.shareWx(ctx, "timeline", (byte) 10, shareInfo);
            } else if (type == 11) {
                ShareUtils.shareWx(ctx, "timeline", (byte) 11, shareInfo);
            }
        });
        // The copy and close handlers capture this local copy, so they dismiss the popup built
        // here even if the static field changes later.
        PopupWindow finalPopupWindow = popupWindow;
        ll_share_copy_url.setOnClickListener(v -> {
            ShareUtils.copyToClipBoard(ctx, shareInfo);
            finalPopupWindow.dismiss();
        });


        if (isPortrait) {
            view.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
                finalPopupWindow.dismiss();
            });
        } else {
            view.findViewById(R.id.pl_controller_close_share).setOnClickListener(v -> {
                finalPopupWindow.dismiss();
            });
        }

        // Runs on every dismissal, whether from a button or from changeStyleByisShowing, and
        // resets the shared state for the next popup.
        popupWindow.setOnDismissListener(() -> {
            PopwindowCtrl.setPopupWindow(null);
            type = 0;
        });
        popupWindow.setContentView(view);
        popupWindow.update();
        // Portrait anchors the popup to the bottom of parentView's window; landscape anchors it to
        // the right edge.
        if (isPortrait) {
            popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(parentView, Gravity.RIGHT, 0, 0);
        }

    }

    // Stacks the share targets vertically in the landscape layout
    private static void setShareVertcial(LinearLayout ll_share, LinearLayout ll_share_wechat, LinearLayout ll_share_pengyouquan) {
        ll_share.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_share_wechat.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A height of 0 in a vertical LinearLayout leaves sizing to layout_weight; a row with no
        // weight would get no height.
        layoutParams.height = 0;
        ll_share_wechat.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ll_share_pengyouquan.getLayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams1.height = 0;
        // Margins in LayoutParams are pixels, so this is 40 px, not dp.
        layoutParams1.topMargin = 40;
        ll_share_pengyouquan.setLayoutParams(layoutParams1);
    }

    private static void darkenBackground(Context ctx, Float bgcolor) {
    }

    /**
     * Returns early on null. Using the decor view's window token hides the keyboard whichever view
     * has focus.
     */
    public static void hideKeyBord(Activity mContext) {
        if (mContext == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (manager != null)
            manager.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Unlike hideKeyBord, this has no null checks; a null manager or Activity throws.
     */
    public static void showKeyBord(Activity mContext, View view) {
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, 0);
    }
}
