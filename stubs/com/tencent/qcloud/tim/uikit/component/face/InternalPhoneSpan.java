/*
 * Stand-in for TUIKit's clickable span over a phone number in a message (TUIKit is not served):
 * the number it was made for, and the click its users give it.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.text.style.ClickableSpan;

public abstract class InternalPhoneSpan extends ClickableSpan {
    private final String phone;

    public InternalPhoneSpan(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
