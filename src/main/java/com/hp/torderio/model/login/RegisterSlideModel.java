/*
 * Holds the slide-verification setup values (gt, challenge, new_captcha and success) for login and
 * registration as plain properties. The class is Serializable, so instances can go through Java
 * serialization as one object.
 */
package com.hp.torderio.model.login;

import java.io.Serializable;

/**
 * 登录注册滑动验证对象
 */
public class RegisterSlideModel implements Serializable {


    /**
     * gt : <GEETEST_ID>
     * challenge : 7e3e951957b449ca4e7100996b02032a28
     * new_captcha : true
     * success : 0
     */

    private String gt;
    /**
     * The sample in ValidateSlideRequest shows this same challenge string as geetest_challenge.
     */
    private String challenge;
    private boolean new_captcha;
    /**
     * Kept as an int rather than a boolean, so any integer that is set is stored unchanged. It
     * reads 0 when never set.
     */
    private int success;

    public String getChallenge() {
        return challenge;
    }

    public String getGt() {
        return gt;
    }

    public int getSuccess() {
        return success;
    }

    public boolean isNew_captcha() {
        return new_captcha;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public void setNew_captcha(boolean new_captcha) {
        this.new_captcha = new_captcha;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
