// Stand-in for TUIKit's OfflineMessageBean: what an offline push carries (action 1 opens a chat,
// 2 is a call invitation). Fields a payload leaves out keep these defaults.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class OfflineMessageBean {
    public int version = 1;
    public int chatType = 1;
    public int action = 1;
    public String sender;
    public String content;
    public long sendTime;

    @Override
    public String toString() {
        return "OfflineMessageBean{version=" + version + ", chatType=" + chatType + ", action=" + action
                + ", sender=" + sender + ", content=" + content + ", sendTime=" + sendTime + "}";
    }
}
