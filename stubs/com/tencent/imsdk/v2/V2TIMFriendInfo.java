// Stand-in for Tencent IM SDK's V2TIMFriendInfo: an entry of the friend list or black list.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    private final String userID;
    private final V2TIMUserFullInfo userProfile;

    V2TIMFriendInfo(String userID, V2TIMUserFullInfo userProfile) {
        this.userID = userID;
        this.userProfile = userProfile;
    }

    public String getUserID() {
        return userID;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }
}
