/*
 * Room DAO for TuiChatRecord rows: a lookup by chatid and an insert that overwrites any row whose
 * key conflicts with the new record.
 */
package com.hp.torderio.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hp.torderio.model.trace.TuiChatRecord;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ChatMessageDao {
    /**
     * Returns null when no row has this chatid.
     */
    @Query("select * from TuiChatRecord where chatid=:cid")
    @Nullable
    TuiChatRecord getChatRecord(@NotNull String cid);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveRecord(@NotNull TuiChatRecord chat);
}
