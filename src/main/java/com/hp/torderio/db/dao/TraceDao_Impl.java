/*
 * Implements TraceDao's single write with Room: put runs one insert-or-replace of a TraceBean
 * inside its own transaction. The log map becomes JSON text through the MapStringConverter created
 * with this DAO, while tid, user_id and errorCount bind as they are. Every nullable field becomes
 * NULL in its column.
 */
package com.hp.torderio.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hp.torderio.db.converts.MapStringConverter;
import com.hp.torderio.model.trace.TraceBean;

import java.util.Collections;
import java.util.List;

public final class TraceDao_Impl implements TraceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TraceBean> __insertionAdapterOfTraceBean;

  /**
   * One converter per DAO, created with it and reused for every put.
   */
  private final MapStringConverter __mapStringConverter = new MapStringConverter();

  public TraceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTraceBean = new EntityInsertionAdapter<TraceBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TraceBean` (`tid`,`log`,`user_id`,`errorCount`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final TraceBean value) {
        // A null tid binds NULL, so SQLite assigns the next key.
        if (value.getTid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTid());
        }
        // A null log gives null from map2String and so NULL in the column; a map with key a and
        // value 1 is stored as {"a":1}.
        final String _tmp = __mapStringConverter.map2String(value.getLog());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_id());
        }
        // errorCount is boxed, so a missing count is stored as NULL rather than 0.
        if (value.getErrorCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getErrorCount());
        }
      }
    };
  }

  @Override
  public void put(final TraceBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each put is its own transaction; a failed insert throws and endTransaction rolls it back.
      __insertionAdapterOfTraceBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
