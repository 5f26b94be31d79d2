/*
 * Room contract for the JsonData table; saving an existing id replaces that row, and looking up an
 * absent id returns null.
 */
package com.hp.torderio.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hp.torderio.model.dashboard.JsonData;

/**
 * The last answers of the dashboard requests, kept as JSON text under a key per environment.
 */
@Dao
public interface JsonDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveJson(JsonData jsonData);

    @Query("select * from JsonData where id = :id")
    JsonData getJsonData(String id);
}
