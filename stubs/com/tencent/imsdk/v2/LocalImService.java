// Stand-in for the IM cloud service behind Tencent's IM SDK: one in-process, in-memory server
// for several users. It keeps each user's profile and black list, each user's C2C conversations
// (history, unread count, pin) and the client each user is logged in on. V2TIMManager and its
// managers are the clients; a test acts as another user through newClient().
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalImService {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_BLOCKED = 20007;

    private static final class Account {
        final V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        final Map<String, Conv> conversations = new LinkedHashMap<>();
        final Set<String> blackList = new LinkedHashSet<>();
        V2TIMManager client;
    }

    private static final class Conv {
        final List<V2TIMMessage> history = new ArrayList<>();
        int unread;
        boolean pinned;
    }

    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    private static long lastMsgId;

    private LocalImService() {
    }

    /** A further client of this service (e.g. a test acting as a second user): call login on it. */
    public static V2TIMManager newClient() {
        return new V2TIMManager();
    }

    /** Forgets every account, message and login; the app's client is logged out (its listeners stay). */
    public static synchronized void reset() {
        ACCOUNTS.clear();
        V2TIMManager.getInstance().loginUser = null;
    }

    static long serverTime() {
        // The clock of this device, in seconds; the SDK's getServerTime gives the IM server's
        // clock instead.
        return System.currentTimeMillis() / 1000;
    }

    static synchronized String nextMsgId() {
        return "msg-" + (++lastMsgId);
    }

    private static Account account(String userID) {
        Account account = ACCOUNTS.get(userID);
        if (account == null) {
            account = new Account();
            account.profile.setUserID(userID);
            ACCOUNTS.put(userID, account);
        }
        return account;
    }

    private static Conv conv(String owner, String peer) {
        Map<String, Conv> conversations = account(owner).conversations;
        Conv conv = conversations.get(peer);
        if (conv == null) {
            conv = new Conv();
            conversations.put(peer, conv);
        }
        return conv;
    }

    /** Logs client in as userID; returns the client that user was logged in on before, if any. */
    static synchronized V2TIMManager login(V2TIMManager client, String userID) {
        Account account = account(userID);
        V2TIMManager previous = account.client;
        account.client = client;
        return previous == client ? null : previous;
    }

    static synchronized void logout(V2TIMManager client, String userID) {
        Account account = account(userID);
        if (account.client == client) {
            account.client = null;
        }
    }

    static synchronized V2TIMManager clientOf(String userID) {
        return account(userID).client;
    }

    /** Also the app's backend setting a user's profile (the IM service's account API). */
    public static synchronized void setProfile(String userID, V2TIMUserFullInfo info) {
        V2TIMUserFullInfo profile = account(userID).profile;
        if (info.getNickName() != null) profile.setNickname(info.getNickName());
        if (info.getFaceUrl() != null) profile.setFaceUrl(info.getFaceUrl());
        if (info.getSelfSignature() != null) profile.setSelfSignature(info.getSelfSignature());
    }

    /**
     * Stores msg in the sender's conversation and a copy in the receiver's, whose unread count
     * rises. Returns the receiver's copy, or null when the receiver has blocked the sender.
     */
    static synchronized V2TIMMessage send(String from, String to, V2TIMMessage msg) {
        if (account(to).blackList.contains(from)) {
            return null;
        }
        msg.sender = from;
        msg.nickName = account(from).profile.getNickName();
        msg.userID = to;
        msg.self = true;
        msg.read = true;
        msg.timestamp = serverTime();
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        conv(from, to).history.add(msg);
        V2TIMMessage copy = msg.copyForReceiver();
        Conv received = conv(to, from);
        received.history.add(copy);
        received.unread++;
        return copy;
    }

    /** Adds msg to owner's conversation with peer only, neither delivered nor counted unread. */
    static synchronized void insert(String owner, String peer, String sender, V2TIMMessage msg) {
        msg.sender = sender;
        msg.userID = peer;
        msg.self = owner.equals(sender);
        msg.read = true;
        msg.timestamp = serverTime();
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        conv(owner, peer).history.add(msg);
    }

    /** Up to count messages older than lastMsg (or the newest when it is null), newest first. */
    static synchronized List<V2TIMMessage> history(String owner, String peer, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> result = new ArrayList<>();
        Conv conv = account(owner).conversations.get(peer);
        if (conv == null) {
            return result;
        }
        int end = lastMsg == null ? conv.history.size() : conv.history.indexOf(lastMsg);
        for (int i = end - 1; i >= 0 && result.size() < count; i--) {
            result.add(conv.history.get(i));
        }
        return result;
    }

    /** Returns whether there was anything unread. */
    static synchronized boolean markRead(String owner, String peer) {
        Conv conv = account(owner).conversations.get(peer);
        if (conv == null || conv.unread == 0) {
            return false;
        }
        for (V2TIMMessage message : conv.history) {
            message.read = true;
        }
        conv.unread = 0;
        return true;
    }

    static synchronized void clear(String owner, String peer) {
        Conv conv = conv(owner, peer);
        conv.history.clear();
        conv.unread = 0;
    }

    static synchronized void delete(String owner, V2TIMMessage msg) {
        Conv conv = account(owner).conversations.get(msg.userID);
        if (conv != null && conv.history.remove(msg) && !msg.self && !msg.read && conv.unread > 0) {
            conv.unread--;
        }
    }

    static synchronized void deleteConversation(String owner, String peer) {
        account(owner).conversations.remove(peer);
    }

    static synchronized void pin(String owner, String peer, boolean pinned) {
        conv(owner, peer).pinned = pinned;
    }

    static synchronized V2TIMConversation snapshot(String owner, String peer) {
        Conv conv = account(owner).conversations.get(peer);
        V2TIMUserFullInfo profile = account(peer).profile;
        String name = profile.getNickName() == null || profile.getNickName().isEmpty() ? peer : profile.getNickName();
        if (conv == null) {
            return new V2TIMConversation(peer, name, profile.getFaceUrl(), 0, null, false);
        }
        V2TIMMessage last = conv.history.isEmpty() ? null : conv.history.get(conv.history.size() - 1);
        return new V2TIMConversation(peer, name, profile.getFaceUrl(), conv.unread, last, conv.pinned);
    }

    /** Pinned conversations first, then the latest message first. */
    static synchronized List<V2TIMConversation> conversations(String owner) {
        List<V2TIMConversation> result = new ArrayList<>();
        for (String peer : account(owner).conversations.keySet()) {
            result.add(snapshot(owner, peer));
        }
        result.sort((a, b) -> a.isPinned() != b.isPinned() ? (a.isPinned() ? -1 : 1)
                : time(a) != time(b) ? Long.compare(time(b), time(a)) : Long.compare(sequence(b), sequence(a)));
        return result;
    }

    private static long time(V2TIMConversation conversation) {
        return conversation.getLastMessage() == null ? 0 : conversation.getLastMessage().getTimestamp();
    }

    /** Within one second of server time, the message made later is the later one. */
    private static long sequence(V2TIMConversation conversation) {
        return conversation.getLastMessage() == null ? 0 : Long.parseLong(conversation.getLastMessage().getMsgID().substring("msg-".length()));
    }

    /** The local service has no friend requests: a user's friends are the users they have a conversation with. */
    static synchronized List<V2TIMFriendInfo> friends(String owner) {
        return infos(account(owner).conversations.keySet());
    }

    static synchronized List<V2TIMFriendInfo> blackList(String owner) {
        return infos(account(owner).blackList);
    }

    static synchronized void setBlocked(String owner, List<String> userIDs, boolean blocked) {
        Set<String> blackList = account(owner).blackList;
        for (String userID : userIDs) {
            if (blocked) blackList.add(userID);
            else blackList.remove(userID);
        }
    }

    private static List<V2TIMFriendInfo> infos(Set<String> userIDs) {
        List<V2TIMFriendInfo> result = new ArrayList<>();
        for (String userID : userIDs) {
            result.add(new V2TIMFriendInfo(userID, account(userID).profile));
        }
        return result;
    }
}
