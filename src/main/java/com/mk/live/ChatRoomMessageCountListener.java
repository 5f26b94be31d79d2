/*
 * Callback that receives a total message count as an int.
 */
package com.mk.live;

public interface ChatRoomMessageCountListener {
    void totalCount(int count);
}
