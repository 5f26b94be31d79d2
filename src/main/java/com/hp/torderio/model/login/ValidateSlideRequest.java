/*
 * Carries the three geetest_ values from the client-side slide check so the backend can verify
 * them. The fields are plain strings with no checks, and the class is Serializable.
 */
package com.hp.torderio.model.login;

import java.io.Serializable;

/**
 * 后台校验前台的数据上传参数
 */
public class ValidateSlideRequest implements Serializable {


    /**
     * geetest_challenge : 7e3e951957b449ca4e7100996b02032a28
     * geetest_validate : aadd485ac86c1af4a4e7bb7110008cf7
     * geetest_seccode : aadd485ac86c1af4a4e7bb7110008cf7|jordan
     */

    private String geetest_challenge;
    /**
     * In the sample, geetest_validate and the part of geetest_seccode before the '|' are the same
     * string.
     */
    private String geetest_validate;
    /**
     * In the sample this is the geetest_validate value, followed by a '|' and a suffix.
     */
    private String geetest_seccode;

    public String getGeetest_challenge() {
        return geetest_challenge;
    }

    public String getGeetest_seccode() {
        return geetest_seccode;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }

    public void setGeetest_challenge(String geetest_challenge) {
        this.geetest_challenge = geetest_challenge;
    }

    public void setGeetest_seccode(String geetest_seccode) {
        this.geetest_seccode = geetest_seccode;
    }

    public void setGeetest_validate(String geetest_validate) {
        this.geetest_validate = geetest_validate;
    }
}
