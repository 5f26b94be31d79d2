/* Stand-in for the Alipay share SDK (com.alipay.share.sdk, not served): the shared content. */
package com.alipay.share.sdk.openapi;

public class APMediaMessage {
  public String title;
  public String description;
  public String thumbUrl;
  public byte[] thumbData;
  public IMediaObject mediaObject;

  /** The body of a shared message. */
  public interface IMediaObject {
  }
}
