package com.torderio.cn.router;

import com.alibaba.android.arouter.facade.template.IProvider;

import retrofit2.b_2;

/**
 * A routing service for the mall module. Each order query takes an sCaId string.
 */
public interface MallRouter extends IProvider {
    b_2 getOrderSimpleInfo(String sCaId);
    b_2 getOrderPoint(String sCaId);
    String getOrderList();
}
