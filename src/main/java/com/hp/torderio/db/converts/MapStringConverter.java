/*
 * Stores a String-to-Object map in a Room column as JSON text and reads it back with Gson; a null
 * map and a NULL column map to each other.
 */
package com.hp.torderio.db.converts;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.Nullable;

import java.util.Map;

/**
 * Room converter for a behaviour log's key-value map, stored as JSON text.
 */
public final class MapStringConverter {
    private final Gson gson = new Gson();

    @TypeConverter
    @Nullable
    public final Map<String, Object> string2Map(@Nullable String json) {
        if (json == null)
            return null;
        // Values read into Object come back as Gson's default types, so a stored 3 reads back as
        // the Double 3.0 and a nested object as a map.
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    @TypeConverter
    @Nullable
    public final String map2String(@Nullable Map<String, Object> map) {
        if (map == null)
            return null;
        return gson.toJson(map);
    }
}
