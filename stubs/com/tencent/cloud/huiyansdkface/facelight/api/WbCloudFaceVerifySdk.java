/*
 * Stand-in for the face verification SDK's WbCloudFaceVerifySdk (com.tencent.cloud.huiyansdkface,
 * not served): a device-bound service (camera, and the vendor's service that checks the ticket's
 * keyLicence). Neither is here, so sign-in never succeeds: initSdk answers onLoginFailed, for a
 * ticket without its InputData or, otherwise, because the licence cannot be verified; a
 * verification finishes unsuccessfully. Answers come on the main thread.
 */
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
  private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
  private final Handler main = new Handler(Looper.getMainLooper());

  public static WbCloudFaceVerifySdk getInstance() {
    return INSTANCE;
  }

  public void initSdk(Context context, Bundle ticket, WbCloudFaceVerifyLoginListener listener) {
    Object data = ticket == null ? null : ticket.getSerializable("inputData");
    WbFaceError error = data instanceof InputData
        ? new WbFaceError("licence", "unverified", "keyLicence cannot be verified: no licence service here", null)
        : new WbFaceError("local", "param", "ticket without inputData", null);
    main.post(() -> listener.onLoginFailed(error));
  }

  public void initAdvSdk(Context context, Bundle ticket, WbCloudFaceVerifyLoginListener listener) {
    initSdk(context, ticket, listener);
  }

  public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
    WbFaceError error = new WbFaceError("local", "state", "not signed in: no camera or licence service here", null);
    main.post(() -> listener.onFinish(new WbFaceVerifyResult(false, null, error)));
  }

  public void release() {
  }

  public static class InputData implements Serializable {
    public final String faceId;
    public final String orderNo;
    public final String appId;
    public final String version;
    public final String nonce;
    public final String userId;
    public final String sign;
    public final FaceVerifyStatus.Mode mode;
    public final String keyLicence;

    public InputData(String faceId, String orderNo, String appId, String version, String nonce,
        String userId, String sign, FaceVerifyStatus.Mode mode, String keyLicence) {
      this.faceId = faceId;
      this.orderNo = orderNo;
      this.appId = appId;
      this.version = version;
      this.nonce = nonce;
      this.userId = userId;
      this.sign = sign;
      this.mode = mode;
      this.keyLicence = keyLicence;
    }

    @Override
    public String toString() {
      return "InputData{" + faceId + ", " + orderNo + ", " + appId + ", " + mode + "}";
    }
  }
}
