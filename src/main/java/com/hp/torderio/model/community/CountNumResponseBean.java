/*
 * Holds per-contact totals: a status code and message with a data block giving a contact id and
 * its favorite and like counts.
 */
package com.hp.torderio.model.community;

public class CountNumResponseBean {

    /**
     * A double, so a check such as getCode() == 200 is true only when the value is exactly 200.0.
     */
    private double code;
    private DataBean data;
    private String message;

    public double getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(double code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String contact_id;
        /**
         * The counts are doubles, so showing one as a whole number needs a cast; for example,
         * (int) 15.0 gives 15.
         */
        private double favorited_num;
        private double liked_num;

        public String getContact_id() {
            return contact_id;
        }

        public double getFavorited_num() {
            return favorited_num;
        }

        public double getLiked_num() {
            return liked_num;
        }

        public void setContact_id(String contact_id) {
            this.contact_id = contact_id;
        }

        public void setFavorited_num(double favorited_num) {
            this.favorited_num = favorited_num;
        }

        public void setLiked_num(double liked_num) {
            this.liked_num = liked_num;
        }
    }
}
