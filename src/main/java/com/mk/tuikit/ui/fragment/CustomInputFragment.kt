/*
 * Chat input panel offering camera, photo, recipe and product buttons, all acting through an
 * InputLayout assigned from outside. The photo button checks storage permission, then doSend opens
 * the system image picker, and onActivityResult turns the picked Uri into an image message sent
 * through the layout's message handler. Recipe and product buttons fill the current C2C chat's id
 * into a configured template and navigate to the result. They are hidden in debug mode.
 */
package com.mk.tuikit.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.utils.PermissionUtils as PermissionUtil
import com.mk.tuikit.R
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.FileUtil
import com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog

class CustomInputFragment : BaseInputFragment() {
    val TAG = "InputLayout"
    /**
     * Must be set before clicks or results arrive; every call on it is null-safe, so while it is
     * null those paths silently do nothing.
     */
    var inputLayout: InputLayout? = null
    /**
     * The {{user_id}} placeholder in the configured template is replaced with the chat id, e.g. a
     * template ending in ?uid={{user_id}} with chat id 42 becomes ?uid=42. Nothing happens when no
     * chat is current.
     */
    fun doProduct() {
        val currentChatInfo: ChatInfo? = C2CChatManagerKit.getInstance().currentChatInfo
        if (currentChatInfo == null) return
        val selectProduct: String? =
            BaseApplication.getInstance().getProperties().getSelectProduct()
        BaseApplication.getInstance()
            .navigateTo(selectProduct!!.replace("{{user_id}}", currentChatInfo.id))
    }

    /**
     * Same flow as doProduct, but using the configured formula template.
     */
    fun doRecipe() {
        val currentChatInfo: ChatInfo? = C2CChatManagerKit.getInstance().currentChatInfo
        if (currentChatInfo == null) return
        val selectFormula: String? =
            BaseApplication.getInstance().getProperties().getSelectFormula()
        BaseApplication.getInstance()
            .navigateTo(selectFormula!!.replace("{{user_id}}", currentChatInfo.id))
    }


    /**
     * Image-only openable-content picker; the pick comes back to onActivityResult with request
     * code 1012.
     */
    fun doSend() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
        startActivityForResult(intent, 1012)
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 1011 is accepted as well as the 1012 used by doSend; a cancelled pick sends nothing.
        if (requestCode == 1011 || requestCode == 1012) {
            if (resultCode == Activity.RESULT_OK) { // it is activity result from the photo album, which may be a photo or a video
                val data = intent?.data
                TUIKitLog.i(TAG, "onSuccess: $intent")
                if (intent == null) {
                    TUIKitLog.e(TAG, "data is null")
                    return
                }
                // The MIME type is inferred from the extension of the resolved path, not from the
                // Uri, so an unrecognised extension gives null and the file is still sent as an
                // image.
                val path = FileUtil.getPathFromUri(data)
                // 获取文件扩展名
                val extension = MimeTypeMap.getFileExtensionFromUrl(path)
                // 获取文件的 MIME类型
                val mimeType: String? =
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                if (mimeType != null && mimeType.contains("video")) {
                    // 视频不在此处发送
                    return
                }
                val info = MessageInfoUtil.buildImageMessage(data, true)
                // The message is sent and the keyboard hidden only when the layout has a message
                // handler.
                if (inputLayout?.mMessageHandler != null) {
                    inputLayout?.mMessageHandler?.sendMessage(info)
                    inputLayout?.hideSoftInput()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.chat_customer_input_layout, container, false)
        // Camera capture is left entirely to the input layout.
        view.findViewById<TextView>(R.id.ui_camare).setOnClickListener { v: View? -> inputLayout?.startCapture() }
        view.findViewById<TextView>(R.id.ui_picture).setOnClickListener { v: View? ->
            TUIKitLog.i(TAG, "startSendPhoto")
            // Without storage permission, instructions appear after 300 ms while the request runs.
            // Each callback hides them after 500 ms. A permanent denial also cancels the pending
            // display and stores true under PHOTO_KEY in the conversation preferences.
            if (!PermissionUtil.isGroupGranted(context, PermissionUtil.storageCode)) {//请求权限
                val runnable = Runnable {
                    inputLayout?.showPhotoInstructions()
                }
                inputLayout?.postDelayed(runnable, 300)
                inputLayout?.checkPermissionSendPhoto(4,
                    object : PermissionUtil.PermissionCallback {
                        override fun onPermissionDeniedWithDoNotAskAgain() {
                            inputLayout?.removeCallbacks(runnable)
                            SharedPreferenceUtils.putData(
                                inputLayout?.mConversationPreferences,
                                inputLayout?.PHOTO_KEY,
                                true
                            )
                            inputLayout?.postDelayed({ inputLayout?.hideInstructionsView() },
                                500
                            )
                        }

                        override fun getPermissionFail(requestCode: Int) {
                            inputLayout?.postDelayed({ inputLayout?.hideInstructionsView() },
                                500
                            )
                            TUIKitLog.i(TAG, "startSendPhoto checkPermission failed")
                        }

                        // Only the granted path goes on to open the picker.
                        override fun getPermissionSuccess(requestCode: Int) {
                            inputLayout?.postDelayed({ inputLayout?.hideInstructionsView() },
                                500
                            )
                            doSend()
                        }
                    })
            } else {
                // Permission is already held, so the picker opens directly.
                doSend()
            }
        }
        val recipe = view.findViewById<TextView>(R.id.ui_recipe)
        val product = view.findViewById<TextView>(R.id.ui_product)
        // In debug mode the recipe and product entries are removed from the layout and never get
        // click listeners.
        if (AppConfig.debugMode) {
            recipe.visibility = View.GONE
            product.visibility = View.GONE
        } else {
            recipe.setOnClickListener { v: View? ->
                doRecipe()
            }
            product.setOnClickListener { v: View? ->
                doProduct()
            }
        }
        return view
    }

}
