/*
 * Holds an int code and a boolean data flag, which are 0 and false until set.
 */
package com.hp.torderio.model.user;

public class SetUserLanguageResponse {

    private int code;
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean isData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
