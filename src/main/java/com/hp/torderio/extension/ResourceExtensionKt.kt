package com.hp.torderio.extension

import android.util.TypedValue
import com.hp.torderio.BaseApplication

/**
 * 返回以像素为单位的dp
 */
fun dpToPx(dp: Int): Int  = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), BaseApplication.instance.resources.displayMetrics
).toInt()

/**
 * 返回以像素为单位的sp
 */
fun spToPx(sp: Int): Float  = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), BaseApplication.instance.resources.displayMetrics
)

/**
 * 取color
 */
fun colorOf(resId: Int) = BaseApplication.instance.resources.getColor(resId)

/**
 * 取string
 */
fun stringOf(resId: Int): String = BaseApplication.instance.getString(resId)

/**
 * 返回以像素为单位的dp（浮点）
 */
fun dp2px(dp: Int): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), BaseApplication.instance.resources.displayMetrics
)
