/*
 * Room contract for the ProductCategoryBean table: insert writes a whole list, clearAll empties
 * the table, and getList gives an observable list that re-runs whenever the table changes.
 */
package com.hp.torderio.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hp.torderio.model.product.ProductCategoryBean;

import java.util.List;

/**
 * The product categories; a category with an id already stored replaces the stored one.
 */
@Dao
public interface ProductCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ProductCategoryBean> list);

    @Query("delete from ProductCategoryBean")
    void clearAll();

    @Query("select * from ProductCategoryBean")
    LiveData<List<ProductCategoryBean>> getList();
}
