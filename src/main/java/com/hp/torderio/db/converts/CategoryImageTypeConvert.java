/*
 * Lets Room keep a list of CategoryImageType values in one text column by turning the list into a
 * JSON array with Gson and parsing it back. Both directions pass null straight through, so a null
 * column and a null list map to each other.
 */
package com.hp.torderio.db.converts;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hp.torderio.model.product.CategoryImageType;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CategoryImageTypeConvert implements Serializable {
    @TypeConverter
    public List<CategoryImageType> stringToObject(String json) {

        if (json == null) {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type, which a plain List.class would
        // lose. Without it, Gson would fill the list with generic maps instead of
        // CategoryImageType objects.
        Type type = new TypeToken<ArrayList<CategoryImageType>>() {
        }.getType();
        List<CategoryImageType> entityList = gson.fromJson(json, type);
        return entityList;
    }

    @TypeConverter
    public String objectToString(List<CategoryImageType> categories) {
        if (categories == null) {
            return null;
        }
        String gson = new Gson().toJson(categories);
        return gson;
    }
}
