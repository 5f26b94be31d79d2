/*
 * Launches the UnionPay payment plugin through UPPayAssistEx.startPay with the given string. Any
 * exception is printed and swallowed, so the caller gets no failure signal.
 */
package com.hp.torderio.utils;

import com.hp.torderio.BaseActivity;
import com.unionpay.UPPayAssistEx;

public class UnionPayUtils {
    /**
     * 拉起银联支付插件
     * @param activity 运行支付的Activity
     * @param url 交易流水号
     */
    public static void startUnionPay(BaseActivity activity, String url) {
        try {
            UPPayAssistEx.startPay(activity,null,null, url,"00");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
