/*
 * Validates a chat message before it is sent. It must be non-empty, arrive at least two seconds
 * after the previous check and stay within a weighted length of 100. The first check that fails
 * shows its own toast message and returns false.
 */
package com.mk.live;

import android.content.Context;

import com.hp.torderio.utils.StringUtils2;
import com.mk.live.utils.ToastUtils;

import java.util.Date;

public class InputUtils {

    /****
     * isMessageInputLegal 判断 输入框的信息是否符合规范
     */
    public static boolean isMessageInputLegal(Context context, String input) {
        if (StringUtils2.isNotEmpty(input)) {
            if (isTimeLegal()) {
                //控制中文最多 50 汉字
                if (validateInput(context, input)) {
                    return true;
                } else {
                    ToastUtils.showBaseToast(context, 2000, context.getString(R.string.message_chinese_number));
                    return false;
                }

            } else {
                ToastUtils.showBaseToast(context, 2000, context.getString(R.string.message_input_quick));
                return false;
            }

        } else {
            ToastUtils.showBaseToast(context, 2000, context.getString(R.string.message_not_empty));
            return false;
        }


    }

    /****
     * isTimeLegal 判断两次点击间隔之间是否符合规范
     */
    private static long prelongTim;

    /**
     * The timestamp is static and updated on every call after the first, whether it passes or
     * fails: checks at 0 ms, 1500 ms and 3000 ms give true, false, false, because each gap is
     * measured from the last attempt.
     */
    private static boolean isTimeLegal() {
        //点击间隔时间的要大于 2s
        if (prelongTim == 0) {
            prelongTim = new Date().getTime();
            return true;
        } else {
            long curTime = new Date().getTime();
            long space = curTime - prelongTim;
            prelongTim = curTime;
            if (space >= 2000) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 验证输入内容是否超过100个字符, 一个中文的字符按照2算, 其他字符按照1算
     *
     * @param cs 输入内容
     * @return 返回true表示符合要求
     */
    public static boolean validateInput(Context context, String cs) {
        int len = 0;
        // Characters from U+4E00 to U+9FA5 count 2 and all others count 1, so "你好ab" weighs 6; 50
        // such characters reach exactly 100 and pass, while 51 weigh 102 and fail.
        for (int i = 0; i < cs.length(); i++) {
            String s = Character.toString(cs.charAt(i));
            if (s.matches("[\u4e00-\u9fa5]+")) {
                len += 2;
            } else {
                len += 1;
            }
        }
        if (len > 100) {
            return false;
        } else {
            return true;
        }
    }

}
