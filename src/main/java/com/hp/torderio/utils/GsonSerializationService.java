/*
 * Supplies the JSON serialization service that ARouter looks up at path "/service/json", backed by
 * one Gson instance. init creates that instance, and each conversion calls ensureGson first, so a
 * call made before init still works.
 */
package com.hp.torderio.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class GsonSerializationService implements SerializationService{
    private Gson gson;
    public void ensureGson(){
        if(gson == null){
            gson = new Gson();
        }
    }
    @Override
    public void init(Context context) {
        gson = new Gson();
    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        ensureGson();
        return gson.fromJson(text,clazz);
    }

    @Override
    public String object2Json(Object instance) {
        ensureGson();
        return gson.toJson(instance);
    }

    /**
     * Takes a Type rather than a Class, so generic targets such as a parameterized list type can
     * be parsed.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        ensureGson();
        return gson.fromJson(input,clazz);
    }
}
