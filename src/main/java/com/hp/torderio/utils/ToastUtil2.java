/*
 * Static shortcuts to ToastExtensionKt. The boolean argument passed along is true for a long toast
 * and false for a short one.
 */
package com.hp.torderio.utils;

import com.hp.torderio.extension.ToastExtensionKt;

public class ToastUtil2
{
  public static void showLongToastRes(int resId)
  {
    ToastExtensionKt.toastRes(resId, true);
  }

  public static void showShortToastRes(int resId)
  {
    ToastExtensionKt.toastRes(resId, false);
  }

  public static void showShortToast(String message)
  {
    ToastExtensionKt.toastText(message, false);
  }
}
