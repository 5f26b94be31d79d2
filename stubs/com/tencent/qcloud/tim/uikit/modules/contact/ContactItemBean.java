// Stand-in for TUIKit's ContactItemBean: one row of a contact list (friend, black-listed user, group).
package com.tencent.qcloud.tim.uikit.modules.contact;

import java.io.Serializable;

/**
 * Unlike TUIKit's bean, no avatar, group or black-list fields.
 */
public class ContactItemBean implements Serializable {
    private String id;
    private String remark;
    private String nickname;

    public ContactItemBean() {
    }

    ContactItemBean(String id, String nickname) {
        this.id = id;
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getNickname() {
        return nickname;
    }
}
