/*
 * Holds a page's web view and the fragment or activity that owns it. It has no logic. Each field
 * stays null until its setter is called, so a reader must expect a missing owner.
 */
package com.hp.torderio.service;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * A page that listens for value changes: its web view and the fragment or activity that holds it,
 * so the page can be dropped once that owner is gone.
 */
public class ValueChangeBean {

    private WebView webView;
    private Fragment fragment;
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}
