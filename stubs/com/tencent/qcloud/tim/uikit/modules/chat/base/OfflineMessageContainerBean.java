// Stand-in for TUIKit's OfflineMessageContainerBean: the JSON wrapper of an offline push payload.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;
}
