/*
 * Sends asynchronous JSON requests through one shared OkHttpClient and hands decoded results to an
 * HttpResponseListener. postAsync and cusAsync append URL parameters with buildUrl and build the
 * body and method with buildPostRequest. They then queue the call through parseNetData, which maps
 * the status code to onResponse, authFail or onFailure. The client is created when getInstance
 * first builds the singleton, and an interceptor stamps each request with a User-Agent taken from
 * the MKPushManager config at send time.
 */
package com.mk.push.http;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mk.push.MKPushManager;
import com.mk.push.utils.CLog;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpUtils {
    private static final String TAG = "OkHttpUtils";
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * 默认缓存大小。
     */
    private static final int DEFAULT_BUFFER_SIZE = 8192;
    /**
     * {@code Cookie}缓存字符串分割符。
     */
    private static final String COOKIE_SPLIT = "|";
    /**
     * 分段下载的Response Header的Range的正则匹配。
     */
    private static final Pattern PATTERN_RANGE = Pattern.compile("bytes\\s(\\d+)\\-(\\d+)/(\\d+)");
    /**
     * Static, so a later initOkhttp call replaces the client for every subsequent request.
     */
    private static OkHttpClient mOkHttpClient;
    private static OkHttpUtils mOkHttpUtils;

    private OkHttpUtils() {
        initOkhttp();
    }

    /**
     * Only the exact lowercase strings post, put and del attach the body; any other method leaves
     * OkHttp's default GET and the body is dropped. params must be non-null because both branches
     * iterate it. Both callers here pass json true; with false each value becomes text via +"", so
     * null is sent as the word null.
     */
    private Request buildPostRequest(String url, String method, HashMap<String, Object> params, Headers headers, boolean json) throws JSONException {
        RequestBody body;
        if (json) {
            JSONObject jsonObject = JSONUtil.fromJavaMap(params);
            body = RequestBody.create(JSON,
                    jsonObject.toString());
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue() + "");
            }
            body = builder.build();
        }
        Request.Builder requestBuilder = new Request.Builder().url(url);
        // headers replaces the builder's whole header set, and the interceptor's header call then
        // overrides any User-Agent given here whenever a config exists.
        if (headers != null) requestBuilder.headers(headers);
        if ("post".equals(method)) {
            requestBuilder = requestBuilder.post(body);
        } else if ("put".equals(method)) {
            requestBuilder = requestBuilder.put(body);
        } else if ("del".equals(method)) {
            requestBuilder = requestBuilder.delete(body);
        }
        return requestBuilder.build();
    }

    /**
     * Appends params after ? or, when the URL already has a query, after &, then cuts the final &;
     * e.g. /p?x=1 with {a=1, b=null} gives /p?x=1&a=1&b= in HashMap iteration order, and null or
     * empty params return url untouched.
     */
    private String buildUrl(String url, HashMap<String, Object> params) {
        if (!(params == null || params.isEmpty())) {
            StringBuilder urlBuilder = new StringBuilder(url);
            if (url.contains("?")) {
                urlBuilder.append('&');
            } else {
                urlBuilder.append('?');
            }
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                urlBuilder.append(URLEncoder.encode((String) entry.getKey()));
                urlBuilder.append('=');
                if (entry.getValue() != null) {
                    urlBuilder.append(URLEncoder.encode("" + entry.getValue()));
                }
                urlBuilder.append('&');
            }
            urlBuilder.setLength(urlBuilder.length() - 1);
            return urlBuilder.toString();
        }
        return url;
    }

    public static final OkHttpUtils getInstance() {
        if (mOkHttpUtils == null) {
            mOkHttpUtils = new OkHttpUtils();
        }
        return mOkHttpUtils;
    }

    /**
     * enqueue returns at once and OkHttp runs these callbacks on its own worker thread, so
     * listener methods run off the caller's thread.
     */
    private static <T> void parseNetData(Call call, final HttpResponseListener<T> httpResponseListener) {
        call.enqueue(new Callback() {

            public void onFailure(Call failedCall, IOException e) {
                httpResponseListener.onFailure(failedCall, e);
                e.printStackTrace();
                CLog.d("response data:", "fail");
            }

            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() == 200) {
                        // string() reads the whole body and can be consumed only once, so the text
                        // is kept in responseBody.
                        String responseBody = response.body().string();
                        CLog.d("response data: success data =", responseBody);
                        // A listener typed String gets the raw text; any other type argument is
                        // decoded by Gson, so a parse error arrives through onFailure.
                        if (String.class.equals(httpResponseListener.getType())) {
                            httpResponseListener.onResponse((T) responseBody, response.headers());
                        } else {
                            T t = new Gson().fromJson(responseBody, httpResponseListener.getType());
                            httpResponseListener.onResponse(t, response.headers());
                        }
                    } else if (response.code() == 401) {
                        httpResponseListener.authFail(response.code());
                    } else {
                        String err = response.body().string();
                        CLog.d("response data: fail ",
                                response.code() + "===" + err);
                        // For example, status 500 with body oops produces the message 500===oops.
                        httpResponseListener.onFailure(call, new RuntimeException(response.code() + "===" + err));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    httpResponseListener.onFailure(call, e);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    httpResponseListener.onFailure(call, e);
                }
            }
        });
    }

    /**
     * 自定义参数
     *
     * @param url          请求url
     * @param method       请求方法
     */
    public <T> void cusAsync(String url, String method, HashMap<String, Object> postData, HashMap<String, Object> urlParams, HashMap<String, String> headerParams, HttpResponseListener<T> httpResponseListener) {
        // A null url throws synchronously to the caller; errors while building the request are
        // only printed, and then the listener receives no callback.
        if (url == null) {
            throw new IllegalArgumentException("url");
        } else {
            url = buildUrl(url, urlParams);
            CLog.d("request url :", url + postData);
            try {
                Request request = buildPostRequest(url, method, postData, Headers.of(headerParams), true);
                parseNetData(mOkHttpClient.newCall(request), httpResponseListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Connect, write and read timeouts all equal 60 seconds, the first one given as 60000 ms.
     */
    public void initOkhttp() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // The config is read on every request, so a config set after the client
                        // was built still reaches the header.
                        if (MKPushManager.getInstance().pushConfig != null) {
                            builder.header("User-Agent", "Push-Android Appid:" + MKPushManager.getInstance().pushConfig.getApp_id() + " os:" + Build.VERSION.RELEASE);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
    }

    /**
     * Same flow as cusAsync with the method fixed to post and no request logging.
     */
    public <T> void postAsync(String url, HashMap<String, Object> postData, HashMap<String, Object> urlParams, HashMap<String, String> headerParams, HttpResponseListener<T> httpResponseListener) {
        if (url == null) {
            throw new IllegalArgumentException("url");
        } else {
            url = buildUrl(url, urlParams);
            try {
                Request request = buildPostRequest(url, "post", postData, Headers.of(headerParams), true);
                parseNetData(mOkHttpClient.newCall(request), httpResponseListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
