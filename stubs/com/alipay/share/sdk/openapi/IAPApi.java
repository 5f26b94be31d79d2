/* Stand-in for the Alipay share SDK (com.alipay.share.sdk, not served): the link to the Alipay app. */
package com.alipay.share.sdk.openapi;

public interface IAPApi {
  boolean isZFBAppInstalled();

  boolean isZFBSupportAPI();

  int getZFBVersionCode();

  boolean sendReq(BaseReq req);
}
