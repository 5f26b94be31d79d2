/*
 * Builds and shows a loading dialog as soon as it is constructed, sized as a centred band of the
 * screen, and exposes its message text and round progress bar. setProgress writes a percentage
 * message and switches to a success message at 100. dismiss and show act only if construction
 * received a context.
 */
package com.hp.torderio.cus.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hp.torderio.widget.RoundProgressBar;

import app.res.LayoutIds;
import app.res.ViewIds;

import resources.StyleIds;

public class CLoadingDialog {
    Context context;
    public Dialog ad;
    public TextView messageView;
    public RoundProgressBar progressbar;

    /**
     * A null context leaves every field null, so dismiss and show do nothing; setProgress needs
     * both views and must not be called in that case.
     */
    public CLoadingDialog(Context context2) {
        if (context2 != null) {
            this.context = context2;
            this.ad = new Dialog(context2, StyleIds.commonDialog);
            try {
                // The dialog becomes visible before its window is configured. Any exception during
                // setup is only printed and can leave messageView and progressbar null.
                this.ad.show();
                View inflate = LayoutInflater.from(context2).inflate(LayoutIds.loadingDialog, null);
                WindowManager windowManager = (WindowManager) context2.getSystemService(Context.WINDOW_SERVICE);
                Window window = this.ad.getWindow();
                int width = windowManager.getDefaultDisplay().getWidth();
                // Each side is padded by 30% of the display width, leaving the middle 40% for
                // content; e.g. a 1080-pixel display gets 324 pixels of padding per side and 432
                // for content.
                int i = (int) (((double) width) * 0.3d);
                window.getDecorView().setPadding(i, 0, i, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = -1;
                attributes.height = -2;
                window.setGravity(17);
                window.setAttributes(attributes);
                this.ad.setContentView(inflate);
                this.messageView = (TextView) inflate.findViewById(ViewIds.loadingMessage);
                this.progressbar = (RoundProgressBar) inflate.findViewById(ViewIds.loadingProgress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismiss() {
        if (this.context != null && this.ad != null) {
            this.ad.dismiss();
        }
    }

    public void setProgress(int i) {
        // Exactly 100 fills the bar and shows the download-success text. Any other value,
        // including one above 100 or below 0, shows the downloading text with the number, e.g.
        // "正在下载 42%".
        if (i == 100) {
            this.progressbar.setProgress(i);
            this.messageView.setText("下载成功");
            return;
        }
        this.progressbar.setProgress(i);
        this.messageView.setText("正在下载 " + i + "%");
    }

    /**
     * Does not call Dialog.show; it only clears a window flag, because the constructor has already
     * shown the dialog.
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
