/*
 * Stand-in for TUIKit's record of a selectable word's place in a text (TUIKit is not served).
 */
package com.tencent.qcloud.tim.uikit.component.selectedtextview;

public class KeyInfo {
    private int start;
    private int end;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
