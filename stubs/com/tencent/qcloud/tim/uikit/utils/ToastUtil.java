// Stand-in for TUIKit's ToastUtil: a long toast.
package com.tencent.qcloud.tim.uikit.utils;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {
    public static void toastLongMessage(String message) {
        ToastUtils.showLong(message);
    }
}
