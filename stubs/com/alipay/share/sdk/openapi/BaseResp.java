/* Stand-in for the Alipay share SDK (com.alipay.share.sdk, not served): the Alipay app's answer to a request. */
package com.alipay.share.sdk.openapi;

public class BaseResp {
  public int errCode;
  public String errStr;
  public String transaction;
  private final int type;

  public BaseResp(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }
}
