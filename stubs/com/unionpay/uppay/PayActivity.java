/*
 * Stand-in for the UnionPay plugin's payment page (com.unionpay.uppay.PayActivity, not served): a
 * billing service. It answers the activity that opened it at once with "pay_result": "cancel"
 * (nothing paid); only a test's own call to setPaidForTest(true) makes it answer "success".
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class PayActivity extends Activity {
  private static volatile boolean paidForTest;

  /** For tests only: whether later payments answer paid. */
  public static void setPaidForTest(boolean paid) {
    paidForTest = paid;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Never "fail", which the UnionPay plugin also answers for a payment that did not go through;
    // here only "cancel" or "success".
    String result = paidForTest ? "success" : "cancel";
    Log.w("UPPayAssistEx", "order " + getIntent().getStringExtra("tn") + ": " + result);
    setResult(RESULT_OK, new Intent().putExtra("pay_result", result));
    finish();
  }
}
