/*
 * Implements the app's Room database over seven tables (ProfileBean, CheckUpdateResponseBean,
 * ProductCategoryBean, TraceBean, DownloadInfo, JsonData, TuiChatRecord) and hands out one DAO
 * object per DAO interface. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * opens and validates those tables, and Room calls its hooks when the file is first created,
 * opened or upgraded to schema version 16. The table list appears in five places that must agree:
 * the CREATE statements, the DROP statements, the validation column maps, the invalidation tracker
 * and the DELETE statements in clearAllTables. DAO getters build each implementation lazily, once
 * per database instance, and pass this database to it, so all DAOs share one open helper and one
 * invalidation tracker.
 */
package com.hp.torderio.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.hp.torderio.db.dao.ChatMessageDao;
import com.hp.torderio.db.dao.ChatMessageDao_Impl;
import com.hp.torderio.db.dao.CheckUpdateResponseDao;
import com.hp.torderio.db.dao.CheckUpdateResponseDao_Impl;
import com.hp.torderio.db.dao.DownloadDao;
import com.hp.torderio.db.dao.DownloadDao_Impl;
import com.hp.torderio.db.dao.JsonDataDao;
import com.hp.torderio.db.dao.JsonDataDao_Impl;
import com.hp.torderio.db.dao.ProductCategoryDao;
import com.hp.torderio.db.dao.ProductCategoryDao_Impl;
import com.hp.torderio.db.dao.ProfileDao;
import com.hp.torderio.db.dao.ProfileDao_Impl;
import com.hp.torderio.db.dao.TraceDao;
import com.hp.torderio.db.dao.TraceDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The concrete subclass of AppDatabase; it supplies the abstract hooks and DAO accessors that
 * AppDatabase declares, and callers obtain it through Room rather than constructing it directly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled at most once by its getter; volatile makes a fully
  // constructed DAO visible to other threads that read the field outside the synchronized block.
  private volatile ChatMessageDao _chatMessageDao;

  private volatile CheckUpdateResponseDao _checkUpdateResponseDao;

  private volatile DownloadDao _downloadDao;

  private volatile JsonDataDao _jsonDataDao;

  private volatile ProductCategoryDao _productCategoryDao;

  private volatile ProfileDao _profileDao;

  private volatile TraceDao _traceDao;

  // Room calls this once while building the database; the returned helper opens the file lazily,
  // and the callback below runs on the first getWritableDatabase or getReadableDatabase.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 16 is the schema version RoomOpenHelper compares with the file's stored version to
    // decide between onCreate, a migration or a plain open. The two hash strings passed after the
    // delegate are the identity hash and legacy hash; on open RoomOpenHelper compares them with
    // the row in room_master_table, so a schema change must update them together with the hash
    // written by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      // Runs on a brand-new file and after dropAllTables during a destructive migration; IF NOT
      // EXISTS keeps a rerun from failing on tables that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Columns declared INTEGER NOT NULL (contact_id, start_date, home_location_code, the flags
        // and the booleans) reject NULL on insert; every TEXT column accepts NULL, and this must
        // match the notNull values checked in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileBean` (`contact_id` INTEGER NOT NULL, `introduction` TEXT, `location` TEXT, `avatar_url` TEXT, `consultant_id` TEXT, `direct_seller_id` TEXT, `unit_id` TEXT, `first_name` TEXT, `last_name` TEXT, `activity_status` TEXT, `career_level_code` TEXT, `career_level_desc` TEXT, `start_date` INTEGER NOT NULL, `birthday` TEXT, `home_location_code` INTEGER NOT NULL, `mobile_phone_number` TEXT, `direct_seller_license_flag` INTEGER NOT NULL, `store_status` TEXT, `recruiter_id` TEXT, `director_id` TEXT, `nsd_id` TEXT, `roles` TEXT, `is_employee_account` INTEGER NOT NULL, `business_director_flag` TEXT, `direct_seller_flag` TEXT, `cell_phone` TEXT, `oauth_union_id` TEXT, `oauth_mobile_number` TEXT, `oauth_customer_id` TEXT, `user_token` TEXT, `recruiter_name` TEXT, `director_name` TEXT, `display_name` TEXT, `is_qualified_seller` INTEGER NOT NULL, `unqualified_seller_target_url` TEXT, `identity_area` TEXT, `eligible_to_store` INTEGER NOT NULL, `employee_profile` TEXT, `ineligible_customers` TEXT, PRIMARY KEY(`contact_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CheckUpdateResponseBean` (`id` TEXT NOT NULL, `client_status` TEXT, `update_url` TEXT, `update_message` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductCategoryBean` (`id` TEXT NOT NULL, `name` TEXT, `normal_icon` TEXT, `redirect_url` TEXT, `hover_icon` TEXT, `images` TEXT, `tags` TEXT, PRIMARY KEY(`id`))");
        // tid is an AUTOINCREMENT key without NOT NULL, so inserting NULL lets SQLite assign the
        // next id; validation expects notNull false for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TraceBean` (`tid` INTEGER PRIMARY KEY AUTOINCREMENT, `log` TEXT, `user_id` TEXT, `errorCount` INTEGER)");
        // Unlike TraceBean, id here carries NOT NULL, and validation expects notNull true, so the
        // two tables must not be aligned by copying one definition onto the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `url` TEXT, `targetUrl` TEXT, `total` INTEGER NOT NULL, `fileName` TEXT, `downloadState` INTEGER NOT NULL, `title` TEXT, `image_url` TEXT, `duration` INTEGER NOT NULL, `finish` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `lessonId` TEXT, `courseId` TEXT, `seriesId` TEXT, `canDownload` INTEGER NOT NULL, `addTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `JsonData` (`id` TEXT NOT NULL, `json` TEXT, PRIMARY KEY(`id`))");
        // chatid is the primary key, so a second row with the same chatid conflicts instead of
        // being added.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TuiChatRecord` (`chatid` TEXT NOT NULL, `sendTime` INTEGER NOT NULL, PRIMARY KEY(`chatid`))");
        // Room keeps its bookkeeping in this table, and it is created here with the data tables so
        // it exists before the identity hash is written.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 plus INSERT OR REPLACE keeps exactly one row; rerunning replaces the
        // hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a55d0d042f9c6b14de7f30b0848b163')");
      }

      // Used when a migration path is missing and destructive fallback is allowed; it must drop
      // every table created above or stale tables would survive the recreate.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ProfileBean`");
        db.execSQL("DROP TABLE IF EXISTS `CheckUpdateResponseBean`");
        db.execSQL("DROP TABLE IF EXISTS `ProductCategoryBean`");
        db.execSQL("DROP TABLE IF EXISTS `TraceBean`");
        db.execSQL("DROP TABLE IF EXISTS `DownloadInfo`");
        db.execSQL("DROP TABLE IF EXISTS `JsonData`");
        db.execSQL("DROP TABLE IF EXISTS `TuiChatRecord`");
        // Copies mCallbacks into a local so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks are told after the drops so they can react to the lost data.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Fires only after createAllTables on a new file, letting registered callbacks seed data.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker starts, since the tracker installs its triggers
        // and temp table through this connection.
        mDatabase = db;
        // Without this call, LiveData and Flow queries on these tables would never be told that
        // rows changed.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // User callbacks run last, once the tracker is ready.
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migrations alter tables, so migration SQL is not
        // blocked by triggers on tables it changes.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares the expected layout of each table with what SQLite reports for the file, table by
      // table in a fixed order; the first mismatch stops the check and returns false with an
      // Expected/Found message naming the table and its model class, and Room then fails the open
      // with that text. Only if all seven tables match does it return true.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column holds name, SQL type, notNull, position in the primary key (0 means not part
        // of it), default value and where the definition came from; the initial capacity of 39
        // equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsProfileBean = new HashMap<String, TableInfo.Column>(39);
        // Position 1 marks contact_id as the first and only primary key column.
        _columnsProfileBean.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("consultant_id", new TableInfo.Column("consultant_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("direct_seller_id", new TableInfo.Column("direct_seller_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("unit_id", new TableInfo.Column("unit_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("activity_status", new TableInfo.Column("activity_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("career_level_code", new TableInfo.Column("career_level_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("career_level_desc", new TableInfo.Column("career_level_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("home_location_code", new TableInfo.Column("home_location_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("mobile_phone_number", new TableInfo.Column("mobile_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("direct_seller_license_flag", new TableInfo.Column("direct_seller_license_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("store_status", new TableInfo.Column("store_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("recruiter_id", new TableInfo.Column("recruiter_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("director_id", new TableInfo.Column("director_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("nsd_id", new TableInfo.Column("nsd_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("is_employee_account", new TableInfo.Column("is_employee_account", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("business_director_flag", new TableInfo.Column("business_director_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("direct_seller_flag", new TableInfo.Column("direct_seller_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("cell_phone", new TableInfo.Column("cell_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("oauth_union_id", new TableInfo.Column("oauth_union_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("oauth_mobile_number", new TableInfo.Column("oauth_mobile_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("oauth_customer_id", new TableInfo.Column("oauth_customer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("user_token", new TableInfo.Column("user_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("recruiter_name", new TableInfo.Column("recruiter_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("director_name", new TableInfo.Column("director_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("is_qualified_seller", new TableInfo.Column("is_qualified_seller", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("unqualified_seller_target_url", new TableInfo.Column("unqualified_seller_target_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("identity_area", new TableInfo.Column("identity_area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("eligible_to_store", new TableInfo.Column("eligible_to_store", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("employee_profile", new TableInfo.Column("employee_profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBean.put("ineligible_customers", new TableInfo.Column("ineligible_customers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the live table must also have no foreign keys and no indices; adding an
        // index in SQL without adding it here makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileBean = new TableInfo("ProfileBean", _columnsProfileBean, _foreignKeysProfileBean, _indicesProfileBean);
        // Reads the real columns, keys and indices of the table from the open database for
        // comparison.
        final TableInfo _existingProfileBean = TableInfo.read(db, "ProfileBean");
        // Equality covers column names, types, nullability, key positions, foreign keys and
        // indices, so any drift between the CREATE statement and these maps counts as a mismatch.
        if (!_infoProfileBean.equals(_existingProfileBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileBean(com.hp.torderio.model.user.ProfileBean).\n"
                  + " Expected:\n" + _infoProfileBean + "\n"
                  + " Found:\n" + _existingProfileBean);
        }
        // CheckUpdateResponseBean has four columns, keyed by a non-null TEXT id.
        final HashMap<String, TableInfo.Column> _columnsCheckUpdateResponseBean = new HashMap<String, TableInfo.Column>(4);
        _columnsCheckUpdateResponseBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckUpdateResponseBean.put("client_status", new TableInfo.Column("client_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckUpdateResponseBean.put("update_url", new TableInfo.Column("update_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckUpdateResponseBean.put("update_message", new TableInfo.Column("update_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckUpdateResponseBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckUpdateResponseBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckUpdateResponseBean = new TableInfo("CheckUpdateResponseBean", _columnsCheckUpdateResponseBean, _foreignKeysCheckUpdateResponseBean, _indicesCheckUpdateResponseBean);
        final TableInfo _existingCheckUpdateResponseBean = TableInfo.read(db, "CheckUpdateResponseBean");
        if (!_infoCheckUpdateResponseBean.equals(_existingCheckUpdateResponseBean)) {
          return new RoomOpenHelper.ValidationResult(false, "CheckUpdateResponseBean(com.hp.torderio.model.device.CheckUpdateResponseBean).\n"
                  + " Expected:\n" + _infoCheckUpdateResponseBean + "\n"
                  + " Found:\n" + _existingCheckUpdateResponseBean);
        }
        // ProductCategoryBean has seven columns; all except id are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsProductCategoryBean = new HashMap<String, TableInfo.Column>(7);
        _columnsProductCategoryBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCategoryBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCategoryBean.put("normal_icon", new TableInfo.Column("normal_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCategoryBean.put("redirect_url", new TableInfo.Column("redirect_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCategoryBean.put("hover_icon", new TableInfo.Column("hover_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCategoryBean.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCategoryBean.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductCategoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductCategoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductCategoryBean = new TableInfo("ProductCategoryBean", _columnsProductCategoryBean, _foreignKeysProductCategoryBean, _indicesProductCategoryBean);
        final TableInfo _existingProductCategoryBean = TableInfo.read(db, "ProductCategoryBean");
        if (!_infoProductCategoryBean.equals(_existingProductCategoryBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductCategoryBean(com.hp.torderio.model.product.ProductCategoryBean).\n"
                  + " Expected:\n" + _infoProductCategoryBean + "\n"
                  + " Found:\n" + _existingProductCategoryBean);
        }
        // TraceBean is checked with four columns.
        final HashMap<String, TableInfo.Column> _columnsTraceBean = new HashMap<String, TableInfo.Column>(4);
        // notNull is false for tid, matching its CREATE statement, which lacks NOT NULL; it is
        // still primary key position 1.
        _columnsTraceBean.put("tid", new TableInfo.Column("tid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceBean.put("log", new TableInfo.Column("log", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceBean.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceBean.put("errorCount", new TableInfo.Column("errorCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTraceBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTraceBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTraceBean = new TableInfo("TraceBean", _columnsTraceBean, _foreignKeysTraceBean, _indicesTraceBean);
        final TableInfo _existingTraceBean = TableInfo.read(db, "TraceBean");
        if (!_infoTraceBean.equals(_existingTraceBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TraceBean(com.hp.torderio.model.trace.TraceBean).\n"
                  + " Expected:\n" + _infoTraceBean + "\n"
                  + " Found:\n" + _existingTraceBean);
        }
        // DownloadInfo is checked with seventeen columns; the eight declared INTEGER NOT NULL in
        // SQL are marked notNull true here.
        final HashMap<String, TableInfo.Column> _columnsDownloadInfo = new HashMap<String, TableInfo.Column>(17);
        // The key is notNull true, mirroring the NOT NULL in its CREATE statement.
        _columnsDownloadInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("targetUrl", new TableInfo.Column("targetUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("lessonId", new TableInfo.Column("lessonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("courseId", new TableInfo.Column("courseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("seriesId", new TableInfo.Column("seriesId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("canDownload", new TableInfo.Column("canDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfo.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadInfo = new TableInfo("DownloadInfo", _columnsDownloadInfo, _foreignKeysDownloadInfo, _indicesDownloadInfo);
        final TableInfo _existingDownloadInfo = TableInfo.read(db, "DownloadInfo");
        if (!_infoDownloadInfo.equals(_existingDownloadInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadInfo(com.hp.torderio.model.download.DownloadInfo).\n"
                  + " Expected:\n" + _infoDownloadInfo + "\n"
                  + " Found:\n" + _existingDownloadInfo);
        }
        // JsonData maps a non-null TEXT id to one nullable json TEXT value.
        final HashMap<String, TableInfo.Column> _columnsJsonData = new HashMap<String, TableInfo.Column>(2);
        _columnsJsonData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonData.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJsonData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJsonData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJsonData = new TableInfo("JsonData", _columnsJsonData, _foreignKeysJsonData, _indicesJsonData);
        final TableInfo _existingJsonData = TableInfo.read(db, "JsonData");
        if (!_infoJsonData.equals(_existingJsonData)) {
          return new RoomOpenHelper.ValidationResult(false, "JsonData(com.hp.torderio.model.dashboard.JsonData).\n"
                  + " Expected:\n" + _infoJsonData + "\n"
                  + " Found:\n" + _existingJsonData);
        }
        // TuiChatRecord holds two columns, both non-null.
        final HashMap<String, TableInfo.Column> _columnsTuiChatRecord = new HashMap<String, TableInfo.Column>(2);
        // chatid is a TEXT primary key, so records are found by that string, not by a row number.
        _columnsTuiChatRecord.put("chatid", new TableInfo.Column("chatid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuiChatRecord.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTuiChatRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTuiChatRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTuiChatRecord = new TableInfo("TuiChatRecord", _columnsTuiChatRecord, _foreignKeysTuiChatRecord, _indicesTuiChatRecord);
        final TableInfo _existingTuiChatRecord = TableInfo.read(db, "TuiChatRecord");
        if (!_infoTuiChatRecord.equals(_existingTuiChatRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "TuiChatRecord(com.hp.torderio.model.trace.TuiChatRecord).\n"
                  + " Expected:\n" + _infoTuiChatRecord + "\n"
                  + " Found:\n" + _existingTuiChatRecord);
        }
        // Reached only when all seven tables matched; null is the empty message for success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0a55d0d042f9c6b14de7f30b0848b163", "b7bb96cb95b6dc41d1837cfa7c755ab7");
    // Builds the helper settings from Room's configuration; a null name gives an in-memory
    // database, and the callback is what drives the create, open and migrate hooks above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from configuration decides which SQLite open-helper implementation backs the
    // database; this method only supplies its settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that maps table names to change notifications.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because none of these tables has a shadow or view mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the seven listed tables are watched; a table added to the schema but not to this list
    // would never notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ProfileBean","CheckUpdateResponseBean","ProductCategoryBean","TraceBean","DownloadInfo","JsonData","TuiChatRecord");
  }

  // Deletes every row from all seven tables in one transaction, then compacts the file; it must
  // not run on the main thread, and assertNotMainThread throws when it does.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Gets the writable connection before the transaction so the finally block can always use it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through RoomDatabase rather than _db so the invalidation tracker learns of the change
      // and observers refresh after endTransaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ProfileBean`");
      _db.execSQL("DELETE FROM `CheckUpdateResponseBean`");
      _db.execSQL("DELETE FROM `ProductCategoryBean`");
      _db.execSQL("DELETE FROM `TraceBean`");
      _db.execSQL("DELETE FROM `DownloadInfo`");
      _db.execSQL("DELETE FROM `JsonData`");
      _db.execSQL("DELETE FROM `TuiChatRecord`");
      // Without this mark, endTransaction would roll back every DELETE.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a DELETE threw, so the transaction never stays open.
      super.endTransaction();
      // A FULL checkpoint moves write-ahead log pages into the main file; the cursor is closed at
      // once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when a caller's outer transaction is still
      // open the rows are deleted but the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports it needs; Room
  // uses this to check that each listed converter was supplied when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(JsonDataDao.class, JsonDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckUpdateResponseDao.class, CheckUpdateResponseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductCategoryDao.class, ProductCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TraceDao.class, TraceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no AutoMigrationSpec classes are required from the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list; the spec map passed in is not read.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unlocked check serves the common case without locking, and
  // the second check under the lock stops two threads that both saw null from each building an
  // instance. Every caller then shares one CheckUpdateResponseDao_Impl bound to this database.
  @Override
  public CheckUpdateResponseDao checkUpdateResponseDao() {
    if (_checkUpdateResponseDao != null) {
      return _checkUpdateResponseDao;
    } else {
      synchronized(this) {
        if(_checkUpdateResponseDao == null) {
          _checkUpdateResponseDao = new CheckUpdateResponseDao_Impl(this);
        }
        return _checkUpdateResponseDao;
      }
    }
  }

  // Same lazy pattern as checkUpdateResponseDao, caching a DownloadDao_Impl in _downloadDao.
  @Override
  public DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  // The getter is named jsonData, not jsonDataDao, yet it follows the same pattern and caches a
  // JsonDataDao_Impl in _jsonDataDao.
  @Override
  public JsonDataDao jsonData() {
    if (_jsonDataDao != null) {
      return _jsonDataDao;
    } else {
      synchronized(this) {
        if(_jsonDataDao == null) {
          _jsonDataDao = new JsonDataDao_Impl(this);
        }
        return _jsonDataDao;
      }
    }
  }

  // Same lazy pattern, caching a ProductCategoryDao_Impl in _productCategoryDao.
  @Override
  public ProductCategoryDao productCategoryDao() {
    if (_productCategoryDao != null) {
      return _productCategoryDao;
    } else {
      synchronized(this) {
        if(_productCategoryDao == null) {
          _productCategoryDao = new ProductCategoryDao_Impl(this);
        }
        return _productCategoryDao;
      }
    }
  }

  // Same lazy pattern, caching a ProfileDao_Impl in _profileDao.
  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  // Same lazy pattern, caching a TraceDao_Impl in _traceDao.
  @Override
  public TraceDao traceDao() {
    if (_traceDao != null) {
      return _traceDao;
    } else {
      synchronized(this) {
        if(_traceDao == null) {
          _traceDao = new TraceDao_Impl(this);
        }
        return _traceDao;
      }
    }
  }

  // The getter is named tuiChatDao but stores its instance in _chatMessageDao and returns a
  // ChatMessageDao_Impl, so renaming either must keep the two in step.
  @Override
  public ChatMessageDao tuiChatDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }
}
