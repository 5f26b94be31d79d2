// Stand-in for TUIKit's ConversationProvider: the conversation list, with one callback told of
// every change.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    private final List<ConversationInfo> mDataSource = new ArrayList<>();
    private DataChangeCallBack mCallBack;

    public interface DataChangeCallBack {
        void onChange(List<ConversationInfo> dataSources);
    }

    public List<ConversationInfo> getDataSource() {
        return mDataSource;
    }

    public DataChangeCallBack getCallBack() {
        return mCallBack;
    }

    public void setCallBack(DataChangeCallBack callBack) {
        mCallBack = callBack;
    }

    void setDataSource(List<ConversationInfo> dataSource) {
        mDataSource.clear();
        mDataSource.addAll(dataSource);
        if (mCallBack != null) {
            mCallBack.onChange(mDataSource);
        }
    }
}
