/*
 * Holds a page of child comments: a status code and a data block with a total and a list of
 * replies. Each reply names its author, content and time, its parent, and the comment it replies
 * to along with that comment's author. All ids here are numbers, unlike the string id of a
 * top-level comment in CommentsResponseBean.
 */
package com.hp.torderio.model.community;

import java.util.List;

public class ChildCommentResponseBean {

    /**
     * This response has no message field, unlike the collection responses; only code and data are
     * held.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored as given and not computed from list, so it can exceed list.size() when the list
         * holds only part of the results.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String author_display_name;
            private String author_union_id;
            /**
             * A long, so user ids beyond the int limit of 2,147,483,647 still fit.
             */
            private long author_user_id;
            private String content;
            /**
             * A long timestamp with no unit fixed here; CollectionResponseBean keeps its times as
             * int, so moving a value between the two needs a widening or narrowing cast.
             */
            private long created_time;
            /**
             * An int, while CreateCommentRequest takes parent_id and replied_id as strings, so
             * sending a reply's id back means converting it; for example, String.valueOf(42) gives
             * "42".
             */
            private int id;
            private int parent_id;
            private int replied_id;
            private String replied_user_display_name;
            private long replied_user_id;

            public String getAuthor_display_name() {
                return author_display_name;
            }

            public String getAuthor_union_id() {
                return author_union_id;
            }

            public long getAuthor_user_id() {
                return author_user_id;
            }

            public String getContent() {
                return content;
            }

            public long getCreated_time() {
                return created_time;
            }

            public int getId() {
                return id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public int getReplied_id() {
                return replied_id;
            }

            public String getReplied_user_display_name() {
                return replied_user_display_name;
            }

            public long getReplied_user_id() {
                return replied_user_id;
            }

            public void setAuthor_display_name(String author_display_name) {
                this.author_display_name = author_display_name;
            }

            public void setAuthor_union_id(String author_union_id) {
                this.author_union_id = author_union_id;
            }

            public void setAuthor_user_id(long author_user_id) {
                this.author_user_id = author_user_id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreated_time(long created_time) {
                this.created_time = created_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public void setReplied_id(int replied_id) {
                this.replied_id = replied_id;
            }

            public void setReplied_user_display_name(String replied_user_display_name) {
                this.replied_user_display_name = replied_user_display_name;
            }

            public void setReplied_user_id(long replied_user_id) {
                this.replied_user_id = replied_user_id;
            }
        }


    }


}
