/*
 * Room converter that stores one EmployeeProfileBean as a JSON object string and reads it back. It
 * shares one Gson instance across both calls and maps null to null in each direction.
 */
package com.hp.torderio.db.converts;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.hp.torderio.model.user.ProfileBean.EmployeeProfileBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfileConverter {
    @NotNull
    private final Gson gson = new Gson();

    @NotNull
    public final Gson getGson() {
        return gson;
    }

    @TypeConverter
    @Nullable
    public final EmployeeProfileBean string2Profile(@Nullable String json) {
        if (json == null)
            return null;
        // A class literal is enough here because the target type is not generic, unlike the list
        // converters, which need a TypeToken.
        return gson.fromJson(json, EmployeeProfileBean.class);
    }

    @TypeConverter
    @Nullable
    public final String profile2String(@Nullable EmployeeProfileBean profile) {
        if (profile == null)
            return null;
        return gson.toJson(profile);
    }
}
