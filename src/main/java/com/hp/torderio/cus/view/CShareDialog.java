/*
 * Builds and shows a full-window share dialog on construction and keeps references to a share
 * image, a QR code image and a name label. The share image's height is set from the display width
 * minus a fixed side margin. As in the loading dialog, dismiss and show act only if a context was
 * supplied.
 */
package com.hp.torderio.cus.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hp.torderio.utils.DensityUtils;
import com.hp.torderio.widget.RoundProgressBar;

import app.res.LayoutIds;
import app.res.ViewIds;

import resources.StyleIds;

public class CShareDialog {
    Context context;
    public Dialog ad;
    ImageView ivQr;

    ImageView ivShare;
    public RoundProgressBar progressbar;
    public TextView tvName;

    public CShareDialog(Context context2) {
        if (context2 != null) {
            this.context = context2;
            this.ad = new Dialog(context2, StyleIds.commonDialog);
            try {
                // Shows the dialog before its content is set. A failure during setup is only
                // printed and can leave ivShare, ivQr and tvName null.
                this.ad.show();
                View inflate = LayoutInflater.from(context2).inflate(LayoutIds.shareDialog, null);
                WindowManager windowManager = (WindowManager) context2.getSystemService(Context.WINDOW_SERVICE);
                Window window = this.ad.getWindow();
                int width = windowManager.getDefaultDisplay().getWidth();
                this.ivShare = (ImageView) inflate.findViewById(ViewIds.shareImage);
                this.ivQr = (ImageView) inflate.findViewById(ViewIds.shareQrCode);
                this.tvName = (TextView) inflate.findViewById(ViewIds.shareName);
                // Width fills the parent, and height is the display width minus twice dip2px of
                // 35. For example, if dip2px returns 105, a 1080-pixel display gives a height of
                // 1080 - 210 = 870.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, width - (DensityUtils.dip2px(context2, 35.0f) * 2));
                this.ivShare.setLayoutParams(layoutParams);
                // Zero decor padding lets the content span the whole window, unlike the 30% side
                // bands in the loading dialog.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = -1;
                attributes.height = -1;
                window.setGravity(17);
                window.setAttributes(attributes);
                this.ad.setContentView(inflate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismiss() {
        // Dismisses only when both the context and the dialog exist, the same test show uses.
        if (!(this.context == null || this.ad == null)) {
            this.ad.dismiss();
        }
    }

    /**
     * Does not call Dialog.show; it only clears a window flag on a dialog that is already visible
     * from the constructor.
     */
    public void show() {
        if (this.context != null && this.ad != null) {
            try {
                this.ad.getWindow().clearFlags(131072);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
