/*
 * Room DAO for DownloadInfo rows owned by a user. It inserts a row or replaces one with a
 * conflicting key, removes a given row, lists every row for a user id, and deletes every row for a
 * user id.
 */
package com.hp.torderio.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hp.torderio.model.download.DownloadInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface DownloadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull DownloadInfo info);

    @Delete
    void remove(@NotNull DownloadInfo downloadInfo);

    /**
     * Returns every row whose userId matches; Room gives an empty list when none match.
     */
    @Query("select * from DownloadInfo where userId=:userid")
    @NotNull
    List<DownloadInfo> queryAll(long userid);

    /**
     * Deletes every row whose userId equals the given value in a single statement.
     */
    @Query("delete from DownloadInfo where userId=:userid")
    void clean(@NotNull String userid);

}
