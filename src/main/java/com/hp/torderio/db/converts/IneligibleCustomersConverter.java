/*
 * Converts a list of IneligibleCustomer to and from a JSON string so Room can keep it in one
 * column. One Gson instance is made with the converter and shared by both methods, and a null
 * value on either side gives null.
 */
package com.hp.torderio.db.converts;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hp.torderio.model.user.IneligibleCustomer;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IneligibleCustomersConverter {
    @NotNull
    private final Gson gson = new Gson();

    /**
     * Hands out the same Gson the converters use, so callers serialize with identical settings.
     */
    @NotNull
    public final Gson getGson() {
        return gson;
    }

    @TypeConverter
    @Nullable
    public final List<IneligibleCustomer> string2Bean(@Nullable String json) {
        if (json == null)
            return null;
        // A TypeToken keeps the generic element type, so Gson builds IneligibleCustomer objects
        // rather than plain maps.
        Type type = (new TypeToken<List<IneligibleCustomer>>() {
        }).getType();
        return gson.fromJson(json, type);
    }

    @TypeConverter
    @Nullable
    public final String bean2String(@Nullable List<IneligibleCustomer> customers) {
        if (customers == null)
            return null;

        return gson.toJson(customers);
    }
}
