/*
 * ARouter service contract with one method that returns users as a String.
 */
package com.torderio.cn.router;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CommunityRouter extends IProvider {
    String getUsers();
}
