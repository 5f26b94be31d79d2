/*
 * Receives a URL in the urlParam extra and closes itself with a toast when that URL is missing or
 * empty. Otherwise it URL-decodes the address and routes it to NavigationHelper.openUrl, to an
 * external PDF viewer, or to any app that handles its scheme.
 */
package com.hp.torderio

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.hp.torderio.databinding.ActivityPrivacyAgreementBinding
import com.hp.torderio.utils.NavigationHelper
import com.hp.torderio.utils.ToastUtil2
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

@Route(path = "/main/PrivacyAgreementActivity")
class PrivacyAgreementActivity : BaseActivity() {
    var mBinding: ActivityPrivacyAgreementBinding? = null

    override fun initWidget() {}
    override fun initActionBar() {

    }

    override fun initListener() {


    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in both onCreate and onResume so that BaseApplication.currentActivity points at this
        // screen while it is in front; dispatch handlers use that same reference to start
        // activities.
        BaseApplication.currentActivity = this
        mBinding = DataBindingUtil.setContentView<ActivityPrivacyAgreementBinding>(this, LayoutResIds.activity_privacy_agreement)
        initView(true)
        val url = intent.getStringExtra("urlParam")
        if (TextUtils.isEmpty(url)) {
            ToastUtil2.showShortToast("加载地址为空,请重试!")
            finish()
            return
        }

        // url is known to be non-empty here; the elvis only satisfies the nullable type.
        handleUrl(url ?: "")
    }

    override fun onResume() {
        super.onResume()
        BaseApplication.currentActivity = this

    }

    private fun handleUrl(url: String) {
        var handledUrl = URLDecoder.decode(url)
        // The prefix checks and the fullscreen= check ignore case, but the .pdf check below is
        // case-sensitive.
        if (handledUrl.lowercase().startsWith("mk:///WebView".lowercase())) {
            NavigationHelper.openUrl(handledUrl)
        } else if (handledUrl.lowercase().startsWith("mk:///Intouch".lowercase())) {
            //支持intouch跳转
            NavigationHelper.openUrl(handledUrl)
        } else if (handledUrl.lowercase().startsWith("http://localapp/Intouch".lowercase())) {
            //支持intouch跳转
            NavigationHelper.openUrl(handledUrl)
        } else if (handledUrl.lowercase().contains("fullscreen=".lowercase())) {
            NavigationHelper.openUrl(handledUrl)
        } else if (handledUrl.endsWith(".pdf")) {
            val it = android.content.Intent()
            it.action = android.content.Intent.ACTION_VIEW
            it.data = android.net.Uri.parse(handledUrl)
            try {
                startActivity(it)
            } catch (e: android.content.ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else {
            //再次按UTF-8解码
            try {
                // This second decode handles doubly encoded input: %2541 becomes %41 after the
                // first pass and A after this one.
                handledUrl = URLDecoder.decode(handledUrl, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }

        //其他协议交给外部应用打开
        if (handledUrl.startsWith("file")) {
        } else if (handledUrl.startsWith("content")) {
        } else if (handledUrl.startsWith("http")) {
        } else {
            // Runs after every branch above, including those that already called openUrl or
            // started a PDF viewer. Only addresses starting with file, content or http skip it,
            // and the http check also covers https. When no app handles the intent, the exception
            // is caught and only printed.
            try {
                val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse(handledUrl))
                startActivity(intent1)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }
}
