/*
 * Carries JSON messages both ways between page and app, always touching the WebView on the main
 * thread through runOnMain. An app call gets an id from keepCallback, and notice matches the
 * page's reply under that id. A page call's callbackId comes back from answerPage as responseId.
 * callInfoList gates sending: sendWhenReady queues while it is a list, ready flushes it and sets
 * it to null, and loadUrl of a new page restores an empty list.
 */
package com.hp.torderio.cus.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The web view of the app's pages, with the JavaScript bridge. The page reaches the app in two
 * ways: it posts a message naming a handler registered with registerHandler to the
 * "WVJBInterface" object, or it calls a method of an object added with addJavascriptObject through
 * the "AppBridge" object (innerJavascriptInterface). Every answer and every call of the app goes
 * to the page as one script, WVJBBridge._handleMessageFromNative(message). Calls of the app made
 * before the page says that its bridge is ready wait in callInfoList.
 */
public class WVJBWebView extends WebView {

    public interface WVJBResponseCallback {
        void onResult(Object data);
    }

    public interface WVJBHandler {
        void handler(Object data, WVJBResponseCallback callback);
    }

    public interface WVJBMethodExistCallback {
        void onResult(boolean exist);
    }

    private static final Gson GSON = new Gson();

    /**
     * One handler per name: registering the same name again replaces the earlier handler.
     */
    private final Map<String, WVJBHandler> messageHandlers = new HashMap<>();
    /**
     * Objects per namespace, in the order added; call uses the first object that has a matching
     * method.
     */
    private final Map<String, List<Object>> javascriptObjects = new HashMap<>();
    /**
     * Maps an id from keepCallback to a WVJBResponseCallback or an OnReturnValue; it is only read
     * or changed while holding this view's monitor, and the first reply under an id removes its
     * entry.
     */
    private final Map<String, Object> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only increased in keepCallback, so ids run native_cb_1, native_cb_2 and onward without
     * repeating.
     */
    private int uniqueId = 0;

    /** Messages for the page held until its bridge is ready; null once it is. */
    public volatile ArrayList<String> callInfoList = new ArrayList<>();

    public final InnerJavascriptInterface innerJavascriptInterface = new InnerJavascriptInterface();

    public WVJBWebView(Context context) {
        super(context);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.addJavascriptInterface(innerJavascriptInterface, "AppBridge");
        super.addJavascriptInterface(new MessageInterface(), "WVJBInterface");
    }

    @Override
    public void loadUrl(String url) {
        // A javascript: URL runs in the current page and keeps its bridge state; any other URL
        // loads a new page, so calls wait again for ready, and messages still held for the old
        // page are dropped.
        if (url != null && !url.startsWith("javascript:")) {
            callInfoList = new ArrayList<>();
        }
        super.loadUrl(url);
    }

    public Map<String, WVJBHandler> getMessageHandlers() {
        return messageHandlers;
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        if (handlerName != null && handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Methods of the object marked @JavascriptInterface become callable as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        String key = namespace == null ? "" : namespace;
        List<Object> objects = javascriptObjects.get(key);
        if (objects == null) {
            objects = new ArrayList<>();
            javascriptObjects.put(key, objects);
        }
        objects.add(object);
    }

    public void callHandler(String handlerName) {
        callHandler(handlerName, null, null);
    }

    public void callHandler(String handlerName, Object data) {
        callHandler(handlerName, data, null);
    }

    /** Calls a handler the page registered; the page's answer goes to the callback. */
    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", toJson(data));
            if (callback != null) {
                // Only a call with a callback asks for a reply; the page answers with this id as
                // responseId.
                message.put("callbackId", keepCallback(callback));
            }
        } catch (JSONException e) {
            // If put rejects a value, such as NaN or an infinite number, the message still goes
            // out with the keys added before it.
            e.printStackTrace();
        }
        sendWhenReady(message);
    }

    public void callHandlerDs(String method, Object[] args) {
        callHandlerDs(method, args, null);
    }

    /** Calls a method of the page with these arguments; the page's answer goes to the handler. */
    public <T> void callHandlerDs(String method, Object[] args, OnReturnValue<T> handler) {
        JSONObject message = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            if (args != null) {
                for (Object arg : args) {
                    array.put(toJson(arg));
                }
            }
            message.put("method", method);
            message.put("args", array);
            if (handler != null) {
                message.put("callbackId", keepCallback(handler));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWhenReady(message);
    }

    /** Asks the page whether it registered a handler of this name; no ready bridge has none. */
    public void hasJavascriptMethod(String handlerName, WVJBMethodExistCallback callback) {
        if (callInfoList != null) {
            callback.onResult(false);
            return;
        }
        // evaluateJavascript hands back the result as JSON text, so only the text "true" counts,
        // and any other result, "null" included, gives false.
        runOnMain(() -> evaluateJavascript("WVJBBridge.hasHandler(" + JSONObject.quote(handlerName) + ")",
                value -> callback.onResult("true".equals(value))));
    }

    /** Asks the page whether it has a method of this name; no ready bridge has none. */
    public void hasJavascriptMethod(String method, OnReturnValue<Boolean> callback) {
        if (callInfoList != null) {
            callback.onValue(false);
            return;
        }
        runOnMain(() -> evaluateJavascript("WVJBBridge.hasMethod(" + JSONObject.quote(method) + ")",
                value -> callback.onValue("true".equals(value))));
    }

    public void evaluateJavascript(String script) {
        runOnMain(() -> evaluateJavascript(script, null));
    }

    private synchronized String keepCallback(Object callback) {
        // Synchronized with notice's removal, since calls may come from any thread while page
        // replies arrive on the bridge's own thread.
        String id = "native_cb_" + (++uniqueId);
        responseCallbacks.put(id, callback);
        return id;
    }

    private void sendWhenReady(JSONObject message) {
        runOnMain(() -> {
            // The test and the add run on the main thread, as does ready's swap to null, so each
            // message is either queued before the flush or sent after it.
            if (callInfoList != null) {
                callInfoList.add(message.toString());
            } else {
                sendToPage(message.toString());
            }
        });
    }

    private void sendToPage(String message) {
        // The message is JSON object text, so it is pasted into the script as a literal rather
        // than quoted.
        runOnMain(() -> evaluateJavascript("WVJBBridge._handleMessageFromNative(" + message + ")", null));
    }

    private void answerPage(String callbackId, Object data, boolean complete) {
        if (callbackId == null) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("responseId", callbackId);
            message.put("responseData", toJson(data));
            // false marks a progress update from setProgressData; every other answer sends true.
            message.put("complete", complete);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendToPage(message.toString());
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the work runs at once; from any other thread it is posted, and posts
        // run in the order they were made.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /** A value as it goes into a JSON message: JSON kinds stay, other objects go through Gson. */
    static Object toJson(Object data) {
        if (data == null) {
            // JSONObject.NULL keeps the key in the message, whereas putting a Java null would
            // remove it.
            return JSONObject.NULL;
        }
        if (data instanceof JSONObject || data instanceof JSONArray || data instanceof String
                || data instanceof Number || data instanceof Boolean) {
            return data;
        }
        if (data instanceof Map || data instanceof java.util.Collection || data.getClass().isArray()) {
            // wrap turns maps, collections and arrays into a JSONObject or JSONArray, element by
            // element.
            return JSONObject.wrap(data);
        }
        try {
            // Any other object is written by Gson and parsed back, so it nests as JSON: an object
            // whose link field holds "a" becomes {"link":"a"}.
            return new JSONTokener(GSON.toJson(data)).nextValue();
        } catch (JSONException e) {
            return data.toString();
        }
    }

    /** A value the page sent as JSON text: an object arrives as JSONObject, a string as String. */
    static Object fromJson(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            Object value = new JSONTokener(text).nextValue();
            // Parsed values keep their JSON kind: "5" becomes the number 5 and "null" becomes
            // null; text that does not parse, such as "{", is passed on unchanged.
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            return text;
        }
    }

    public class MessageInterface {
        /**
         * A message of the page: {"handlerName", "data", "callbackId"} calls a registered handler
         * on the main thread; {"responseId", "responseData"} answers a call of the app.
         */
        @JavascriptInterface
        public void notice(String text) {
            JSONObject message;
            try {
                message = new JSONObject(text);
            } catch (JSONException e) {
                e.printStackTrace();
                // A message that is not a JSON object is dropped without a reply.
                return;
            }
            Object data = message.isNull("data") ? null : message.opt("data");
            if (message.has("responseId")) {
                Object callback;
                synchronized (WVJBWebView.this) {
                    // Removed, not just read: a second reply under the same id finds nothing and
                    // is ignored, as is a reply to an id never issued.
                    callback = responseCallbacks.remove(message.optString("responseId"));
                }
                Object response = message.isNull("responseData") ? null : message.opt("responseData");
                runOnMain(() -> {
                    if (callback instanceof WVJBResponseCallback) {
                        ((WVJBResponseCallback) callback).onResult(response);
                    } else if (callback instanceof OnReturnValue) {
                        ((OnReturnValue) callback).onValue(response);
                    }
                });
                return;
            }
            String callbackId = message.has("callbackId") ? message.optString("callbackId") : null;
            Object handlerData = data;
            runOnMain(() -> {
                WVJBHandler handler = messageHandlers.get(message.optString("handlerName"));
                if (handler == null) {
                    // An unknown handler name still gets a reply, with null data, when the page
                    // asked for one.
                    answerPage(callbackId, null, true);
                    return;
                }
                // The handler gets a null callback when the page gave no callbackId, so it must
                // check for null before answering.
                handler.handler(handlerData, callbackId == null ? null : result -> answerPage(callbackId, result, true));
            });
        }
    }

    public class InnerJavascriptInterface {

        /** The page's bridge is ready: the calls held for it go now. */
        @JavascriptInterface
        public void ready() {
            runOnMain(() -> {
                // The list is taken and cleared before the flush, so a second ready finds null and
                // sends nothing.
                ArrayList<String> held = callInfoList;
                callInfoList = null;
                if (held != null) {
                    for (String message : held) {
                        sendToPage(message);
                    }
                }
            });
        }

        @JavascriptInterface
        public String call(String methodName, String args) {
            // Without a callbackId, a method taking a CompletionHandler still runs, but answerPage
            // drops its answers.
            return call(methodName, args, null);
        }

        /**
         * Calls "namespace.method" with the argument given as JSON text. A method taking a
         * CompletionHandler answers the page later under callbackId; the others answer at once in
         * the returned {"code", "data"}.
         */
        @JavascriptInterface
        public String call(String methodName, String args, String callbackId) {
            String namespace = "";
            String name = methodName == null ? "" : methodName;
            // Splits at the last dot: "ui.nav.open" gives namespace "ui.nav" and method "open",
            // while "open" alone uses namespace "".
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                namespace = name.substring(0, dot);
                name = name.substring(dot + 1);
            }
            Object arg = fromJson(args);
            JSONObject ret = new JSONObject();
            try {
                List<Object> objects = javascriptObjects.get(namespace);
                if (objects != null) {
                    for (Object object : objects) {
                        // getMethods includes inherited public methods and lists them in no fixed
                        // order, so same-named overloads are tried in that order.
                        for (Method method : object.getClass().getMethods()) {
                            if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                                continue;
                            }
                            Class<?>[] types = method.getParameterTypes();
                            // Only two shapes can be called, (argument, CompletionHandler) and
                            // (argument); any other parameter list, including an empty one, is
                            // skipped.
                            if (types.length == 2 && types[1] == CompletionHandler.class) {
                                method.invoke(object, arg, new PageCompletionHandler(callbackId));
                                // The page gets code 0 at once and no data; the result follows
                                // later through the completion handler.
                                ret.put("code", 0);
                                return ret.toString();
                            } else if (types.length == 1) {
                                ret.put("code", 0);
                                // The return value goes through toJson, so a void method gives
                                // null, which is sent as JSON null.
                                ret.put("data", toJson(method.invoke(object, arg)));
                                return ret.toString();
                            }
                        }
                    }
                }
                ret.put("code", -1);
                ret.put("data", "no method " + methodName);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    ret.put("code", -1);
                    // Reflection wraps the method's own exception, so its cause is reported: a
                    // thrown IllegalStateException("x") gives "java.lang.IllegalStateException:
                    // x".
                    ret.put("data", String.valueOf(e.getCause() != null ? e.getCause() : e));
                } catch (JSONException ignored) {
                }
            }
            return ret.toString();
        }
    }

    /**
     * Answers an async call under the page's callbackId: complete ends the call, and
     * setProgressData may repeat before that.
     */
    private class PageCompletionHandler implements CompletionHandler<Object> {
        private final String callbackId;

        PageCompletionHandler(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void complete() {
            answerPage(callbackId, null, true);
        }

        @Override
        public void complete(Object retValue) {
            answerPage(callbackId, retValue, true);
        }

        @Override
        public void setProgressData(Object value) {
            answerPage(callbackId, value, false);
        }
    }
}
