/*
 * Stand-in for the Alipay pay SDK's PayTask (com.alipay.sdk, not served): a billing service. It
 * answers unpaid: resultStatus 6001 (cancelled). Only a test's own call to setPaidForTest(true)
 * makes the next payments answer 9000 (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
  private static volatile boolean paidForTest;

  private final Activity activity;

  public PayTask(Activity activity) {
    this.activity = activity;
  }

  /** For tests only: whether later payments answer paid. */
  public static void setPaidForTest(boolean paid) {
    paidForTest = paid;
  }

  public String pay(String orderInfo, boolean showLoading) {
    if (paidForTest) {
      return "resultStatus={9000};memo={};result={" + orderInfo + "}";
    }
    return "resultStatus={6001};memo={payment cancelled};result={}";
  }
}
