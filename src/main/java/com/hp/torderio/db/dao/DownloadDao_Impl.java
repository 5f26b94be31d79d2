/*
 * Reads and writes DownloadInfo rows for DownloadDao through Room. The constructor builds three
 * reusable statements once: an insert-or-replace adapter, a delete-by-id adapter and a shared
 * delete-by-user statement. insert, remove and clean each run one of them inside their own
 * transaction. queryAll is the only read: it binds the user id, walks the cursor and rebuilds each
 * DownloadInfo column by column, turning 1/0 back into booleans and NULL into null fields. The
 * cursor and the pooled query are released in finally blocks, even when mapping throws.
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

import com.hp.torderio.model.download.DownloadInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps the 17 stored DownloadInfo columns; booleans are stored as 1/0.
 */
public final class DownloadDao_Impl implements DownloadDao {
  /**
   * The database every statement here runs against; each write begins and ends its transaction on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once per DAO; its column list and the bind() positions must stay in the same order.
   */
  private final EntityInsertionAdapter<DownloadInfo> __insertionAdapterOfDownloadInfo;

  /**
   * Deletes by id alone; no other field of the passed DownloadInfo is read.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadInfo> __deletionAdapterOfDownloadInfo;

  /**
   * Shared statement behind clean(); acquire() hands it out and release() must give it back so the
   * next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClean;

  public DownloadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadInfo = new EntityInsertionAdapter<DownloadInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0): an id of 0 (a new record) binds NULL, so SQLite assigns the key.
        return "INSERT OR REPLACE INTO `DownloadInfo` (`id`,`userId`,`url`,`targetUrl`,`total`,`fileName`,`downloadState`,`title`,`image_url`,`duration`,`finish`,`isFavorite`,`lessonId`,`courseId`,`seriesId`,`canDownload`,`addTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final DownloadInfo value) {
        // A nonzero id such as 5 meets the stored key 5, and under OR REPLACE the old row is
        // deleted and this one written in its place.
        stmt.bindLong(1, value.getId());
        // Each nullable String column binds NULL for a null field rather than text, and queryAll
        // turns that NULL back into null.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getTargetUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTargetUrl());
        }
        stmt.bindLong(5, value.getTotal());
        if (value.getFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileName());
        }
        stmt.bindLong(7, value.getDownloadState());
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage_url());
        }
        stmt.bindLong(10, value.getDuration());
        // Booleans are stored as 1 or 0; queryAll reads any nonzero value as true.
        final int _tmp = value.isFinish() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getLessonId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLessonId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCourseId());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSeriesId());
        }
        final int _tmp_2 = value.isCanDownload() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        // Position 17 fills the last of the 17 placeholders; adding a column means extending the
        // SQL and these binds together, in the same order.
        stmt.bindLong(17, value.getAddTime());
      }
    };
    this.__deletionAdapterOfDownloadInfo = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key is matched: a DownloadInfo whose other fields differ from the stored row
        // still deletes it, and an id with no row deletes nothing.
        return "DELETE FROM `DownloadInfo` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final DownloadInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every download row of one user in a single statement.
        final String _query = "delete from DownloadInfo where userId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DownloadInfo info) {
    // Throws if called inside a suspending Room transaction, because this method blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful before endTransaction commits; an exception from insert skips it,
    // so endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(final DownloadInfo downloadInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which remove does not use.
      __deletionAdapterOfDownloadInfo.handle(downloadInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clean(final String userid) {
    __db.assertNotSuspendingTransaction();
    // acquire reuses the compiled statement when no other caller holds it; the outer finally
    // returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    int _argIndex = 1;
    // A null userid binds NULL, and userId=NULL is never true in SQL, so clean(null) deletes
    // nothing.
    if (userid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userid);
    }
    try {
      // The transaction begins after binding and inside the try, so the statement is still
      // released if beginTransaction throws.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClean.release(_stmt);
    }
  }

  @Override
  public List<DownloadInfo> queryAll(final long userid) {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them, not sorted by
    // addTime.
    final String _sql = "select * from DownloadInfo where userId=?";
    // Pooled query object with one argument slot; the finally below releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The TEXT affinity of userId turns the bound number into text for the comparison.
    _statement.bindLong(_argIndex, userid);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; the null cancellation signal means
    // the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so select * works whatever the table's column
      // order; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTargetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUrl");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfCanDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "canDownload");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      // Sized to the row count up front; a user with no rows gets an empty list, never null.
      final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadInfo _item;
        _item = new DownloadInfo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpUserId;
        // Each String column checks isNull first so a NULL comes back as null, matching what
        // bind() wrote for a null field.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpTargetUrl;
        if (_cursor.isNull(_cursorIndexOfTargetUrl)) {
          _tmpTargetUrl = null;
        } else {
          _tmpTargetUrl = _cursor.getString(_cursorIndexOfTargetUrl);
        }
        _item.setTargetUrl(_tmpTargetUrl);
        _item.setTotal(_cursor.getLong(_cursorIndexOfTotal));
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        _item.setDownloadState(_cursor.getInt(_cursorIndexOfDownloadState));
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpImage_url;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImage_url = null;
        } else {
          _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImage_url(_tmpImage_url);
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        final boolean _tmpFinish;
        final int _tmp;
        // Any nonzero stored value, not only 1, reads back as true; 0 reads as false.
        _tmp = _cursor.getInt(_cursorIndexOfFinish);
        _tmpFinish = _tmp != 0;
        _item.setFinish(_tmpFinish);
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final String _tmpLessonId;
        if (_cursor.isNull(_cursorIndexOfLessonId)) {
          _tmpLessonId = null;
        } else {
          _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
        }
        _item.setLessonId(_tmpLessonId);
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        _item.setCourseId(_tmpCourseId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final boolean _tmpCanDownload;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanDownload);
        _tmpCanDownload = _tmp_2 != 0;
        _item.setCanDownload(_tmpCanDownload);
        _item.setAddTime(_cursor.getLong(_cursorIndexOfAddTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The list is complete before return, so the cursor and query can be released here whether
      // mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty: every DownloadInfo column is a plain number, boolean or String, so no type converter is
   * involved.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
