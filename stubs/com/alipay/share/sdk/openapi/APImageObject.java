/* Stand-in for the Alipay share SDK (com.alipay.share.sdk, not served): a shared image, as a bitmap's PNG bytes or a path/URL. */
package com.alipay.share.sdk.openapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class APImageObject implements APMediaMessage.IMediaObject {
  public byte[] imageData;
  public String imagePath;
  public String imageUrl;

  public APImageObject() {
  }

  public APImageObject(Bitmap bitmap) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    imageData = out.toByteArray();
  }
}
