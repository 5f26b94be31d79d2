// Stand-in for Tencent IM SDK's V2TIMSignalingInfo: a call invitation.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMSignalingInfo {
    private String inviteID;
    private String inviter;
    private String groupID;
    /**
     * The SDK's invitation also carries custom data, a timeout and an action type; this stub keeps
     * none of them.
     */
    private List<String> inviteeList;

    public String getInviteID() {
        return inviteID;
    }

    public void setInviteID(String inviteID) {
        this.inviteID = inviteID;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public List<String> getInviteeList() {
        return inviteeList;
    }

    public void setInviteeList(List<String> inviteeList) {
        this.inviteeList = inviteeList;
    }
}
