/*
 * Holds counts for several targets at once: a status code and message with a list in which each
 * entry gives a target id and type along with its favorite and like counts.
 */
package com.hp.torderio.model.community;

import java.util.List;

public class TargetCountResponseBean {

    private double code;
    private String message;
    /**
     * Unlike CountNumResponseBean, data here is a list; it is null until set, returned without
     * copying, and keeps its entries in the order they were set.
     */
    private List<DataBean> data;

    public double getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(double code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These are doubles, as in CountNumResponseBean, so they print as 3.0 rather than 3 unless
         * cast.
         */
        private double favorited_num;
        private double liked_num;
        private String target_id;
        private String target_type;

        public double getFavorited_num() {
            return favorited_num;
        }

        public double getLiked_num() {
            return liked_num;
        }

        public String getTarget_id() {
            return target_id;
        }

        public String getTarget_type() {
            return target_type;
        }

        public void setFavorited_num(double favorited_num) {
            this.favorited_num = favorited_num;
        }

        public void setLiked_num(double liked_num) {
            this.liked_num = liked_num;
        }

        public void setTarget_id(String target_id) {
            this.target_id = target_id;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }
    }

}
