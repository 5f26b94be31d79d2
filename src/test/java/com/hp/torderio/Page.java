/*
 * Lets tests drive a web page shown by a TopWebFragment. top finds the topmost page fragment. load
 * fetches the page's HTML from the app's assets or the test server and fires the title and
 * finished callbacks the WebView clients expect. tapLink lets the app's WebViewClient decide on a
 * link before loading it. Bridge calls run on one shared looper thread, and their answers are read
 * back from the last script the app evaluated, matched by a callback id from a counter shared by
 * all pages.
 */
package com.hp.torderio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hp.torderio.cus.jsbridge.WVJBWebView;
import com.hp.torderio.ui.TopWebFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The web page on top of the app (a TopWebFragment's WVJBWebView), worked as the WebView's engine
 * and the page's script would: it reads the page from the server, follows its links, and calls the
 * app's bridge, reading the answers the app sends back into the page.
 */
public final class Page {
    /** The page's calls come on a looper thread of their own, as a WebView's JavaBridge calls do. */
    private static Handler bridgeThread;
    /**
     * Ids run cb1, cb2 and onward across all pages, so an answer matches only its own call.
     */
    private static int callbacks;

    public final TopWebFragment fragment;
    public final WVJBWebView webView;

    private Page(TopWebFragment fragment) {
        this.fragment = fragment;
        this.webView = fragment.getView().findViewById(res.ViewIds.homeWebview);
    }

    /** The web page on top of the activity's pages, or null when the top page is not one. */
    public static Page top() {
        if (!(Screen.activity() instanceof FragmentActivity)) {
            return null;
        }
        List<Fragment> fragments = ((FragmentActivity) Screen.activity()).getSupportFragmentManager().getFragments();
        // Walks from the last added fragment back, and the first BasePage decides: if it is not a
        // live TopWebFragment with a view, the result is null even when a web page lies below it.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof com.hp.torderio.ui.BasePage) {
                return fragment instanceof TopWebFragment && fragment.getView() != null && !fragment.isRemoving()
                        ? new Page((TopWebFragment) fragment) : null;
            }
        }
        return null;
    }

    /** Waits for a web page other than the given one (null: any) to come on top with its address. */
    public static Page waitForTop(Page other) {
        Screen.waitUntil("a web page on top", () -> {
            Page page = top();
            // Compares fragments, since top makes a new Page each call; a non-null address means a
            // load has started.
            return page != null && (other == null || page.fragment != other.fragment) && page.url() != null;
        });
        return top();
    }

    public String url() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** Loads the page as the engine does: fetches it, tells its title and that it finished. */
    public String load() {
        String html = read(webView);
        // The first title, matched non-greedily, is reported; a page without one gets no title
        // callback.
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(html);
        if (title.find()) {
            shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, title.group(1));
        }
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url());
        // Idling afterwards lets the app run what these callbacks posted.
        Screen.idle();
        return html;
    }

    /** The page that the WebView (a page's or a dialog's) loaded last, as the server answers it. */
    public static String read(WebView webView) {
        String url = shadowOf(webView).getLastLoadedUrl();
        String asset = "file:///android_asset/";
        try (InputStream in = url.startsWith(asset) ? webView.getContext().getAssets().open(url.substring(asset.length()))
                : new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError("loading " + url, e);
        }
    }

    /** Taps the page's link of the id: the app may take the address, else the page goes there. */
    public void tapLink(String id) {
        // The id attribute must come directly before a double-quoted href in the tag, else no link
        // is found.
        Matcher link = Pattern.compile("<a id=\"" + id + "\" href=\"([^\"]*)\"").matcher(load());
        if (!link.find()) {
            throw new AssertionError("no link " + id + " on " + url());
        }
        String href = URI.create(url()).resolve(link.group(1).replace("&amp;", "&")).toString();
        // The app's WebViewClient sees the link first, and the WebView loads it only if the client
        // declines it.
        if (!shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, href)) {
            webView.loadUrl(href);
        }
        Screen.idle();
    }

    /** The page's bridge is ready: the app's calls held for it are sent. */
    public void ready() {
        ((WVJBWebView.InnerJavascriptInterface) shadowOf(webView).getJavascriptInterface("AppBridge")).ready();
        Screen.idle();
    }

    /**
     * Calls a method of the app's bridge objects with the argument (sent as JSON) and returns what
     * the app answers: at once for a plain method, else the data of the answer it sends the page.
     */
    public Object call(String method, Object arg) {
        String callbackId = "cb" + (++callbacks);
        JSONObject ret = invoke(method, arg, callbackId);
        // A non-zero code is a failure and data is a plain method's result, both returned at once;
        // a bare code of 0 means waiting for the answer under the id.
        return ret.optInt("code") != 0 || ret.has("data") ? ret : answer(callbackId);
    }

    /** Calls a method of the app's bridge objects; returns the id under which it answers later. */
    public String send(String method, Object arg) {
        String callbackId = "cb" + (++callbacks);
        invoke(method, arg, callbackId);
        return callbackId;
    }

    private JSONObject invoke(String method, Object arg, String callbackId) {
        // Strings are JSON-quoted, so a becomes "a" with quotes; other objects are sent by
        // toString, and null stays null.
        String json = arg == null ? null : arg instanceof String ? JSONObject.quote((String) arg) : arg.toString();
        WVJBWebView.InnerJavascriptInterface bridge =
                (WVJBWebView.InnerJavascriptInterface) shadowOf(webView).getJavascriptInterface("AppBridge");
        FutureTask<String> returned = new FutureTask<>(() -> bridge.call(method, json, callbackId));
        onBridgeThread(returned);
        // get is called only after isDone, so it never blocks; an exception from the bridge comes
        // out of get and becomes an AssertionError.
        Screen.waitUntil(method + " to return", returned::isDone);
        try {
            return new JSONObject(returned.get());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Sends the page's message to a handler registered with registerHandler; returns its answer. */
    public Object handler(String name, Object data) {
        String callbackId = "cb" + (++callbacks);
        JSONObject message = new JSONObject();
        try {
            // JSONObject.NULL keeps the data key present when data is null, since put with null
            // would drop it.
            message.put("handlerName", name).put("data", data == null ? JSONObject.NULL : data).put("callbackId", callbackId);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        WVJBWebView.MessageInterface messages =
                (WVJBWebView.MessageInterface) shadowOf(webView).getJavascriptInterface("WVJBInterface");
        onBridgeThread(() -> messages.notice(message.toString()));
        return answer(callbackId);
    }

    private static synchronized void onBridgeThread(Runnable call) {
        // A new thread is started when none exists or its thread has died; calls posted to one
        // thread run in order.
        if (bridgeThread == null || !bridgeThread.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("JavaBridge");
            thread.start();
            bridgeThread = new Handler(thread.getLooper());
        }
        bridgeThread.post(call);
    }

    /** Waits for the app's final answer to the call and returns its data (a JSON value). */
    public Object answer(String callbackId) {
        String marker = "\"responseId\":\"" + callbackId + "\"";
        Screen.waitUntil("the answer to " + callbackId, () -> {
            String script = shadowOf(webView).getLastEvaluatedJavascript();
            // Only a completed answer for this callback id counts.
            return script != null && script.contains(marker) && script.contains("\"complete\":true");
        });
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        try {
            // The message is the text between the first ( and the last ) of the script, a JSON
            // object.
            JSONObject message = new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')));
            Object data = message.opt("responseData");
            return data == JSONObject.NULL ? null : data;
        } catch (JSONException e) {
            throw new AssertionError(script, e);
        }
    }
}
