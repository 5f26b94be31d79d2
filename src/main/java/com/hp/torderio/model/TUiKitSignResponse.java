/*
 * Nests the chat login credentials in a data object. The snake_case field names match the reply
 * keys, and the getters keep that spelling, so the values are read through getUser_id and
 * getUser_sig.
 */
package com.hp.torderio.model;

/**
 * IM sign reply: the IM user id and the signature used to log in to the chat service.
 */
public class TUiKitSignResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Either value stays null if the reply leaves it out, and so does data itself. Login needs
         * both user_id and user_sig to be present.
         */
        private String user_id;
        private String user_sig;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_sig() {
            return user_sig;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_sig(String user_sig) {
            this.user_sig = user_sig;
        }
    }
}
