/*
 * Declares two callbacks, each handed a list of chat messages.
 */
package com.mk.live;

import java.util.List;

import mk.mkimlibrary.entity.MKIMNewMessage;

public interface VideoViewFragmentListener {
    void refreshList(List<MKIMNewMessage> msgArray);
    void appendMsg(List<MKIMNewMessage> msgArray);

}
