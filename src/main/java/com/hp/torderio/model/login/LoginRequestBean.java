/*
 * Carries a name-and-password login request along with the device id and a password_type string.
 * All four fields start null and are filled only through their setters, with no validation.
 */
package com.hp.torderio.model.login;

/**
 * 登录请求参数
 */
public class LoginRequestBean {


    private String login_name;
    private String password;
    private String device_id;
    /**
     * A free-form string: this class limits neither which values are allowed nor how they relate
     * to the password field.
     */
    private String password_type;


    public String getDevice_id() {
        return device_id;
    }

    public String getLogin_name() {
        return login_name;
    }

    public String getPassword() {
        return password;
    }

    public String getPassword_type() {
        return password_type;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPassword_type(String password_type) {
        this.password_type = password_type;
    }
}
