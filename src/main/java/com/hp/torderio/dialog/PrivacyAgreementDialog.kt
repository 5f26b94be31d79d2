/*
 * Builds and shows a non-cancelable AlertDialog that displays a privacy policy page in a WebView,
 * with agree and reject buttons. create() inflates and binds the layout, shows the dialog, sizes
 * its content area from the screen height and then calls initView. initView configures the
 * WebView, loads either privacy_url or the configured policy endpoint, and installs a client that
 * decides where clicked links open. Callers set privacy_url, agreeClick and rejectClick before
 * create(), because initView reads privacy_url only once.
 */
package com.hp.torderio.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.R
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.databinding.DialogPrivacyAgreementBinding
import com.hp.torderio.utils.DensityUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URLDecoder
import java.util.Locale

class PrivacyAgreementDialog(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    /**
     * The builder is also the click listener for both buttons, so onClick tells them apart by view
     * id.
     */
    class Builder constructor(private val context: Context) : View.OnClickListener {
        var rejectClick: View.OnClickListener? = null
        var agreeClick: View.OnClickListener? = null
        var rootView: View? = null
        private var dialog: AlertDialog? = null
        private var webView: WebView? = null
        /**
         * Null means initView falls back to AppConfig.endpoint.privacy_policy; any value set after
         * create() is never read.
         */
        var privacy_url: String? = null
        var mBinding: DialogPrivacyAgreementBinding? = null
        fun create(): AlertDialog? {
            val inflater = LayoutInflater.from(context)
            val mBuilder = AlertDialog.Builder(context);
            rootView = inflater.inflate(R.layout.dialog_privacy_agreement, null)
            mBinding = DataBindingUtil.bind(rootView!!)
            dialog = mBuilder.create()
            dialog?.show()
            // The window is styled after show(), and its transparent background lets the inflated
            // layout draw its own shape.
            dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            //弹框高度目前屏幕 60 %

            val params: ViewGroup.LayoutParams? = mBinding?.contentLayout?.layoutParams
            val metric: DisplayMetrics? = rootView?.resources?.displayMetrics
            if (metric != null) {
                val height = metric.heightPixels // 屏幕高度（像素）
                // Content height is 60% of screen height plus DensityUtils.dpToPx(context, 10f);
                // on a 1920 px tall screen the first part is 1152 px.
                params?.height = (height * 0.6).toInt() + DensityUtils.dpToPx(
                    context,
                    10f
                )

                mBinding?.contentLayout?.layoutParams = params
            }
            val decorView: View = dialog?.window!!.decorView
            val padding: Int = DensityUtils.dpToPx(context, 10f)
            // Only left and right padding is set, which narrows the dialog equally on both sides.
            decorView.setPadding(padding, 0, padding, 0)
            // Back presses and outside taps do not close it, so only the two buttons in onClick
            // dismiss it.
            dialog?.setCancelable(false)


            if (dialog != null) {
                // This replaces the AlertDialog's default content with the inflated layout;
                // initView then wires views from the same binding.
                dialog!!.setContentView(rootView!!)
            }
            initView()
            return dialog
        }



        private fun initView() {
            webView = mBinding?.webView
            mBinding?.btnAgree?.setOnClickListener(this)
            mBinding?.btnReject?.setOnClickListener(this)

            // The app's own token is appended to the WebView's default user agent, separated by a
            // space.
            webView?.settings?.userAgentString = webView?.settings?.userAgentString + " " + MKCSettings.userAgent
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.defaultTextEncodingName = "utf-8"
            webView?.settings?.domStorageEnabled = true

            // Any of the four caught exceptions is only printed, so page loading below goes ahead
            // either way.
            try {
                // Invoked reflectively so it is skipped where the method does not exist
                val clazz: Class<*> = webView?.settings!!.javaClass
                val method: Method = clazz.getMethod(
                    "setAllowUniversalAccessFromFileURLs",
                    Boolean::class.javaPrimitiveType
                )
                method.invoke(webView?.settings, false)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
            if (privacy_url == null) {
                var url: String? = AppConfig.endpoint.privacy_policy
                webView?.loadUrl(url)
            } else {
                webView?.loadUrl(privacy_url + "")
            }



            webView?.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // The resize is posted to the current activity's UI thread. It sets the
                    // WebView to wrap width and 60% of screen height, without the extra 10dp used
                    // for the container.
                    val activity: Activity = BaseApplication.getInstance().currentActivity
                    activity.runOnUiThread {
                        mBinding?.webView?.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            (context.resources.displayMetrics.heightPixels * 0.6).toInt()
                        )
                    }
                    super.onPageFinished(view, url)
                }

                // Lowercased URLs that start with "http" and do not contain "fullscreen=" load in
                // this same WebView. Any other URL is decoded, given "&isPrivacy=true" and opened
                // as the PrivacyAgreementActivity route with no transition. Returning true keeps
                // the WebView from loading it itself, a null URL included; false, after an
                // exception, lets the WebView handle it.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url != null) {
                        try {
                            if ((url.lowercase(Locale.getDefault())).startsWith("http") && !(url.lowercase(
                                    Locale.getDefault()
                                )).contains("fullscreen=")
                            ) {
                                view?.loadUrl(url)
                            } else {
                                val urlParam: String = URLDecoder.decode(url) + "&isPrivacy=true"
                                ARouter.getInstance()
                                    .build("/main/PrivacyAgreementActivity")
                                    .withString("urlParam", urlParam)
                                    .withTransition(0, 0)
                                    .navigation()
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            return false
                        }
                    }
                    return true
                }
            }
        }

        /**
         * Each button runs its optional callback before dismissing, so the callback still sees an
         * open dialog; other view ids are ignored.
         */
        override fun onClick(v: View) {
            val id = v.id
            if (id == com.hp.torderio.R.id.btn_reject) {
                if (rejectClick != null) {
                    rejectClick!!.onClick(v)
                }
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            } else if (id == com.hp.torderio.R.id.btn_agree) {
                if (agreeClick != null) {
                    agreeClick!!.onClick(v)
                }
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
        }

    }
}
