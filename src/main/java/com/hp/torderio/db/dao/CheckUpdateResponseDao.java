/*
 * Room DAO over the CheckUpdateResponseBean table. It offers insert-or-replace, update and delete
 * of a given bean, a read of one row, and removal of every row.
 */
package com.hp.torderio.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.hp.torderio.model.device.CheckUpdateResponseBean;

@Dao
public interface CheckUpdateResponseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CheckUpdateResponseBean bean);

    @Update
    void update(CheckUpdateResponseBean bean);

    @Delete
    void delete(CheckUpdateResponseBean bean);

    /**
     * With no ORDER BY, LIMIT 1 returns whichever single row SQLite yields first, or null when the
     * table is empty.
     */
    @Query("Select * from CheckUpdateResponseBean limit 1")
    CheckUpdateResponseBean getBean();

    @Query("delete from CheckUpdateResponseBean")
    void clearAll();
}
