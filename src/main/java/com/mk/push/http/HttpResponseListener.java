/*
 * Async HTTP callback base whose generic argument tells OkHttpUtils how to decode a 200 response
 * body.
 */
package com.mk.push.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class HttpResponseListener<T> {
    public void authFail(int code) {
    }

    public Class getClazz() {
        return getClass();
    }

    /**
     * 获取返回类型
     */
    public Type getType() {
        // Works only when the object's direct superclass is HttpResponseListener with a concrete
        // argument, e.g. an anonymous new HttpResponseListener<String>(){}; otherwise the cast
        // fails.
        ParameterizedType pt = (ParameterizedType) getClazz().getGenericSuperclass();
        return pt.getActualTypeArguments()[0];
    }

    public void onFailure(Call call, Throwable e) {
    }

    public abstract void onResponse(T t, Headers headers);
}
