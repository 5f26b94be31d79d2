// Stand-in for TUIKit's ICustomMessageViewGroup: where a custom message draws itself.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    /** Puts the view in the message bubble, beside the avatar. */
    void addMessageContentView(View view);

    /** Shows the view across the whole row instead of avatar and bubble. */
    void addMessageItemView(View view);
}
