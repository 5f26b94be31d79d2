/*
 * Response envelope pairing an integer code with a single LiveBean held in result.
 */
package com.hp.torderio.model.live;

public class LiveDetailsResponse {


    private int code;

    private LiveBean result;

    public int getCode() {
        return code;
    }

    public LiveBean getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(LiveBean result) {
        this.result = result;
    }
}
