/* Stand-in for the Alipay share SDK (com.alipay.share.sdk, not served): the share request and its answer. */
package com.alipay.share.sdk.openapi;

public final class SendMessageToZFB {
  public static final int TYPE = 1;

  private SendMessageToZFB() {
  }

  public static class Req extends BaseReq {
    public APMediaMessage message;
    public int scene;

    @Override
    public int getType() {
      return TYPE;
    }
  }

  public static class Resp extends BaseResp {
    public Resp() {
      super(TYPE);
    }
  }
}
