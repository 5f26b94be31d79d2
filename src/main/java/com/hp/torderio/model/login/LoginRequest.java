/*
 * Carries the three values a WeChat-code login sends: the code, the device number and the app id.
 * Each field starts null and is filled only by its own setter.
 */
package com.hp.torderio.model.login;

/**
 * 微信登录请求参数
 */
public class LoginRequest {

	/**
	 * Nothing here checks that this is non-null or non-empty before the request is sent.
	 */
	private String wechat_code;
	private String device_id;       //设备号
	private String wechat_app_id;   //微信app号

	public String getDevice_id() {
		return device_id;
	}

	public String getWechat_app_id() {
		return wechat_app_id;
	}

	public String getWechat_code() {
		return wechat_code;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public void setWechat_app_id(String wechat_app_id) {
		this.wechat_app_id = wechat_app_id;
	}

	public void setWechat_code(String wechat_code) {
		this.wechat_code = wechat_code;
	}
}
