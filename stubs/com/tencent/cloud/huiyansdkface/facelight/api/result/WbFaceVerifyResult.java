/* Stand-in for the face verification SDK (com.tencent.cloud.huiyansdkface, not served): the outcome of a verification. */
package com.tencent.cloud.huiyansdkface.facelight.api.result;

import java.io.Serializable;

public class WbFaceVerifyResult implements Serializable {
  private final boolean success;
  private final String orderNo;
  private final WbFaceError error;

  public WbFaceVerifyResult(boolean success, String orderNo, WbFaceError error) {
    this.success = success;
    this.orderNo = orderNo;
    this.error = error;
  }

  public boolean isSuccess() {
    return success;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public WbFaceError getError() {
    return error;
  }

  @Override
  public String toString() {
    return "WbFaceVerifyResult{" + success + ", " + orderNo + ", " + error + "}";
  }
}
