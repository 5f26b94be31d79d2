/* Stand-in for the face verification SDK (com.tencent.cloud.huiyansdkface, not served): the answer to a verification. */
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {
  void onFinish(WbFaceVerifyResult result);
}
