// Stand-in for Tencent IM SDK's V2TIMConversationListener: conversations of the logged-in user
// that were created, changed (new message, read, cleared, pinned) or deleted.
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Conversations that are new also arrive here; the SDK reports those through onNewConversation.
 */
public abstract class V2TIMConversationListener {
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
