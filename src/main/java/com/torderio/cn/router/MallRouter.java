/*
 * ARouter service contract for orders: two id-keyed methods return raw Retrofit Calls, and one
 * returns a String.
 */
package com.torderio.cn.router;

import com.alibaba.android.arouter.facade.template.IProvider;

import retrofit2.Call;

public interface MallRouter extends IProvider {
    Call getOrderSimpleInfo(String sCaId);
    Call getOrderPoint(String sCaId);
    String getOrderList();
}
