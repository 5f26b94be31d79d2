/*
 * Stores ProfileBean rows in the ProfileBean table of a Room database and reads them back. The
 * constructor builds three statement adapters. One inserts or replaces a row, one deletes by
 * contact_id and one updates by contact_id, and each write method runs its adapter inside a
 * transaction on the shared RoomDatabase. The read paths map cursor rows back into beans. Three
 * converter objects turn roles, employee_profile and ineligible_customers between objects and text
 * in both directions. getList returns LiveData that queries again whenever the table is
 * invalidated, while getProfile is a blocking read of at most one row.
 */
package com.hp.torderio.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hp.torderio.db.converts.IneligibleCustomersConverter;
import com.hp.torderio.db.converts.ListStringConverter;
import com.hp.torderio.db.converts.ProfileConverter;
import com.hp.torderio.model.user.ProfileBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ProfileDao against a single RoomDatabase. Every adapter and the clear-all statement
 * is tied to that one instance, so all writes go through its transactions and its invalidation
 * tracker sees every change.
 */
@SuppressWarnings("unchecked")
public final class ProfileDao_Impl implements ProfileDao {
  /**
   * Shared by every method. Its begin, set-successful and end calls wrap each write, and its
   * invalidation tracker re-runs the getList query after committed changes to the ProfileBean
   * table.
   */
  private final RoomDatabase __db;

  /**
   * Keeps one compiled INSERT OR REPLACE statement that is reused across calls. Its binder fills
   * all 39 columns from the bean on each insert.
   */
  private final EntityInsertionAdapter<ProfileBean> __insertionAdapterOfProfileBean;

  /**
   * Matches rows only by contact_id. Every other field of the bean passed to delete is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ProfileBean> __deletionAdapterOfProfileBean;

  /**
   * Rewrites all 39 columns of the row whose contact_id equals the bean's contact_id.
   */
  private final EntityDeletionOrUpdateAdapter<ProfileBean> __updateAdapterOfProfileBean;

  /**
   * Reusable statement that empties the whole table. clearAll borrows it and must hand it back
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Used by both binders and both read paths, so roles written with list2String are read back with
   * string2List. Changing the text format here affects rows already stored.
   */
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  /**
   * Pairs profile2String on write with string2Profile on read for the employee_profile column.
   */
  private final ProfileConverter __profileConverter = new ProfileConverter();

  /**
   * Pairs bean2String on write with string2Bean on read for the ineligible_customers column.
   */
  private final IneligibleCustomersConverter __ineligibleCustomersConverter = new IneligibleCustomersConverter();

  /**
   * Only builds the adapter objects and touches no data. Each SQL string is compiled the first
   * time its statement is acquired, and the compiled statement is then reused by later calls on
   * this instance.
   */
  public ProfileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileBean = new EntityInsertionAdapter<ProfileBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind positions 1 to 39 used below, so a column can only
        // be added or moved in step with the binder. On a clash with a unique or primary-key
        // column, SQLite deletes the old row and inserts the new one. Columns are not merged, so a
        // field left null or at its default on the bean overwrites what the old row held. For
        // example, inserting a bean with contact_id 7 when row 7 exists replaces row 7 entirely.
        return "INSERT OR REPLACE INTO `ProfileBean` (`contact_id`,`introduction`,`location`,`avatar_url`,`consultant_id`,`direct_seller_id`,`unit_id`,`first_name`,`last_name`,`activity_status`,`career_level_code`,`career_level_desc`,`start_date`,`birthday`,`home_location_code`,`mobile_phone_number`,`direct_seller_license_flag`,`store_status`,`recruiter_id`,`director_id`,`nsd_id`,`roles`,`is_employee_account`,`business_director_flag`,`direct_seller_flag`,`cell_phone`,`oauth_union_id`,`oauth_mobile_number`,`oauth_customer_id`,`user_token`,`recruiter_name`,`director_name`,`display_name`,`is_qualified_seller`,`unqualified_seller_target_url`,`identity_area`,`eligible_to_store`,`employee_profile`,`ineligible_customers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each position must line up with the column list in createQuery. A new column has to be
      // added to this binder, the update binder, both read paths and the SQL strings together, or
      // values land in the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final ProfileBean value) {
        // contact_id is read as a field and bound with bindLong, with no null branch.
        stmt.bindLong(1, value.contact_id);
        // bindString does not take a null value, so each nullable string is checked first and
        // bound as SQL NULL instead. The same pattern repeats for every String column down to
        // position 36.
        if (value.getIntroduction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIntroduction());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocation());
        }
        if (value.getAvatar_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar_url());
        }
        if (value.getConsultant_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConsultant_id());
        }
        if (value.getDirect_seller_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDirect_seller_id());
        }
        if (value.getUnit_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnit_id());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLast_name());
        }
        if (value.getActivity_status() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActivity_status());
        }
        if (value.getCareer_level_code() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCareer_level_code());
        }
        if (value.getCareer_level_desc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCareer_level_desc());
        }
        // start_date is bound as a number with no null branch, so whatever numeric value the bean
        // returns is stored as is.
        stmt.bindLong(13, value.getStart_date());
        if (value.getBirthday() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBirthday());
        }
        // home_location_code is also numeric and always bound. The read paths take it back with
        // getInt.
        stmt.bindLong(15, value.getHome_location_code());
        if (value.getMobile_phone_number() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMobile_phone_number());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // read paths treat any nonzero value as true.
        final int _tmp = value.isDirect_seller_license_flag() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.getStore_status() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStore_status());
        }
        if (value.getRecruiter_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRecruiter_id());
        }
        if (value.getDirector_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDirector_id());
        }
        if (value.getNsd_id() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNsd_id());
        }
        // roles is stored as one text value built by the converter. If the converter returns null,
        // the column gets NULL rather than an empty string.
        final String _tmp_1 = __listStringConverter.list2String(value.getRoles());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        // is_employee_account uses the same 1/0 encoding as the other flags.
        final int _tmp_2 = value.isIs_employee_account() ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        if (value.getBusiness_director_flag() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBusiness_director_flag());
        }
        if (value.getDirect_seller_flag() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDirect_seller_flag());
        }
        if (value.getCell_phone() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCell_phone());
        }
        if (value.getOauth_union_id() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOauth_union_id());
        }
        if (value.getOauth_mobile_number() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOauth_mobile_number());
        }
        if (value.getOauth_customer_id() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOauth_customer_id());
        }
        if (value.getUser_token() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUser_token());
        }
        if (value.getRecruiter_name() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRecruiter_name());
        }
        if (value.getDirector_name() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDirector_name());
        }
        if (value.getDisplay_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDisplay_name());
        }
        // is_qualified_seller is read through is_qualified_seller() here and written back through
        // setIs_qualified_seller on read.
        final int _tmp_3 = value.is_qualified_seller() ? 1 : 0;
        stmt.bindLong(34, _tmp_3);
        if (value.getUnqualified_seller_target_url() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getUnqualified_seller_target_url());
        }
        if (value.getIdentity_area() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIdentity_area());
        }
        // eligible_to_store follows the same 1/0 encoding.
        final int _tmp_4 = value.isEligible_to_store() ? 1 : 0;
        stmt.bindLong(37, _tmp_4);
        // employee_profile is turned into text by the profile converter, and a null result is
        // stored as NULL.
        final String _tmp_5 = __profileConverter.profile2String(value.getEmployee_profile());
        if (_tmp_5 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_5);
        }
        // ineligible_customers is turned into text by its own converter. This is the last of the
        // 39 positions, matching the final column in the INSERT list.
        final String _tmp_6 = __ineligibleCustomersConverter.bean2String(value.getIneligible_customers());
        if (_tmp_6 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_6);
        }
      }
    };
    this.__deletionAdapterOfProfileBean = new EntityDeletionOrUpdateAdapter<ProfileBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Removes the row whose contact_id matches. When no row matches, the statement changes
        // nothing and raises no error.
        return "DELETE FROM `ProfileBean` WHERE `contact_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final ProfileBean value) {
        // Only the key is bound, so two beans with the same contact_id but different other fields
        // delete the same row.
        stmt.bindLong(1, value.contact_id);
      }
    };
    this.__updateAdapterOfProfileBean = new EntityDeletionOrUpdateAdapter<ProfileBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // contact_id appears both in SET and in WHERE, and both take the same bean value, so an
        // update never moves a row to a new key. OR ABORT makes a constraint violation fail this
        // statement with an exception instead of replacing or skipping anything. The 40th
        // placeholder is the WHERE key.
        return "UPDATE OR ABORT `ProfileBean` SET `contact_id` = ?,`introduction` = ?,`location` = ?,`avatar_url` = ?,`consultant_id` = ?,`direct_seller_id` = ?,`unit_id` = ?,`first_name` = ?,`last_name` = ?,`activity_status` = ?,`career_level_code` = ?,`career_level_desc` = ?,`start_date` = ?,`birthday` = ?,`home_location_code` = ?,`mobile_phone_number` = ?,`direct_seller_license_flag` = ?,`store_status` = ?,`recruiter_id` = ?,`director_id` = ?,`nsd_id` = ?,`roles` = ?,`is_employee_account` = ?,`business_director_flag` = ?,`direct_seller_flag` = ?,`cell_phone` = ?,`oauth_union_id` = ?,`oauth_mobile_number` = ?,`oauth_customer_id` = ?,`user_token` = ?,`recruiter_name` = ?,`director_name` = ?,`display_name` = ?,`is_qualified_seller` = ?,`unqualified_seller_target_url` = ?,`identity_area` = ?,`eligible_to_store` = ?,`employee_profile` = ?,`ineligible_customers` = ? WHERE `contact_id` = ?";
      }

      // Positions 1 to 39 repeat the insert binder exactly, and position 40 adds the key for the
      // WHERE clause. Both binders must change together.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final ProfileBean value) {
        // The same contact_id goes here and at position 40. For a bean with contact_id 42 the
        // statement sets contact_id to 42 where contact_id is 42, leaving the key unchanged.
        stmt.bindLong(1, value.contact_id);
        if (value.getIntroduction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIntroduction());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocation());
        }
        if (value.getAvatar_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar_url());
        }
        if (value.getConsultant_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConsultant_id());
        }
        if (value.getDirect_seller_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDirect_seller_id());
        }
        if (value.getUnit_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnit_id());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLast_name());
        }
        if (value.getActivity_status() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActivity_status());
        }
        if (value.getCareer_level_code() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCareer_level_code());
        }
        if (value.getCareer_level_desc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCareer_level_desc());
        }
        stmt.bindLong(13, value.getStart_date());
        if (value.getBirthday() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBirthday());
        }
        stmt.bindLong(15, value.getHome_location_code());
        if (value.getMobile_phone_number() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMobile_phone_number());
        }
        final int _tmp = value.isDirect_seller_license_flag() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.getStore_status() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStore_status());
        }
        if (value.getRecruiter_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRecruiter_id());
        }
        if (value.getDirector_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDirector_id());
        }
        if (value.getNsd_id() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNsd_id());
        }
        final String _tmp_1 = __listStringConverter.list2String(value.getRoles());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        final int _tmp_2 = value.isIs_employee_account() ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        if (value.getBusiness_director_flag() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBusiness_director_flag());
        }
        if (value.getDirect_seller_flag() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDirect_seller_flag());
        }
        if (value.getCell_phone() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCell_phone());
        }
        if (value.getOauth_union_id() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOauth_union_id());
        }
        if (value.getOauth_mobile_number() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOauth_mobile_number());
        }
        if (value.getOauth_customer_id() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOauth_customer_id());
        }
        if (value.getUser_token() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUser_token());
        }
        if (value.getRecruiter_name() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRecruiter_name());
        }
        if (value.getDirector_name() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDirector_name());
        }
        if (value.getDisplay_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDisplay_name());
        }
        final int _tmp_3 = value.is_qualified_seller() ? 1 : 0;
        stmt.bindLong(34, _tmp_3);
        if (value.getUnqualified_seller_target_url() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getUnqualified_seller_target_url());
        }
        if (value.getIdentity_area() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIdentity_area());
        }
        final int _tmp_4 = value.isEligible_to_store() ? 1 : 0;
        stmt.bindLong(37, _tmp_4);
        final String _tmp_5 = __profileConverter.profile2String(value.getEmployee_profile());
        if (_tmp_5 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_5);
        }
        final String _tmp_6 = __ineligibleCustomersConverter.bean2String(value.getIneligible_customers());
        if (_tmp_6 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_6);
        }
        // Binds the WHERE key. If no row has this contact_id, the update affects zero rows and the
        // bean is not inserted.
        stmt.bindLong(40, value.contact_id);
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every row in ProfileBean is removed, whatever its contact_id.
        final String _query = "delete from ProfileBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProfileBean profileBean) {
    // Rejects a call made from inside a suspending transaction context. Room also refuses blocking
    // access on the main thread unless the database allows it, so callers run this off the main
    // thread.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the insert so that a failure leaves the table unchanged.
    __db.beginTransaction();
    try {
      // The adapter borrows its shared statement, binds the bean, executes the insert and returns
      // the statement. The returned row id is not used here.
      __insertionAdapterOfProfileBean.insert(profileBean);
      // Marked successful only after the insert returns. If insert throws, this line is skipped
      // and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike. It commits only if the transaction was marked
      // successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProfileBean profileBean) {
    // Same thread and transaction rules as insert.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded. Deleting a bean whose
      // contact_id is not stored completes silently.
      __deletionAdapterOfProfileBean.handle(profileBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProfileBean profileBean) {
    // Same thread and transaction rules as insert.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so updating a contact_id that has no row leaves the
      // table as it was and reports nothing.
      __updateAdapterOfProfileBean.handle(profileBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    // Checked before the statement is borrowed, so a rejected call never holds the shared
    // statement.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared delete statement. The outer finally returns it even when the transaction
    // or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes all rows inside the transaction. The count of deleted rows is ignored, so an
        // already empty table is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // Commits when the delete succeeded and rolls back otherwise, before the statement is
        // handed back.
        __db.endTransaction();
      }
    } finally {
      // Returns the statement so the next clearAll can reuse the compiled SQL. Leaving it out
      // would keep the statement marked in use.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ProfileBean>> getList() {
    // Selects every column, which is why each mapped column below must exist in the table.
    final String _sql = "select * from ProfileBean";
    // Takes a pooled query object with zero bind arguments. The same object is reused by every
    // re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only the ProfileBean table. The false flag means the query is not
    // wrapped in a transaction. The callable runs on Room's query executor when the LiveData
    // becomes active, and again after each committed insert, delete, update or clearAll marks the
    // table as changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProfileBean"}, false, new Callable<List<ProfileBean>>() {
      @Override
      @Nullable
      public List<ProfileBean> call() throws Exception {
        // The false and null arguments ask for a cursor that is not copied into memory and has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per query run, not once per row. A missing column
          // throws here before any bean is built.
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final int _cursorIndexOfConsultantId = CursorUtil.getColumnIndexOrThrow(_cursor, "consultant_id");
          final int _cursorIndexOfDirectSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_seller_id");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfActivityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_status");
          final int _cursorIndexOfCareerLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "career_level_code");
          final int _cursorIndexOfCareerLevelDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "career_level_desc");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHomeLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "home_location_code");
          final int _cursorIndexOfMobilePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_phone_number");
          final int _cursorIndexOfDirectSellerLicenseFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_seller_license_flag");
          final int _cursorIndexOfStoreStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "store_status");
          final int _cursorIndexOfRecruiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "recruiter_id");
          final int _cursorIndexOfDirectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "director_id");
          final int _cursorIndexOfNsdId = CursorUtil.getColumnIndexOrThrow(_cursor, "nsd_id");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfIsEmployeeAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_employee_account");
          final int _cursorIndexOfBusinessDirectorFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "business_director_flag");
          final int _cursorIndexOfDirectSellerFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_seller_flag");
          final int _cursorIndexOfCellPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_phone");
          final int _cursorIndexOfOauthUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "oauth_union_id");
          final int _cursorIndexOfOauthMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "oauth_mobile_number");
          final int _cursorIndexOfOauthCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "oauth_customer_id");
          final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
          final int _cursorIndexOfRecruiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "recruiter_name");
          final int _cursorIndexOfDirectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "director_name");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfIsQualifiedSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "is_qualified_seller");
          final int _cursorIndexOfUnqualifiedSellerTargetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unqualified_seller_target_url");
          final int _cursorIndexOfIdentityArea = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_area");
          final int _cursorIndexOfEligibleToStore = CursorUtil.getColumnIndexOrThrow(_cursor, "eligible_to_store");
          final int _cursorIndexOfEmployeeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "employee_profile");
          final int _cursorIndexOfIneligibleCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "ineligible_customers");
          // The list capacity is sized from the row count, so it never needs to grow while rows
          // are added.
          final List<ProfileBean> _result = new ArrayList<ProfileBean>(_cursor.getCount());
          // Visits each row in turn. An empty table skips the loop and yields an empty list, not
          // null.
          while(_cursor.moveToNext()) {
            final ProfileBean _item;
            _item = new ProfileBean();
            // contact_id is assigned to the field directly, with no null check. Each other column
            // is then read and passed through its setter.
            _item.contact_id = _cursor.getLong(_cursorIndexOfContactId);
            final String _tmpIntroduction;
            // A NULL text column is mapped to a null field instead of calling getString on it. The
            // same guard repeats for every text column.
            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            }
            _item.setIntroduction(_tmpIntroduction);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(_tmpLocation);
            final String _tmpAvatar_url;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatar_url = null;
            } else {
              _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            _item.setAvatar_url(_tmpAvatar_url);
            final String _tmpConsultant_id;
            if (_cursor.isNull(_cursorIndexOfConsultantId)) {
              _tmpConsultant_id = null;
            } else {
              _tmpConsultant_id = _cursor.getString(_cursorIndexOfConsultantId);
            }
            _item.setConsultant_id(_tmpConsultant_id);
            final String _tmpDirect_seller_id;
            if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
              _tmpDirect_seller_id = null;
            } else {
              _tmpDirect_seller_id = _cursor.getString(_cursorIndexOfDirectSellerId);
            }
            _item.setDirect_seller_id(_tmpDirect_seller_id);
            final String _tmpUnit_id;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnit_id = null;
            } else {
              _tmpUnit_id = _cursor.getString(_cursorIndexOfUnitId);
            }
            _item.setUnit_id(_tmpUnit_id);
            final String _tmpFirst_name;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirst_name = null;
            } else {
              _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            }
            _item.setFirst_name(_tmpFirst_name);
            final String _tmpLast_name;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLast_name = null;
            } else {
              _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
            }
            _item.setLast_name(_tmpLast_name);
            final String _tmpActivity_status;
            if (_cursor.isNull(_cursorIndexOfActivityStatus)) {
              _tmpActivity_status = null;
            } else {
              _tmpActivity_status = _cursor.getString(_cursorIndexOfActivityStatus);
            }
            _item.setActivity_status(_tmpActivity_status);
            final String _tmpCareer_level_code;
            if (_cursor.isNull(_cursorIndexOfCareerLevelCode)) {
              _tmpCareer_level_code = null;
            } else {
              _tmpCareer_level_code = _cursor.getString(_cursorIndexOfCareerLevelCode);
            }
            _item.setCareer_level_code(_tmpCareer_level_code);
            final String _tmpCareer_level_desc;
            if (_cursor.isNull(_cursorIndexOfCareerLevelDesc)) {
              _tmpCareer_level_desc = null;
            } else {
              _tmpCareer_level_desc = _cursor.getString(_cursorIndexOfCareerLevelDesc);
            }
            _item.setCareer_level_desc(_tmpCareer_level_desc);
            // start_date is read with getLong and has no null guard.
            _item.setStart_date(_cursor.getLong(_cursorIndexOfStartDate));
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            _item.setBirthday(_tmpBirthday);
            // home_location_code is read with getInt, matching the numeric bind on write.
            _item.setHome_location_code(_cursor.getInt(_cursorIndexOfHomeLocationCode));
            final String _tmpMobile_phone_number;
            if (_cursor.isNull(_cursorIndexOfMobilePhoneNumber)) {
              _tmpMobile_phone_number = null;
            } else {
              _tmpMobile_phone_number = _cursor.getString(_cursorIndexOfMobilePhoneNumber);
            }
            _item.setMobile_phone_number(_tmpMobile_phone_number);
            final boolean _tmpDirect_seller_license_flag;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDirectSellerLicenseFlag);
            // Any nonzero value counts as true, so a stored 1 or 2 both give true and only 0 gives
            // false.
            _tmpDirect_seller_license_flag = _tmp != 0;
            _item.setDirect_seller_license_flag(_tmpDirect_seller_license_flag);
            final String _tmpStore_status;
            if (_cursor.isNull(_cursorIndexOfStoreStatus)) {
              _tmpStore_status = null;
            } else {
              _tmpStore_status = _cursor.getString(_cursorIndexOfStoreStatus);
            }
            _item.setStore_status(_tmpStore_status);
            final String _tmpRecruiter_id;
            if (_cursor.isNull(_cursorIndexOfRecruiterId)) {
              _tmpRecruiter_id = null;
            } else {
              _tmpRecruiter_id = _cursor.getString(_cursorIndexOfRecruiterId);
            }
            _item.setRecruiter_id(_tmpRecruiter_id);
            final String _tmpDirector_id;
            if (_cursor.isNull(_cursorIndexOfDirectorId)) {
              _tmpDirector_id = null;
            } else {
              _tmpDirector_id = _cursor.getString(_cursorIndexOfDirectorId);
            }
            _item.setDirector_id(_tmpDirector_id);
            final String _tmpNsd_id;
            if (_cursor.isNull(_cursorIndexOfNsdId)) {
              _tmpNsd_id = null;
            } else {
              _tmpNsd_id = _cursor.getString(_cursorIndexOfNsdId);
            }
            _item.setNsd_id(_tmpNsd_id);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRoles);
            }
            // For a NULL roles column the converter receives null, and what it returns in that
            // case is up to string2List.
            _item.setRoles(__listStringConverter.string2List(_tmp_1));
            final boolean _tmpIs_employee_account;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsEmployeeAccount);
            _tmpIs_employee_account = _tmp_2 != 0;
            _item.setIs_employee_account(_tmpIs_employee_account);
            final String _tmpBusiness_director_flag;
            if (_cursor.isNull(_cursorIndexOfBusinessDirectorFlag)) {
              _tmpBusiness_director_flag = null;
            } else {
              _tmpBusiness_director_flag = _cursor.getString(_cursorIndexOfBusinessDirectorFlag);
            }
            _item.setBusiness_director_flag(_tmpBusiness_director_flag);
            final String _tmpDirect_seller_flag;
            if (_cursor.isNull(_cursorIndexOfDirectSellerFlag)) {
              _tmpDirect_seller_flag = null;
            } else {
              _tmpDirect_seller_flag = _cursor.getString(_cursorIndexOfDirectSellerFlag);
            }
            _item.setDirect_seller_flag(_tmpDirect_seller_flag);
            final String _tmpCell_phone;
            if (_cursor.isNull(_cursorIndexOfCellPhone)) {
              _tmpCell_phone = null;
            } else {
              _tmpCell_phone = _cursor.getString(_cursorIndexOfCellPhone);
            }
            _item.setCell_phone(_tmpCell_phone);
            final String _tmpOauth_union_id;
            if (_cursor.isNull(_cursorIndexOfOauthUnionId)) {
              _tmpOauth_union_id = null;
            } else {
              _tmpOauth_union_id = _cursor.getString(_cursorIndexOfOauthUnionId);
            }
            _item.setOauth_union_id(_tmpOauth_union_id);
            final String _tmpOauth_mobile_number;
            if (_cursor.isNull(_cursorIndexOfOauthMobileNumber)) {
              _tmpOauth_mobile_number = null;
            } else {
              _tmpOauth_mobile_number = _cursor.getString(_cursorIndexOfOauthMobileNumber);
            }
            _item.setOauth_mobile_number(_tmpOauth_mobile_number);
            final String _tmpOauth_customer_id;
            if (_cursor.isNull(_cursorIndexOfOauthCustomerId)) {
              _tmpOauth_customer_id = null;
            } else {
              _tmpOauth_customer_id = _cursor.getString(_cursorIndexOfOauthCustomerId);
            }
            _item.setOauth_customer_id(_tmpOauth_customer_id);
            final String _tmpUser_token;
            if (_cursor.isNull(_cursorIndexOfUserToken)) {
              _tmpUser_token = null;
            } else {
              _tmpUser_token = _cursor.getString(_cursorIndexOfUserToken);
            }
            _item.setUser_token(_tmpUser_token);
            final String _tmpRecruiter_name;
            if (_cursor.isNull(_cursorIndexOfRecruiterName)) {
              _tmpRecruiter_name = null;
            } else {
              _tmpRecruiter_name = _cursor.getString(_cursorIndexOfRecruiterName);
            }
            _item.setRecruiter_name(_tmpRecruiter_name);
            final String _tmpDirector_name;
            if (_cursor.isNull(_cursorIndexOfDirectorName)) {
              _tmpDirector_name = null;
            } else {
              _tmpDirector_name = _cursor.getString(_cursorIndexOfDirectorName);
            }
            _item.setDirector_name(_tmpDirector_name);
            final String _tmpDisplay_name;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplay_name = null;
            } else {
              _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _item.setDisplay_name(_tmpDisplay_name);
            final boolean _tmpIs_qualified_seller;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsQualifiedSeller);
            _tmpIs_qualified_seller = _tmp_3 != 0;
            // The stored 1/0 flag for is_qualified_seller is written back with
            // setIs_qualified_seller.
            _item.setIs_qualified_seller(_tmpIs_qualified_seller);
            final String _tmpUnqualified_seller_target_url;
            if (_cursor.isNull(_cursorIndexOfUnqualifiedSellerTargetUrl)) {
              _tmpUnqualified_seller_target_url = null;
            } else {
              _tmpUnqualified_seller_target_url = _cursor.getString(_cursorIndexOfUnqualifiedSellerTargetUrl);
            }
            _item.setUnqualified_seller_target_url(_tmpUnqualified_seller_target_url);
            final String _tmpIdentity_area;
            if (_cursor.isNull(_cursorIndexOfIdentityArea)) {
              _tmpIdentity_area = null;
            } else {
              _tmpIdentity_area = _cursor.getString(_cursorIndexOfIdentityArea);
            }
            _item.setIdentity_area(_tmpIdentity_area);
            final boolean _tmpEligible_to_store;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEligibleToStore);
            _tmpEligible_to_store = _tmp_4 != 0;
            _item.setEligible_to_store(_tmpEligible_to_store);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEmployeeProfile)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEmployeeProfile);
            }
            // The employee_profile text, or null for NULL, is turned back into an object by
            // string2Profile.
            _item.setEmployee_profile(__profileConverter.string2Profile(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIneligibleCustomers)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfIneligibleCustomers);
            }
            // The ineligible_customers text, or null, goes through string2Bean, the inverse of the
            // bean2String call used on write.
            _item.setIneligible_customers(__ineligibleCustomersConverter.string2Bean(_tmp_6));
            _result.add(_item);
          }
          // The list is handed to the LiveData, which delivers it to observers. Each run builds a
          // new list and new beans.
          return _result;
        } finally {
          // The cursor is closed after every run, including a failed one. The pooled query is
          // kept, because later runs still need it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is shared by every re-run of the callable, so it cannot be released
        // after one query. It is released only when the callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public ProfileBean getProfile() {
    // There is no ORDER BY, so when the table holds more than one row, SQL does not define which
    // one LIMIT 1 returns.
    final String _sql = "Select * from ProfileBean limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects a call from inside a suspending transaction context. The query then runs on the
    // calling thread and blocks until the row is read.
    __db.assertNotSuspendingTransaction();
    // Runs without a transaction, with no copied cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here, before the finally block closes the cursor and releases the
      // query.
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfConsultantId = CursorUtil.getColumnIndexOrThrow(_cursor, "consultant_id");
      final int _cursorIndexOfDirectSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_seller_id");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfActivityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_status");
      final int _cursorIndexOfCareerLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "career_level_code");
      final int _cursorIndexOfCareerLevelDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "career_level_desc");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfHomeLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "home_location_code");
      final int _cursorIndexOfMobilePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_phone_number");
      final int _cursorIndexOfDirectSellerLicenseFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_seller_license_flag");
      final int _cursorIndexOfStoreStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "store_status");
      final int _cursorIndexOfRecruiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "recruiter_id");
      final int _cursorIndexOfDirectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "director_id");
      final int _cursorIndexOfNsdId = CursorUtil.getColumnIndexOrThrow(_cursor, "nsd_id");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfIsEmployeeAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_employee_account");
      final int _cursorIndexOfBusinessDirectorFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "business_director_flag");
      final int _cursorIndexOfDirectSellerFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_seller_flag");
      final int _cursorIndexOfCellPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_phone");
      final int _cursorIndexOfOauthUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "oauth_union_id");
      final int _cursorIndexOfOauthMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "oauth_mobile_number");
      final int _cursorIndexOfOauthCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "oauth_customer_id");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfRecruiterName = CursorUtil.getColumnIndexOrThrow(_cursor, "recruiter_name");
      final int _cursorIndexOfDirectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "director_name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIsQualifiedSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "is_qualified_seller");
      final int _cursorIndexOfUnqualifiedSellerTargetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unqualified_seller_target_url");
      final int _cursorIndexOfIdentityArea = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_area");
      final int _cursorIndexOfEligibleToStore = CursorUtil.getColumnIndexOrThrow(_cursor, "eligible_to_store");
      final int _cursorIndexOfEmployeeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "employee_profile");
      final int _cursorIndexOfIneligibleCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "ineligible_customers");
      final ProfileBean _result;
      // moveToFirst fails on an empty table, which leads to the null branch below. Otherwise only
      // the first row is mapped.
      if (_cursor.moveToFirst()) {
        _result = new ProfileBean();
        _result.contact_id = _cursor.getLong(_cursorIndexOfContactId);
        final String _tmpIntroduction;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        }
        _result.setIntroduction(_tmpIntroduction);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        final String _tmpAvatar_url;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatar_url = null;
        } else {
          _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _result.setAvatar_url(_tmpAvatar_url);
        final String _tmpConsultant_id;
        if (_cursor.isNull(_cursorIndexOfConsultantId)) {
          _tmpConsultant_id = null;
        } else {
          _tmpConsultant_id = _cursor.getString(_cursorIndexOfConsultantId);
        }
        _result.setConsultant_id(_tmpConsultant_id);
        final String _tmpDirect_seller_id;
        if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
          _tmpDirect_seller_id = null;
        } else {
          _tmpDirect_seller_id = _cursor.getString(_cursorIndexOfDirectSellerId);
        }
        _result.setDirect_seller_id(_tmpDirect_seller_id);
        final String _tmpUnit_id;
        if (_cursor.isNull(_cursorIndexOfUnitId)) {
          _tmpUnit_id = null;
        } else {
          _tmpUnit_id = _cursor.getString(_cursorIndexOfUnitId);
        }
        _result.setUnit_id(_tmpUnit_id);
        final String _tmpFirst_name;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirst_name = null;
        } else {
          _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirst_name(_tmpFirst_name);
        final String _tmpLast_name;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLast_name = null;
        } else {
          _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLast_name(_tmpLast_name);
        final String _tmpActivity_status;
        if (_cursor.isNull(_cursorIndexOfActivityStatus)) {
          _tmpActivity_status = null;
        } else {
          _tmpActivity_status = _cursor.getString(_cursorIndexOfActivityStatus);
        }
        _result.setActivity_status(_tmpActivity_status);
        final String _tmpCareer_level_code;
        if (_cursor.isNull(_cursorIndexOfCareerLevelCode)) {
          _tmpCareer_level_code = null;
        } else {
          _tmpCareer_level_code = _cursor.getString(_cursorIndexOfCareerLevelCode);
        }
        _result.setCareer_level_code(_tmpCareer_level_code);
        final String _tmpCareer_level_desc;
        if (_cursor.isNull(_cursorIndexOfCareerLevelDesc)) {
          _tmpCareer_level_desc = null;
        } else {
          _tmpCareer_level_desc = _cursor.getString(_cursorIndexOfCareerLevelDesc);
        }
        _result.setCareer_level_desc(_tmpCareer_level_desc);
        // start_date and home_location_code are read straight from the cursor with no null guard,
        // as in getList.
        _result.setStart_date(_cursor.getLong(_cursorIndexOfStartDate));
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _result.setBirthday(_tmpBirthday);
        _result.setHome_location_code(_cursor.getInt(_cursorIndexOfHomeLocationCode));
        final String _tmpMobile_phone_number;
        if (_cursor.isNull(_cursorIndexOfMobilePhoneNumber)) {
          _tmpMobile_phone_number = null;
        } else {
          _tmpMobile_phone_number = _cursor.getString(_cursorIndexOfMobilePhoneNumber);
        }
        _result.setMobile_phone_number(_tmpMobile_phone_number);
        final boolean _tmpDirect_seller_license_flag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDirectSellerLicenseFlag);
        _tmpDirect_seller_license_flag = _tmp != 0;
        _result.setDirect_seller_license_flag(_tmpDirect_seller_license_flag);
        final String _tmpStore_status;
        if (_cursor.isNull(_cursorIndexOfStoreStatus)) {
          _tmpStore_status = null;
        } else {
          _tmpStore_status = _cursor.getString(_cursorIndexOfStoreStatus);
        }
        _result.setStore_status(_tmpStore_status);
        final String _tmpRecruiter_id;
        if (_cursor.isNull(_cursorIndexOfRecruiterId)) {
          _tmpRecruiter_id = null;
        } else {
          _tmpRecruiter_id = _cursor.getString(_cursorIndexOfRecruiterId);
        }
        _result.setRecruiter_id(_tmpRecruiter_id);
        final String _tmpDirector_id;
        if (_cursor.isNull(_cursorIndexOfDirectorId)) {
          _tmpDirector_id = null;
        } else {
          _tmpDirector_id = _cursor.getString(_cursorIndexOfDirectorId);
        }
        _result.setDirector_id(_tmpDirector_id);
        final String _tmpNsd_id;
        if (_cursor.isNull(_cursorIndexOfNsdId)) {
          _tmpNsd_id = null;
        } else {
          _tmpNsd_id = _cursor.getString(_cursorIndexOfNsdId);
        }
        _result.setNsd_id(_tmpNsd_id);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRoles)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRoles);
        }
        // The roles text, or null for a NULL column, is handed to string2List.
        _result.setRoles(__listStringConverter.string2List(_tmp_1));
        final boolean _tmpIs_employee_account;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsEmployeeAccount);
        _tmpIs_employee_account = _tmp_2 != 0;
        _result.setIs_employee_account(_tmpIs_employee_account);
        final String _tmpBusiness_director_flag;
        if (_cursor.isNull(_cursorIndexOfBusinessDirectorFlag)) {
          _tmpBusiness_director_flag = null;
        } else {
          _tmpBusiness_director_flag = _cursor.getString(_cursorIndexOfBusinessDirectorFlag);
        }
        _result.setBusiness_director_flag(_tmpBusiness_director_flag);
        final String _tmpDirect_seller_flag;
        if (_cursor.isNull(_cursorIndexOfDirectSellerFlag)) {
          _tmpDirect_seller_flag = null;
        } else {
          _tmpDirect_seller_flag = _cursor.getString(_cursorIndexOfDirectSellerFlag);
        }
        _result.setDirect_seller_flag(_tmpDirect_seller_flag);
        final String _tmpCell_phone;
        if (_cursor.isNull(_cursorIndexOfCellPhone)) {
          _tmpCell_phone = null;
        } else {
          _tmpCell_phone = _cursor.getString(_cursorIndexOfCellPhone);
        }
        _result.setCell_phone(_tmpCell_phone);
        final String _tmpOauth_union_id;
        if (_cursor.isNull(_cursorIndexOfOauthUnionId)) {
          _tmpOauth_union_id = null;
        } else {
          _tmpOauth_union_id = _cursor.getString(_cursorIndexOfOauthUnionId);
        }
        _result.setOauth_union_id(_tmpOauth_union_id);
        final String _tmpOauth_mobile_number;
        if (_cursor.isNull(_cursorIndexOfOauthMobileNumber)) {
          _tmpOauth_mobile_number = null;
        } else {
          _tmpOauth_mobile_number = _cursor.getString(_cursorIndexOfOauthMobileNumber);
        }
        _result.setOauth_mobile_number(_tmpOauth_mobile_number);
        final String _tmpOauth_customer_id;
        if (_cursor.isNull(_cursorIndexOfOauthCustomerId)) {
          _tmpOauth_customer_id = null;
        } else {
          _tmpOauth_customer_id = _cursor.getString(_cursorIndexOfOauthCustomerId);
        }
        _result.setOauth_customer_id(_tmpOauth_customer_id);
        final String _tmpUser_token;
        if (_cursor.isNull(_cursorIndexOfUserToken)) {
          _tmpUser_token = null;
        } else {
          _tmpUser_token = _cursor.getString(_cursorIndexOfUserToken);
        }
        _result.setUser_token(_tmpUser_token);
        final String _tmpRecruiter_name;
        if (_cursor.isNull(_cursorIndexOfRecruiterName)) {
          _tmpRecruiter_name = null;
        } else {
          _tmpRecruiter_name = _cursor.getString(_cursorIndexOfRecruiterName);
        }
        _result.setRecruiter_name(_tmpRecruiter_name);
        final String _tmpDirector_name;
        if (_cursor.isNull(_cursorIndexOfDirectorName)) {
          // Each text column keeps the NULL-to-null guard used throughout.
          _tmpDirector_name = null;
        } else {
          _tmpDirector_name = _cursor.getString(_cursorIndexOfDirectorName);
        }
        _result.setDirector_name(_tmpDirector_name);
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplay_name(_tmpDisplay_name);
        final boolean _tmpIs_qualified_seller;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsQualifiedSeller);
        _tmpIs_qualified_seller = _tmp_3 != 0;
        _result.setIs_qualified_seller(_tmpIs_qualified_seller);
        final String _tmpUnqualified_seller_target_url;
        if (_cursor.isNull(_cursorIndexOfUnqualifiedSellerTargetUrl)) {
          _tmpUnqualified_seller_target_url = null;
        } else {
          _tmpUnqualified_seller_target_url = _cursor.getString(_cursorIndexOfUnqualifiedSellerTargetUrl);
        }
        _result.setUnqualified_seller_target_url(_tmpUnqualified_seller_target_url);
        final String _tmpIdentity_area;
        if (_cursor.isNull(_cursorIndexOfIdentityArea)) {
          _tmpIdentity_area = null;
        } else {
          _tmpIdentity_area = _cursor.getString(_cursorIndexOfIdentityArea);
        }
        _result.setIdentity_area(_tmpIdentity_area);
        final boolean _tmpEligible_to_store;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEligibleToStore);
        _tmpEligible_to_store = _tmp_4 != 0;
        _result.setEligible_to_store(_tmpEligible_to_store);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEmployeeProfile)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfEmployeeProfile);
        }
        // employee_profile and ineligible_customers are decoded with the same converter instances
        // used on write.
        _result.setEmployee_profile(__profileConverter.string2Profile(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIneligibleCustomers)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfIneligibleCustomers);
        }
        _result.setIneligible_customers(__ineligibleCustomersConverter.string2Bean(_tmp_6));
      } else {
        // An empty table gives null rather than an empty bean, so callers must check the result
        // before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second, whether the read returned
      // or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because the three converter fields are created here with new, so none of
   * them has to be supplied to the database builder from outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
