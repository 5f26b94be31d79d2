// Stand-in for TUIKit's PopActionClickListener: a chosen entry of a popup menu.
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
