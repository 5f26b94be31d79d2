/*
 * Stand-in for the Alipay share SDK's APAPIFactory (com.alipay.share.sdk, not served). The Alipay
 * app is a host that is not here: the api reads whether it is installed (and its version) from the
 * package manager, and a request is handed to it with an ACTION_SEND intent only when it is; the
 * app's answer comes back through the app's own response handler.
 */
package com.alipay.share.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class APAPIFactory {
  static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

  public static IAPApi createZFBApi(Context context, String appId, boolean checkSignature) {
    Context app = context.getApplicationContext();
    return new IAPApi() {
      private PackageInfo info() {
        try {
          return app.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
          return null;
        }
      }

      @Override
      public boolean isZFBAppInstalled() {
        return info() != null;
      }

      @Override
      public boolean isZFBSupportAPI() {
        return isZFBAppInstalled();
      }

      @Override
      @SuppressWarnings("deprecation")
      public int getZFBVersionCode() {
        PackageInfo info = info();
        return info == null ? 0 : info.versionCode;
      }

      @Override
      public boolean sendReq(BaseReq req) {
        if (!(req instanceof SendMessageToZFB.Req) || !isZFBAppInstalled()) return false;
        APMediaMessage m = ((SendMessageToZFB.Req) req).message;
        String text = m == null ? null : m.mediaObject instanceof APTextObject
            ? ((APTextObject) m.mediaObject).text
            : m.mediaObject instanceof APWebPageObject ? ((APWebPageObject) m.mediaObject).webpageUrl : m.title;
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(ALIPAY_PACKAGE).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text).putExtra("appId", appId).putExtra("transaction", req.transaction)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
          app.startActivity(intent);
          return true;
        } catch (ActivityNotFoundException e) {
          return false;
        }
      }
    };
  }
}
