/* Stand-in for the Alipay share SDK (com.alipay.share.sdk, not served): a request to the Alipay app. */
package com.alipay.share.sdk.openapi;

public abstract class BaseReq {
  public String transaction;

  public abstract int getType();
}
