/*
 * Holds a single error code string.
 */
package com.hp.torderio.model.order;

/**
 * Des: 成功取消订单返回结果
 */
public class CancleOrderResponse{

    /**
     * Public, so it can be read or changed directly, bypassing the accessors.
     */
    public String error_code;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

}
