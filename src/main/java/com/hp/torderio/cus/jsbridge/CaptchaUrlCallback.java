/*
 * Builds a captcha page URL from the configured endpoint and device id, then opens a graphic
 * verification code dialog on the web view's thread. A successful check passes the returned key to
 * the view model's callBack together with the stored function object. A failed check shows a long
 * toast instead.
 */
package com.hp.torderio.cus.jsbridge;

import com.hp.torderio.AppConfig;
import com.hp.torderio.config.MKCSettings;
import com.hp.torderio.dialog.GraphicVerificationCodeDialog;
import com.hp.torderio.utils.ToastUtil2;

import res.StringIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import java.util.Random;

class CaptchaUrlCallback implements Function0<Unit> {
    final JsApiViewModel viewModel;
    final Object function;

    CaptchaUrlCallback(JsApiViewModel jsApiViewModel, Object obj) {
        this.viewModel=jsApiViewModel;
        this.function=obj;

    }

    @Override
    public Unit invoke() {
        // The uuid value is a fresh random integer from 0 to 999, e.g. uuid=417, so repeated calls
        // usually produce different URLs.
        final String strH5_URL = AppConfig.INSTANCE.getEndpoint().auth_captcha + "?device_id=" + MKCSettings.INSTANCE.getDeviceId() + "&uuid=" + new Random().nextInt(1000);

        // View.post queues the dialog work on the web view's UI thread, so invoke itself returns
        // before the dialog exists.
        viewModel.webView.post(new Runnable() {
            @Override
            public void run() {
                GraphicVerificationCodeDialog.Builder builder = new GraphicVerificationCodeDialog.Builder(viewModel.webView.getContext(), strH5_URL);
                builder.setCodeClickListener(new GraphicVerificationCodeDialog.GetCodeClickListener() {
                    @Override
                    public void onGetCodeListener(@NotNull String key, boolean isSuccess) {
                        if(isSuccess){
                            viewModel.callBack(function,key);
                        }else {
                            ToastUtil2.showLongToastRes(StringIds.verifyCodeFailed);
                        }
                    }
                });
                builder.create();
            }
        });
        return null;
    }
}
