/*
 * Holds stateless helpers for number formatting with the 万 unit, Boolean-to-View visibility and
 * status bar text colour. syncStatusBarTextColor posts a delayed task that reads the top fragment
 * of a BaseActivity and passes its preference to setSystemBarsLightMode. That method uses
 * WindowInsetsController on Android 11 and above, and the systemUiVisibility flag below that.
 */
package com.hp.torderio.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import com.hp.torderio.BaseActivity
import com.hp.torderio.ui.BasePage
import java.text.DecimalFormat

/*
 * 与可见性、格式化等相关的无状态工具
 */
object VisibilityUtils {

/**
 * 格式化大数字（例如 12000 -> 1.2万）
 */
fun formatCount(count: Int): String {
    // Values up to 9999 are printed as they are. Larger ones are divided by 10000 and shown with
    // at most one decimal, with no trailing zero: 12000 gives "1.2万" and 20000 gives "2万".
    return if (count > 9999) {
        val df = DecimalFormat("#.#")
        df.format(count.toDouble() / 10000) + "万"
    } else {
        count.toString()
    }
}

fun visibleOrGone(condition: Boolean): Int = if (condition) View.VISIBLE else View.GONE

fun toVisibility(condition: Boolean): Int = visibleOrGone(condition)

fun visibleOrInvisible(condition: Boolean): Int = if (condition) View.VISIBLE else View.INVISIBLE

fun toVisibleOrInvisible(condition: Boolean): Int = visibleOrInvisible(condition)

@JvmStatic
fun Window.setSystemBarsLightMode(lightMode: Boolean) {
    // lightMode true means light text. On Android 11 and above it clears the light-status-bar
    // appearance bit, and false sets it so the text turns dark; the mask limits the change to that
    // one bit.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Android 11+
        val controller = insetsController
        controller?.let {
            if (!lightMode) {
                it.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                it.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        }
    } else {
        // Android 10 及以下
        @Suppress("DEPRECATION")
        if (lightMode) {
            // Below Android 11 the meaning is the same: true clears
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, false sets it, and other flags are kept by the bit
            // operations.
            decorView.systemUiVisibility =
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}

/**
 * 同步状态栏文字颜色到当前页面
 *
 * @receiver 当前Activity
 * @param delay 延迟执行时间（毫秒），默认300ms
 */
@JvmStatic
@JvmName("applyWithDelay")
fun Activity.syncStatusBarTextColor(delay: Long = 300L) {
    // Activities that are not a BaseActivity are skipped. The check runs after the delay on the
    // decor view's queue, so it sees the fragment list as it stands at that moment.
    if (this !is BaseActivity) return

    window.decorView.postDelayed({
        applyStatusBarTextColor(this)
    }, delay)
}

/**
 * Uses the default delay of 300 ms.
 */
fun hide(activity: Activity) = activity.syncStatusBarTextColor()

/**
 * 应用状态栏文字颜色
 */
private fun applyStatusBarTextColor(activity: Activity) {
    val baseActivity = activity as BaseActivity
    // The posted task can run after the activity is closing, so it stops if the activity is
    // destroyed or finishing.
    if (baseActivity.isDestroyed || baseActivity.isFinishing) return

    // 获取最后一个Fragment
    val topFragment = baseActivity.supportFragmentManager.fragments
        .lastOrNull()

    if (topFragment is BasePage) {
        // 同步状态栏文字颜色
        baseActivity.window.setSystemBarsLightMode(topFragment.isLightStatusBarText())
    } else {
        // 如果顶层不是BasePage（如Dialog），设置为深色文字（默认）
        baseActivity.window.setSystemBarsLightMode(lightMode = false)
    }
}
}

/**
 * Maps true to VISIBLE and false to GONE through VisibilityUtils.visibleOrGone.
 */
fun Boolean.toVisibility(): Int = VisibilityUtils.visibleOrGone(this)
