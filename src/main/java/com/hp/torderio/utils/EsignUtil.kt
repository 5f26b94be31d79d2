/*
 * Runs a face-verification check through FaceAuthSdk, initializing the SDK first if needed.
 * startFaceVerify checks the shared isInit flag. If it is set, the check starts at once. If not,
 * initSdk runs and, on success, startFaceVerify is called again, which now takes the initialized
 * branch. Every outcome reaches the caller's onResult as a success flag, error code and message; a
 * failed init reports the code "INIT_FAILED".
 */
package com.hp.torderio.utils

import android.app.Activity
import com.belretra.facesdk.data.Config
import com.belretra.facesdk.net.response.FaceResultResponse
import com.belretra.facesdk.net.response.InitResponse
import faceauth.FaceAuthSdk

 object EsignUtil {

    /**
     * Set to true only inside a successful init callback and never reset, so a failed init leaves
     * it false and the next startFaceVerify call tries init again.
     */
    private var isInit: Boolean = false

    private fun initSdk(
        activity: Activity,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit
    ) {
        val config = Config()
            .apply {
                key = "YOUR_ESIGN_KEY"
                license = "YOUR_ESIGN_LICENSE"
            }

        FaceAuthSdk.getInstance().init(activity, config, object : FaceAuthSdk.InitCallback {
            override fun onInitResult(result: InitResponse) {
                if (result.success) {
                    isInit = true
                    onSuccess()
                } else {
                    val errorMessage = "SDK 初始化失败: ${result.msg}"
                    // When the SDK gives no message, the fixed fallback text is passed instead, so
                    // onFail always receives a non-null string.
                    onFail(
                        result.msg
                            ?: "未知错误"
                    )
                }
            }
        })
    }


    fun startFaceVerify(
        context: Activity,
        code: String,
        onResult: (
            success: Boolean,
            errorCode: String?,
            errorMsg: String?
        ) -> Unit
    ) {
        if (isInit) {
            FaceAuthSdk.getInstance()
                .startFaceAuth(code, object : FaceAuthSdk.FaceResultCallback {
                    override fun onResult(result: FaceResultResponse) {
                        // Comparing with == true means a null passed value counts as a failure and
                        // reports the SDK's errCode and msg.
                        if (result.passed==true) {
                            onResult(true, null, null)
                        } else {
                            onResult(
                                false,
                                result.errCode,
                                result.msg
                            )
                        }
                    }
                })
        } else {
            // The retry inside onSuccess runs after isInit has been set, so it starts verification
            // rather than initializing again.
            initSdk(
                context,
                onSuccess = {
                    startFaceVerify(context, code, onResult)
                },
                onFail = {
                        msg ->
                    onResult(false, "INIT_FAILED", msg)
                }

            )
        }
    }


}
