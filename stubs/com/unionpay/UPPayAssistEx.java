/*
 * Stand-in for the UnionPay plugin's UPPayAssistEx (com.unionpay, not served): a billing service.
 * As the plugin does, startPay opens the plugin's payment page (uppay.PayActivity, which answers
 * unpaid) for a result that goes to the activity given.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
  public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
    Intent pay = new Intent(context, PayActivity.class).putExtra("tn", orderInfo).putExtra("mode", mode);
    ((Activity) context).startActivityForResult(pay, 10);
    return 0;
  }
}
