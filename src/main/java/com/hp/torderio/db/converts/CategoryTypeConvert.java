/*
 * Room type converter that writes a list of ProductCategoryBean as a JSON array string through
 * Gson, and rebuilds the list from that string when a row is read.
 */
package com.hp.torderio.db.converts;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hp.torderio.model.product.ProductCategoryBean;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CategoryTypeConvert implements Serializable {
    @TypeConverter
    public List<ProductCategoryBean> stringToObject(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ProductCategoryBean>>() {
        }.getType();
        List<ProductCategoryBean> entityList = gson.fromJson(json, type);
        return entityList;
    }

    @TypeConverter
    public String objectToString(List<ProductCategoryBean> categories) {
        // A new Gson is created on each call, and the output holds one JSON object per bean, in
        // list order.
        String gson = new Gson().toJson(categories);
        return gson;
    }
}
