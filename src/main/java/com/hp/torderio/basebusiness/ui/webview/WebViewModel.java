/*
 * Decodes JSON strings from the page's JavaScript bridge into JsBridgeDataModel with Gson and acts
 * on them, either opening an article screen through ARouter or replying with an access token.
 */
package com.hp.torderio.basebusiness.ui.webview;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hp.torderio.basebusiness.model.JsBridgeDataModel;
import com.hp.torderio.AppConfig;
import com.hp.torderio.service.CObserver;

import org.jetbrains.annotations.NotNull;

public class WebViewModel extends ViewModel {
    private Gson gson = new Gson();

    public void openArticle(String data) {
        JsBridgeDataModel model = parseData(data);

        String url = model.getLink();
        // For a link like detail?id=42 the article_id extra is 42, and a link with no id passes
        // null.
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("id");

        ARouter.getInstance()
                .build("/com/ArticleDetailActivity")
                .withString("article_id", id)
                .navigation();
    }

    public void fetchToken(String data, CallBackFunction callBack) {
        parseData(data);

        AppConfig.INSTANCE.getTokenManager().getToken(true).subscribe(new CObserver<String>() {

            // On failure the page still gets a reply, carrying null instead of a token.
            @Override
            public void onError(@NotNull Throwable ex) {
                callBack.onCallBack(null);
            }

            @Override
            public void onNext(@NotNull String token) {
                callBack.onCallBack(token);
            }
        });
    }

    public JsBridgeDataModel parseData(String data) {
        // The anonymous TypeToken subclass captures the generic type for Gson, and malformed JSON
        // makes Gson throw.
        return gson.fromJson(data, new TypeToken<JsBridgeDataModel>() {
        }.getType());
    }

    public void checkData(String data) {
        parseData(data);
    }


}
