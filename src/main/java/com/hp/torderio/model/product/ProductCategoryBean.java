/*
 * Room entity for a product category, stored in a table keyed by id, with static helpers that
 * clear, bulk-insert and observe that table through the productCategoryDao of the AppDatabase
 * singleton. The tags and images list columns go through type converters. Child categories,
 * sub-categories and products are marked @Ignore, so they exist only in memory on an object built
 * in code.
 */
package com.hp.torderio.model.product;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.hp.torderio.db.AppDatabase;
import com.hp.torderio.db.converts.CategoryImageTypeConvert;
import com.hp.torderio.db.converts.ListStringConverter;

import java.io.Serializable;
import java.util.List;

@Entity
public class ProductCategoryBean implements Serializable {


    /**
     * The column is declared NOT NULL, so a null id cannot be stored.
     */
    @NonNull
    @PrimaryKey
    public String id;


    /**
     * Each helper looks up the singleton database on every call and passes straight to the DAO,
     * adding no threading or conflict handling of its own.
     */
    public static void clear(){
        AppDatabase.Companion.getInstance().productCategoryDao().clearAll();
    }
    public static void insert(List<ProductCategoryBean> list){
        AppDatabase.Companion.getInstance().productCategoryDao().insert(list);
    }
    /**
     * Returns Room's LiveData, which runs its query when observed and emits again after the table
     * changes; rows read back this way have null categories, sub_categories and products.
     */
    public static LiveData<List<ProductCategoryBean>> getProductCategories(){
        return AppDatabase.Companion.getInstance().productCategoryDao().getList();
    }

    private String redirect_url;
    /**
     * Stored as a single column through ListStringConverter, which decides how null or empty lists
     * round-trip.
     */
    @TypeConverters(ListStringConverter.class)
    private List<String> tags;
    private String name;
    private String hover_icon;
    private String normal_icon;
    @TypeConverters(CategoryImageTypeConvert.class)
    private List<CategoryImageType> images;
    /**
     * Not persisted, so any nested tree is lost once rows are written and read back.
     */
    @Ignore
    private List<ProductCategoryBean> categories;

    @Ignore
    private List<ProductCategoryBean> sub_categories;
    public List<ProductCategoryBean> getCategories() {
        return categories;
    }

    public String getHover_icon() {
        return hover_icon;
    }

    public List<CategoryImageType> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getNormal_icon() {
        return normal_icon;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public List<String> getTags() {
        return tags;
    }

    @Ignore
    private List<ProductBean> products;

    public List<ProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public void setSub_categories(List<ProductCategoryBean> sub_categories) {
        this.sub_categories = sub_categories;
    }

    public List<ProductCategoryBean> getSub_categories() {
        return sub_categories;
    }

    public void setCategories(List<ProductCategoryBean> categories) {
        this.categories = categories;
    }

    public void setHover_icon(String hover_icon) {
        this.hover_icon = hover_icon;
    }

    public void setImages(List<CategoryImageType> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormal_icon(String normal_icon) {
        this.normal_icon = normal_icon;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
