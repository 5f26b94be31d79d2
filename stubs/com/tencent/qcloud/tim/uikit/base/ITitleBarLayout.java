// Stand-in for TUIKit's ITitleBarLayout: the title bar of the chat UI kit pages.
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {
    enum POSITION {
        LEFT, MIDDLE, RIGHT
    }
}
