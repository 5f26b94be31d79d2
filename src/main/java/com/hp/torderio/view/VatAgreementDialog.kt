/*
 * Shows a modal dialog that loads the given URL in an embedded WebView with Confirm and Cancel
 * buttons. Touching outside and the back key do not close it, so it ends only through a button.
 * Each button runs its callback, if one was given, and then dismisses the dialog.
 */
package com.hp.torderio.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.hp.torderio.LayoutResIds
import com.hp.torderio.ViewResIds
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.utils.AppUtils2

class VatAgreementDialog(
    context: Context,
    private val url: String,
    private val confirmCallback: (() -> Unit)?,
    private val cancelCallback: (() -> Unit)?,
) : Dialog(context) {

    init {
        val dialogView = LayoutInflater.from(context).inflate(LayoutResIds.dialog_vat_agreement, null)
        setContentView(dialogView)
        // Transparent window background
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Set dialog width to 80% of screen width
        val displayMetrics = context.resources.displayMetrics
        // Window width is 80% of the screen: a 1080 px wide screen gives 864 px.
        val width = (displayMetrics.widthPixels * 0.80f).toInt()
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        val webView = dialogView.findViewById<WebView>(ViewResIds.vatAgreementWebView)
        val confirmBtn = dialogView.findViewById<TextView>(ViewResIds.vatAgreementConfirm)
        val cancelBtn = dialogView.findViewById<TextView>(ViewResIds.vatAgreementCancel)

        // WebView height is a fixed ratio of the dialog width
        val lp = webView.layoutParams
        // WebView height follows the dialog width: 864 px wide gives 864 × 0.9483333 ≈ 819 px.
        lp.height = (width * 0.9483333f).toInt()
        webView.layoutParams = lp
        // The loaded page sees the default user agent followed by a space, MKCSettings.userAgent
        // and AppUtils2.getUserAgent().
        val userAgent = webView.settings.userAgentString + " " + MKCSettings.userAgent + AppUtils2.getUserAgent()
        webView.settings?.userAgentString = userAgent
        webView.settings?.javaScriptEnabled = true
        webView.settings?.defaultTextEncodingName = "utf-8"
        webView.settings?.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()

        // Load provided URL
        webView.loadUrl(url)

        confirmBtn.setOnClickListener {
            confirmCallback?.invoke()
            dismiss()
        }
        cancelBtn.setOnClickListener {
            cancelCallback?.invoke()
            dismiss()
        }
    }
}
