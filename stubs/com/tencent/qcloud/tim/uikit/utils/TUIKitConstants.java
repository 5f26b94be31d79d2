// Stand-in for TUIKit's TUIKitConstants: text helpers of the chat UI kit.
package com.tencent.qcloud.tim.uikit.utils;

import android.text.TextUtils;

public class TUIKitConstants {
    /** The text HTML-escaped, for display as HTML. */
    public static String covert2HTMLString(String original) {
        return original == null ? "" : TextUtils.htmlEncode(original);
    }
}
