/*
 * Room contract with one write: put stores a TraceBean, replacing any stored row with the same
 * key.
 */
package com.hp.torderio.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.hp.torderio.model.trace.TraceBean;

/**
 * The behaviour logs waiting to be sent.
 */
@Dao
public interface TraceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void put(TraceBean bean);
}
