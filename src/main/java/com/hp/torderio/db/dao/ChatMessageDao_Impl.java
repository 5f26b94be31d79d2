/*
 * Carries out ChatMessageDao against a RoomDatabase. saveRecord binds a TuiChatRecord into a
 * prepared INSERT OR REPLACE and runs it inside a transaction. getChatRecord binds the id into a
 * pooled query, reads at most the first matching row into a new record, then closes the cursor and
 * frees the query. Both methods first assert that no suspending transaction is active.
 */
package com.hp.torderio.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hp.torderio.model.trace.TuiChatRecord;

import java.util.Collections;
import java.util.List;

public final class ChatMessageDao_Impl implements ChatMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TuiChatRecord> __insertionAdapterOfTuiChatRecord;

  public ChatMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter is built once per DAO; it owns the SQL text and binds a record's
    // fields in column order.
    this.__insertionAdapterOfTuiChatRecord = new EntityInsertionAdapter<TuiChatRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TuiChatRecord` (`chatid`,`sendTime`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @Nullable final TuiChatRecord value) {
        // Placeholders are 1-based and follow the column list: 1 is chatid, 2 is sendTime. A
        // missing chatid is bound as SQL NULL.
        if (value.getChatid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatid());
        }
        stmt.bindLong(2, value.getSendTime());
      }
    };
  }

  @Override
  public void saveRecord(final TuiChatRecord chat) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTuiChatRecord.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TuiChatRecord getChatRecord(final String cid) {
    final String _sql = "select * from TuiChatRecord where chatid=?";
    // Takes a pooled statement sized for one argument; it must be released in the finally block so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name and throw if a column is absent, so renaming chatid or
      // sendTime in the entity breaks this read.
      final int _cursorIndexOfChatid = CursorUtil.getColumnIndexOrThrow(_cursor, "chatid");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
      final TuiChatRecord _result;
      // Only the first row is read. Any further rows sharing the chatid are ignored, and an empty
      // result gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpChatid;
        if (_cursor.isNull(_cursorIndexOfChatid)) {
          _tmpChatid = null;
        } else {
          _tmpChatid = _cursor.getString(_cursorIndexOfChatid);
        }
        // chatid goes in through the constructor, while sendTime is set afterwards through its
        // setter.
        _result = new TuiChatRecord(_tmpChatid);
        _result.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since both columns hold plain text and integer values.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
