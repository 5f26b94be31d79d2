/*
 * Gives view models a shared helper base: a Context that callers must store in mContext, one Gson
 * in the companion, and helpers for the soft keyboard, toasts and Glide image loading. Every
 * helper reads mContext. The keyboard and image helpers do nothing while it is null, and the toast
 * helpers do nothing unless it is an Activity. Toasts requested off the main thread are posted
 * through that Activity's runOnUiThread, so they are always built and shown on the UI thread.
 */
package com.hp.torderio.viewmodel

import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.hp.torderio.utils.GlideUtil
import app.resources.LayoutIds
import app.resources.ViewIds

open class BaseViewModel : ViewModel() {


    //加入静态gson解析
    companion object {
        /**
         * Shared by all subclasses through the companion object; because it is a var, replacing it
         * changes the instance for every user.
         */
        var gson: Gson = Gson()

    }


    /**
     * Nothing in this class assigns it, so every helper below is a no-op until a caller stores a
     * Context here.
     */
    var mContext: Context? = null

    open fun hideInput(token: IBinder?) {
        // The cast is nullable, so with mContext still null this skips rather than throwing.
        val im = mContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        im?.hideSoftInputFromWindow(token, 0)
    }

    open fun showInput(v: View?) {
        val im = mContext?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Same null-tolerant lookup as hideInput, so without a Context the request is silently
        // dropped.
        im?.showSoftInput(v, InputMethodManager.SHOW_FORCED)
    }

    fun showToast(resId : Int) {
        if (mContext is Activity) {
            // On a worker thread without a Looper, myLooper returns null, so the comparison fails
            // and the toast goes through runOnUiThread instead.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(mContext, resId, Toast.LENGTH_LONG).show()
            } else {
                (mContext as Activity).runOnUiThread { Toast.makeText(mContext, resId, Toast.LENGTH_LONG).show() }
            }
        }
    }

    fun showToast(str: String) {
        if (mContext is Activity) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(mContext, str, Toast.LENGTH_LONG).show()
            } else {
                (mContext as Activity).runOnUiThread { Toast.makeText(mContext, str, Toast.LENGTH_LONG).show() }
            }
        }
    }

    fun showCenterToast(str: String) {
        if (mContext is Activity) {
            // The custom layout is inflated and its text set on the calling thread, before the
            // thread check, and that same View is given to the toast in both branches.
            val inflate = LayoutInflater.from(mContext as Activity?).inflate(LayoutIds.centerToast, null)
            val tv_msg = inflate.findViewById<TextView>(ViewIds.toastMessage)
            tv_msg.setText(str)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                val toast : Toast? = Toast.makeText(mContext, str, Toast.LENGTH_LONG)
                toast?.setGravity(Gravity.CENTER, 0, 0)
                toast?.setView(inflate)
                toast?.show()
            } else {
                (mContext as Activity).runOnUiThread {
                    val toast : Toast? = Toast.makeText(mContext, str, Toast.LENGTH_LONG)

                    toast?.setGravity(Gravity.CENTER, 0, 0)
                    toast?.setView(inflate)
                    toast?.show()
                }
            }
        }
    }

    fun showDialogTips(res: String) {
    }


    fun showDialogTips(res: Int) {
    }

    fun showDialogProgress() {
    }


    //glide 图片加载
    fun loadImage(view: ImageView, url: String) {
        // Skipped when no Context is set, because GlideUtil is always handed a non-null Context.
        mContext?.let { GlideUtil.loadImage(it, view, url) }
    }

}
