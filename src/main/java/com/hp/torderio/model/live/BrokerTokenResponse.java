/*
 * One type parses two different replies. A token request fills result.token, a send fills
 * result.id, and whichever field the reply lacks stays null, as does result itself if missing.
 */
package com.hp.torderio.model.live;

/**
 * Reply of the chat broker: result.token for the broker connection, or result.id of a sent
 * message. code is the HTTP status, copied in by the caller after a send.
 */
public class BrokerTokenResponse {

    /**
     * Parsing does not fill this field, so it holds 0 until setCode copies in a status such as
     * 200. It only means something after that copy has happened.
     */
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String id;
        private String token;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
