/*
 * Wraps a single binding_code for a binding call, under the same name as the field in
 * WeChatLoginResponse.DataBean.
 */
package com.hp.torderio.model.login;

public class WechatBindingRequest {

    private String binding_code;

    public String getBinding_code() {
        return binding_code;
    }

    public void setBinding_code(String binding_code) {
        this.binding_code = binding_code;
    }
}
