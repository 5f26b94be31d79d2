/*
 * Room database holding the app's local tables, reached through one lazily built instance. Callers
 * take a DAO from that instance for each group of tables.
 */
package com.hp.torderio.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.hp.torderio.BaseApplication
import com.hp.torderio.db.dao.ChatMessageDao
import com.hp.torderio.db.dao.CheckUpdateResponseDao
import com.hp.torderio.db.dao.DownloadDao
import com.hp.torderio.db.dao.JsonDataDao
import com.hp.torderio.db.dao.ProductCategoryDao
import com.hp.torderio.db.dao.ProfileDao
import com.hp.torderio.db.dao.TraceDao
import com.hp.torderio.model.dashboard.JsonData
import com.hp.torderio.model.device.CheckUpdateResponseBean
import com.hp.torderio.model.download.DownloadInfo
import com.hp.torderio.model.product.ProductCategoryBean
import com.hp.torderio.model.trace.TraceBean
import com.hp.torderio.model.trace.TuiChatRecord
import com.hp.torderio.model.user.ProfileBean

/**
 * The app's database (schema version 16, built by the generated AppDatabase_Impl). Queries run on
 * the calling thread, as the callers read it synchronously.
 */
@Database(
    entities = [ProfileBean::class, CheckUpdateResponseBean::class, ProductCategoryBean::class,
        TraceBean::class, DownloadInfo::class, JsonData::class, TuiChatRecord::class],
    version = 16
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates each DAO accessor, and each DAO reads and writes this database.
     */
    abstract fun checkUpdateResponseDao(): CheckUpdateResponseDao
    abstract fun downloadDao(): DownloadDao
    abstract fun jsonData(): JsonDataDao
    abstract fun productCategoryDao(): ProductCategoryDao
    abstract fun profileDao(): ProfileDao
    abstract fun traceDao(): TraceDao
    abstract fun tuiChatDao(): ChatMessageDao

    companion object {
        @Volatile
        private var database: AppDatabase? = null

        @JvmStatic
        fun getInstance(): AppDatabase = database ?: synchronized(this) {
            // Uses double-checked locking: the unlocked read returns an already built instance at
            // once, and the second read inside the lock stops two threads from both building one.
            // @Volatile makes the assigned instance visible to other threads. If the version
            // changes with no migration given, Room drops and recreates every table, so stored
            // rows are lost on such an upgrade.
            database ?: Room.databaseBuilder(BaseApplication.getInstance(), AppDatabase::class.java, "torderio.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
                .also { database = it }
        }

        /** The same instance, for Kotlin callers that read it as a property. */
        val instance: AppDatabase
            /**
             * Renaming the getter to instance stops it from taking the JVM name getInstance, which
             * the function above already uses.
             */
            @JvmName("instance") get() = getInstance()
    }
}
