/*
 * Wraps a full-screen Dialog that shows a round progress bar and a status line for an upload. The
 * constructor builds the dialog and displays it at once, so callers then push values through
 * setProgress and close it with dismiss. show does not display anything; it only clears
 * FLAG_ALT_FOCUSABLE_IM on the window of the dialog that is already showing.
 */
package com.mk.publish.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hp.torderio.widget.RoundProgressBar;
import com.mk.componentpublish.R;

import app.resources.StyleIds;

/**
 * 上传进度加载Dialog
 *
 */
public class CUploadLoadingDialog {

    Context context;
    public Dialog ad;
    public TextView messageView;


    public RoundProgressBar progressbar;


    /**
     * If context is null this returns at once, leaving ad null. dismiss(), show() and
     * setProgress() check for that.
     */
    public CUploadLoadingDialog(final Context context) {

        if (context == null)
            return;
        this.context = context;
        ad = new Dialog(context, StyleIds.uploadLoadingDialog);
        // A failure while inflating or sizing is only printed; ad is already showing, but
        // messageView and progressbar may still be null, and setProgress then returns early on a
        // null progressbar.
        try {
            // The dialog becomes visible before its layout and size are set, so the content and
            // full-screen attributes are applied to a window that is already on screen.
            ad.show();

            View v = LayoutInflater.from(context).inflate(R.layout.upload_progress_dialog_loading, null);

            // 全屏居中显示
            Window dialogWindow = ad.getWindow();
            // MATCH_PARENT in both directions makes the window cover the screen, and CENTER
            // gravity places the inflated layout in the middle of it.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setAttributes(lp);

            ad.setContentView(v);
            messageView = (TextView) v.findViewById(R.id.progresstxt);
            progressbar = (RoundProgressBar) v.findViewById(R.id.progressbar);
            // Resets the bar to zero before any setProgress call arrives.
            progressbar.setProgress(0L);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void dismiss() {
        if (context == null || ad == null)
            return;
        ad.dismiss();
    }

    public void setProgress(final int progress) {
        if (progressbar == null)
            return;
        // View.post queues the update on the UI thread that owns the bar, so setProgress can be
        // called from an upload worker thread.
        progressbar.post(new Runnable() {
            @Override
            public void run() {
                // Only exactly 100 switches the text to the success tip; every other value,
                // including ones above 100 or below 0, keeps the loading tip. Example: 99 shows
                // the loading text and 100 shows the success text.
                if (progress == 100) {
                    progressbar.setProgress(progress);
                    messageView.setText(R.string.publish_success_tips);
                } else {

                    progressbar.setProgress(progress);
                    messageView.setText(R.string.publish_loading_tips);
                }
            }
        });
    }


    public void show() {

        if (context == null || ad == null)
            return;

        try {

            // This is the whole effect of show, and any exception from it is printed and ignored.
            ad.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
