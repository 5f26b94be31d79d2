/*
 * Stand-in for the UnionPay plugin's UPPayAssistEx (com.unionpay, not served): a billing service.
 * The payment plugin is not here, so startPay never pays: it answers -1 (no plugin, nothing paid)
 * and hands no result back.
 */
package com.unionpay;

import android.content.Context;
import android.util.Log;

public class UPPayAssistEx {
  public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
    Log.w("UPPayAssistEx", "no payment plugin: order " + orderInfo + " not paid");
    return -1;
  }
}
