/*
 * Shows Android toasts from a string resource or from text, short unless isLong is true. The two
 * top-level forms use the application's current activity as the Context, and the Context
 * extensions make the Toast.makeText call. The JvmName annotations give the top-level overloads
 * separate names when called from Java.
 */
@file:JvmName("ToastExtensionKt")

package com.hp.torderio.extension

import android.content.Context
import android.widget.Toast
import com.hp.torderio.BaseApplication

/**
 * 在当前Activity上弹出吐司（字符串资源）
 */
@JvmName("toastRes")
fun showToast(resId: Int, isLong: Boolean = false) {
    BaseApplication.instance.currentActivity.showToast(resId, isLong)
}

fun Context.showToast(resId: Int, isLong: Boolean) {
    Toast.makeText(this, resId, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

/**
 * 弹出文本吐司
 */
fun Context.showToast(content: String, isLong: Boolean) {
    Toast.makeText(this, content, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

/**
 * 在当前Activity上弹出文本吐司
 */
@JvmName("toastText")
fun showToast(content: String, isLong: Boolean = false) {
    BaseApplication.instance.currentActivity.showToast(content, isLong)
}
