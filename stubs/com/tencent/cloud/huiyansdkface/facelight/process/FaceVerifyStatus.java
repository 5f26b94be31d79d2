/* Stand-in for the face verification SDK (com.tencent.cloud.huiyansdkface, not served): the verification modes. */
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
  public enum Mode {
    GRADE
  }
}
