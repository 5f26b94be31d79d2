/*
 * Carries out CheckUpdateResponseDao against a RoomDatabase using four pieces built once in the
 * constructor. These are an insert-or-replace adapter, a delete adapter and an update adapter that
 * each bind a bean by its string id, plus a shared DELETE statement for clearAll. Every write runs
 * in its own transaction, which commits only when setTransactionSuccessful is reached. Every
 * method first asserts that it is not inside a suspending transaction.
 */
package com.hp.torderio.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hp.torderio.model.device.CheckUpdateResponseBean;

import java.util.Collections;
import java.util.List;

public final class CheckUpdateResponseDao_Impl implements CheckUpdateResponseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CheckUpdateResponseBean> __insertionAdapterOfCheckUpdateResponseBean;

  private final EntityDeletionOrUpdateAdapter<CheckUpdateResponseBean> __deletionAdapterOfCheckUpdateResponseBean;

  private final EntityDeletionOrUpdateAdapter<CheckUpdateResponseBean> __updateAdapterOfCheckUpdateResponseBean;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public CheckUpdateResponseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds all four columns in the order id, client_status, update_url, update_message to match
    // the INSERT column list, with each null field bound as SQL NULL.
    this.__insertionAdapterOfCheckUpdateResponseBean = new EntityInsertionAdapter<CheckUpdateResponseBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CheckUpdateResponseBean` (`id`,`client_status`,`update_url`,`update_message`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final CheckUpdateResponseBean value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.getClient_status() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClient_status());
        }
        if (value.getUpdate_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdate_url());
        }
        if (value.getUpdate_message() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdate_message());
        }
      }
    };
    // Deletion matches on id alone, so the other fields of the bean passed in play no part.
    this.__deletionAdapterOfCheckUpdateResponseBean = new EntityDeletionOrUpdateAdapter<CheckUpdateResponseBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `CheckUpdateResponseBean` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final CheckUpdateResponseBean value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so such a delete removes no
        // row.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__updateAdapterOfCheckUpdateResponseBean = new EntityDeletionOrUpdateAdapter<CheckUpdateResponseBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw. The caller's transaction is then
        // left unmarked and rolls back in endTransaction.
        return "UPDATE OR ABORT `CheckUpdateResponseBean` SET `id` = ?,`client_status` = ?,`update_url` = ?,`update_message` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final CheckUpdateResponseBean value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.getClient_status() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClient_status());
        }
        if (value.getUpdate_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdate_url());
        }
        if (value.getUpdate_message() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdate_message());
        }
        // The fifth placeholder is the WHERE id and is bound from the same field as the first. The
        // row is therefore found by its current id, and id is rewritten to the same value.
        if (value.id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.id);
        }
      }
    };
    // One compiled statement is shared across calls; clearAll acquires and releases it so it can
    // be reused.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from CheckUpdateResponseBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CheckUpdateResponseBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckUpdateResponseBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CheckUpdateResponseBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one bean; if its id is not in the table, nothing changes.
      __deletionAdapterOfCheckUpdateResponseBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CheckUpdateResponseBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates only the row whose id equals the bean's id. A bean with an unknown id changes
      // nothing.
      __updateAdapterOfCheckUpdateResponseBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released in the outer finally, so it is
    // returned even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public CheckUpdateResponseBean getBean() {
    final String _sql = "Select * from CheckUpdateResponseBean limit 1";
    // Zero arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name and throw if a column is missing, so renaming a column in
      // the entity breaks this read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "client_status");
      final int _cursorIndexOfUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "update_url");
      final int _cursorIndexOfUpdateMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "update_message");
      final CheckUpdateResponseBean _result;
      if(_cursor.moveToFirst()) {
        // The id field is set directly, while the other three fields go through setters. SQL NULL
        // becomes a null string in each case.
        _result = new CheckUpdateResponseBean();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpClient_status;
        if (_cursor.isNull(_cursorIndexOfClientStatus)) {
          _tmpClient_status = null;
        } else {
          _tmpClient_status = _cursor.getString(_cursorIndexOfClientStatus);
        }
        _result.setClient_status(_tmpClient_status);
        final String _tmpUpdate_url;
        if (_cursor.isNull(_cursorIndexOfUpdateUrl)) {
          _tmpUpdate_url = null;
        } else {
          _tmpUpdate_url = _cursor.getString(_cursorIndexOfUpdateUrl);
        }
        _result.setUpdate_url(_tmpUpdate_url);
        final String _tmpUpdate_message;
        if (_cursor.isNull(_cursorIndexOfUpdateMessage)) {
          _tmpUpdate_message = null;
        } else {
          _tmpUpdate_message = _cursor.getString(_cursorIndexOfUpdateMessage);
        }
        _result.setUpdate_message(_tmpUpdate_message);
      } else {
        // An empty table yields null, which callers must handle.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converters are needed, because all four columns are plain strings.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
