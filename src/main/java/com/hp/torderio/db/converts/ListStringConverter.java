/*
 * Converts a Room column of JSON text to a list of strings and back with one Gson instance; null
 * passes through both ways, so a NULL column and a null field stay matched.
 */
package com.hp.torderio.db.converts;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Room converter for a list of strings, stored as JSON text.
 */
public final class ListStringConverter {
    private final Gson gson = new Gson();

    @TypeConverter
    @Nullable
    public final List<String> string2List(@Nullable String json) {
        if (json == null)
            return null;
        // The anonymous TypeToken subclass keeps the List<String> element type for Gson; the text
        // ["a","b"] gives a two-item list.
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    @TypeConverter
    @Nullable
    public final String list2String(@Nullable List<String> list) {
        if (list == null)
            return null;
        return gson.toJson(list);
    }
}
