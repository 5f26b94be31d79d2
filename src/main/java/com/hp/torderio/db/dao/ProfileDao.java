/*
 * Room contract for the ProfileBean table: insert adds or replaces a profile, delete and update
 * match rows by primary key, clearAll empties the table, and getList observes all rows.
 */
package com.hp.torderio.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.hp.torderio.model.user.ProfileBean;

import java.util.List;

/**
 * Access to the signed-in user's profile; the table holds one row per signed-in user.
 */
@Dao
public interface ProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProfileBean profileBean);

    @Delete
    void delete(ProfileBean profileBean);

    @Update
    void update(ProfileBean profileBean);

    @Query("delete from ProfileBean")
    void clearAll();

    @Query("select * from ProfileBean")
    LiveData<List<ProfileBean>> getList();

    /**
     * With no ORDER BY, limit 1 takes whichever row SQLite returns first; an empty table gives
     * null.
     */
    @Query("Select * from ProfileBean limit 1")
    ProfileBean getProfile();
}
