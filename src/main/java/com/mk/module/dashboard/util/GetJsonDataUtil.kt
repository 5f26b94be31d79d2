/*
 * Reads a text asset through the context's AssetManager line by line and returns its whole content
 * as one string.
 */
package com.mk.module.dashboard.util

import android.content.Context

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class GetJsonDataUtil {
    fun getJson(context: Context, fileName: String?): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName!!)
                )
            )
            var line: String?
            while (bf.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // After an IOException, whatever text was read so far is returned, which may be empty.
        return stringBuilder.toString()
    }
}
