// Stand-in for Tencent IM SDK's V2TIMSignalingManager: call invitations. The local service
// carries no calls; it keeps the invitations a client takes over from offline pushes.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMSignalingManager {
    private final V2TIMManager client;
    private final List<V2TIMSignalingInfo> invitations = new ArrayList<>();

    V2TIMSignalingManager(V2TIMManager client) {
        this.client = client;
    }

    public void addInvitedSignaling(V2TIMSignalingInfo info, V2TIMCallback callback) {
        if (client.offline(callback)) return;
        if (info == null || info.getInviteID() == null || info.getInviteID().isEmpty()) {
            V2TIMManager.fail(callback, LocalImService.ERR_INVALID_PARAMETERS, "no invite id");
            return;
        }
        invitations.add(info);
        V2TIMManager.ok(callback);
    }
}
