/*
 * Hosts a bridged WebView for a page whose title and URL arrive as intent extras. onCreate reads
 * the extras and gets a WebViewModel. initWidget finds the web view and progress bar and extends
 * the user agent. initListener registers the JavaScript bridge handlers, tracks load progress, and
 * loads the URL once a token arrives. Bridge messages reach WebViewModel as JSON strings, and
 * WebViewModel answers token requests through the bridge callback.
 */
package com.hp.torderio.basebusiness.ui.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProviders;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.hp.torderio.BaseActivity;
import com.hp.torderio.config.MKCSettings;
import com.hp.torderio.AppConfig;
import com.hp.torderio.service.CObserver;
import com.hp.torderio.utils.StringUtils2;
import com.hp.torderio.widget.BaseActionBarLayout;
import com.hp.torderio.widget.WebViewProgressView;

import resources.ViewIds;
import resources.Layouts;

import org.jetbrains.annotations.NotNull;

import icons.Drawables;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private WebViewModel viewModel;

    private String url = "";
    private BridgeWebView webView;

    private String title = "";
    WebViewProgressView progressView;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initActionBar() {
        // The left button finishes the activity through onBackClick.
        actionBarLayout = (BaseActionBarLayout) findViewById(ViewIds.action_bar);
        actionBarLayout.setLeftButton1(getDrawable(Drawables.ic_back), "",
                this::onBackClick);
        actionBarLayout.setPageTitle(title);
    }

    /**
     * Uses webView and progressView, which initWidget assigns, so it must run after initWidget.
     */
    @Override
    protected void initListener() {

        // pageExit closes this screen whatever data the page sends.
        webView.registerHandler("pageExit",new BridgeHandler(){

            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        // clickShare hands the JSON to checkData, which only parses it.
        webView.registerHandler("clickShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                viewModel.checkData(data);
            }
        });
        // onJump opens the article whose id is in the link of the JSON payload.
        webView.registerHandler("onJump", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                viewModel.openArticle(data);
            }
        });

        // getAccessToken, trackBehaviorLogs and initShareConfig all go to fetchToken, so each
        // replies to the page with the current token, or with null on error.
        webView.registerHandler("getAccessToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                viewModel.fetchToken(data, function);
            }
        });

        webView.registerHandler("trackBehaviorLogs", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                viewModel.fetchToken(data, function);
            }
        });

        webView.registerHandler("initShareConfig", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                viewModel.fetchToken(data, function);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressView.setProgress(newProgress);
                // The bar shows while the page loads and hides at 100; a report of 40 shows it at
                // 40.
                if (newProgress == 100) {
                    progressView.setVisibility(View.GONE);
                } else {
                    progressView.setVisibility(View.VISIBLE);
                }
            }
        });

        // The page is loaded only inside this callback, so nothing appears until a token is
        // delivered.
        AppConfig.INSTANCE.getTokenManager().getToken(true).subscribe(new CObserver<String>() {
            @Override
            public void onNext(@NotNull String token) {
                if (StringUtils2.isNotEmpty(url)) {
                    // append access token and timestamp to the page URL
                    if (url.indexOf('?') != -1) {
                        // With an existing query the pair is joined by &: page.html?id=3 becomes
                        // page.html?id=3&at=TOKEN&t=MILLIS, while page.html takes the else branch
                        // and becomes page.html?at=TOKEN&t=MILLIS.
                        url += "&at=" + token + "&t=" + System.currentTimeMillis();
                    } else {
                        url += "?at=" + token + "&t=" + System.currentTimeMillis();
                    }

                    webView.loadUrl(url);

                }
            }
        });
    }

    @Override
    public void initWidget() {
        webView = (BridgeWebView) findViewById(ViewIds.web_view);
        progressView = (WebViewProgressView) findViewById(ViewIds.progress_view);

        // The bar starts empty and hidden until the page reports progress.
        progressView.setProgress(0L);
        progressView.setVisibility(View.GONE);

        // The suffix from MKCSettings goes after a space, so the default user agent stays intact
        // at the front.
        String ua = webView.getSettings().getUserAgentString();
        ua = ua + " " + MKCSettings.INSTANCE.getUserAgent();
        webView.getSettings().setUserAgentString(ua);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_web_view);
        // Either extra may be absent, which replaces the field's empty default with null.
        title = getIntent().getStringExtra("webview_title");
        url = getIntent().getStringExtra("webview_url");
        viewModel = ViewModelProviders.of(this).get(WebViewModel.class);
        initView(true);
    }

}
