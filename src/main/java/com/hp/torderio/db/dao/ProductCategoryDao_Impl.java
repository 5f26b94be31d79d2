/*
 * Implements ProductCategoryDao through Room. An insert-or-replace adapter built in the
 * constructor writes categories, a shared statement empties the table, and getList wraps a
 * select-all in LiveData. Writes pass images through objectToString and tags through list2String,
 * and reads run the same converters backwards. The LiveData comes from the invalidation tracker
 * watching the ProductCategoryBean table, so any insert or clearAll makes active observers
 * re-query. Its query object lives as long as the callable, not just one call.
 */
package com.hp.torderio.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hp.torderio.db.converts.CategoryImageTypeConvert;
import com.hp.torderio.db.converts.ListStringConverter;
import com.hp.torderio.model.product.CategoryImageType;
import com.hp.torderio.model.product.ProductCategoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps the seven stored ProductCategoryBean columns; tags and images go through their field
 * converters, created here as in ProfileDao_Impl.
 */
@SuppressWarnings("unchecked")
public final class ProductCategoryDao_Impl implements ProductCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductCategoryBean> __insertionAdapterOfProductCategoryBean;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Created with the DAO, so one converter instance serves every read and write it makes.
   */
  private final CategoryImageTypeConvert __categoryImageTypeConvert = new CategoryImageTypeConvert();

  private final ListStringConverter __listStringConverter = new ListStringConverter();

  public ProductCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductCategoryBean = new EntityInsertionAdapter<ProductCategoryBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ProductCategoryBean` (`id`,`name`,`normal_icon`,`redirect_url`,`hover_icon`,`images`,`tags`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final ProductCategoryBean value) {
        // id is read as a public field and bound as text; a null id binds NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNormal_icon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNormal_icon());
        }
        if (value.getRedirect_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRedirect_url());
        }
        if (value.getHover_icon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHover_icon());
        }
        // When objectToString returns null the column gets NULL, and on read that null is passed
        // back to stringToObject.
        final String _tmp = __categoryImageTypeConvert.objectToString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // A null tag list is stored as NULL, an empty one as the text [].
        final String _tmp_1 = __listStringConverter.list2String(value.getTags());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from ProductCategoryBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ProductCategoryBean> list) {
    // The whole list is written in one transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per element; a failure on any element throws before
      // setTransactionSuccessful, so none of the list is kept, and an empty list commits nothing.
      __insertionAdapterOfProductCategoryBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire/release pairing as any shared statement; the outer finally returns it even if
    // the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deleting rows changes the table, so observers of getList re-run and receive an empty
        // list.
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
  public LiveData<List<ProductCategoryBean>> getList() {
    final String _sql = "select * from ProductCategoryBean";
    // Zero argument slots, as the query has no parameters; it is acquired once here, outside the
    // callable, and reused on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the callable does not run inside a transaction; it runs off the main thread each
    // time the table is invalidated while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProductCategoryBean"}, false, new Callable<List<ProductCategoryBean>>() {
      @Override
      @Nullable
      public List<ProductCategoryBean> call() throws Exception {
        // Each run opens a fresh cursor on the reused query; unlike the blocking queries, the
        // query is not released after the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNormalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "normal_icon");
          final int _cursorIndexOfRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirect_url");
          final int _cursorIndexOfHoverIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "hover_icon");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          // An empty table yields an empty list; this path never returns null despite @Nullable.
          final List<ProductCategoryBean> _result = new ArrayList<ProductCategoryBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductCategoryBean _item;
            _item = new ProductCategoryBean();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNormal_icon;
            if (_cursor.isNull(_cursorIndexOfNormalIcon)) {
              _tmpNormal_icon = null;
            } else {
              _tmpNormal_icon = _cursor.getString(_cursorIndexOfNormalIcon);
            }
            _item.setNormal_icon(_tmpNormal_icon);
            final String _tmpRedirect_url;
            if (_cursor.isNull(_cursorIndexOfRedirectUrl)) {
              _tmpRedirect_url = null;
            } else {
              _tmpRedirect_url = _cursor.getString(_cursorIndexOfRedirectUrl);
            }
            _item.setRedirect_url(_tmpRedirect_url);
            final String _tmpHover_icon;
            if (_cursor.isNull(_cursorIndexOfHoverIcon)) {
              _tmpHover_icon = null;
            } else {
              _tmpHover_icon = _cursor.getString(_cursorIndexOfHoverIcon);
            }
            _item.setHover_icon(_tmpHover_icon);
            final List<CategoryImageType> _tmpImages;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages);
            }
            // The converter is called even for a NULL column, with null, so it decides what
            // missing images become.
            _tmpImages = __categoryImageTypeConvert.stringToObject(_tmp);
            _item.setImages(_tmpImages);
            final List<String> _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            // string2List(null) returns null, so a NULL tags column gives a null tag list, not an
            // empty one.
            _tmpTags = __listStringConverter.string2List(_tmp_1);
            _item.setTags(_tmpTags);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is collected, since every LiveData re-run reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty: the two converters above are created by this class itself rather than supplied from
   * outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
