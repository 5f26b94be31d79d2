/*
 * Measures and deletes the app's cache in two places: the internal cache directory and, only while
 * external storage is mounted, the directory from VideoImageFileUtils.getCacheDirPath.
 * getTotalCacheSize and clearCache check the mount state the same way, so both cover the same
 * directories.
 */
package com.hp.torderio.utils

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * 缓存工具类
 */
object CacheUtils {
    /**
     * 获取应用总缓存大小，单位为字节 包括内部缓存和外部缓存
     */
    @JvmStatic
    fun getTotalCacheSize(context: Context): Long {
        val internalCacheSize = getDirSize(context.cacheDir)
        val externalCacheSize = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            getDirSize(File(VideoImageFileUtils.getCacheDirPath(context)))
        } else {
            0L
        }
        return internalCacheSize + externalCacheSize
    }

    fun clearCache(context: Context) {
        deleteRecursively(context.cacheDir)
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            deleteRecursively(File(VideoImageFileUtils.getCacheDirPath(context)))
        }
    }

    /**
     * Deletes children depth first and stops at the first failure, because all short-circuits. The
     * directory itself is deleted only when every child was removed. A null listing counts as
     * empty. The cache roots are removed too.
     */
    private fun deleteRecursively(file: File): Boolean {
        return try {
            if (file.isDirectory) {
                val allDeleted = file.list()?.all { child ->
                    deleteRecursively(File(file, child))
                } ?: true
                if (!allDeleted) return false
            }
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Sums file lengths recursively. A null listing adds 0, and if an exception is thrown the
     * partial sum counted so far is returned.
     */
    fun getDirSize(dir: File): Long {
        var dirSize = 0L
        try {
            dir.listFiles()?.let {
                for (file in it) {
                    dirSize += if (file.isDirectory) {
                        getDirSize(file)
                    } else {
                        file.length()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dirSize
    }
}
