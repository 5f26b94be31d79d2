/*
 * Full-width loading dialog that cannot be cancelled, with a progress bar and an optional message.
 * show and dismiss act only while ActivityUtils reports the context's activity alive. The progress
 * bar is hidden until show. The text setters return this, so calls can be chained before show.
 */
package com.hp.torderio.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ActivityUtils;

import app.resources.LayoutIds;
import app.resources.StyleIds;
import app.resources.ViewIds;

public class LoadingDialog extends Dialog {
    Context         mContext;
    ProgressBar     pbLoading;
    TextView        tvLoading;

    public LoadingDialog(Context context) {
        super(context, StyleIds.loadingDialog);
        mContext = context;
        // Back presses and outside taps do not close it; only dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(LayoutIds.loadingDialog);
        tvLoading = findViewById(ViewIds.loadingText);
        pbLoading = findViewById(ViewIds.loadingProgress);
        if (pbLoading != null) {
            pbLoading.setVisibility(View.GONE);
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Matches the window width to the parent instead of the dialog style's default width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public final void show() {
        // If the activity is not alive, show is skipped entirely and the progress bar stays
        // hidden.
        if (ActivityUtils.isActivityAlive(mContext)) {
            super.show();
            pbLoading.setRotation(180);
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void dismiss() {
        // The same aliveness check means a dismiss after the activity has died leaves the dialog
        // state untouched.
        if (ActivityUtils.isActivityAlive(mContext)) {
            super.dismiss();
        }
    }

    /**
     * Sets loading text.
     *
     * @param res_id the res id
     * @return this dialog
     */
    public LoadingDialog setLoadingText(@StringRes int res_id) {
        // Chains as new LoadingDialog(ctx).setLoadingText(id).show().
        tvLoading.setText(res_id);
        tvLoading.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Sets loading text.
     *
     * @param text the text
     * @return this dialog
     */
    public LoadingDialog setLoadingText(String text) {
        tvLoading.setText(text);
        tvLoading.setVisibility(View.VISIBLE);
        return this;
    }
}
