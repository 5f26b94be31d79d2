/*
 * Holds a paged list response: a status code and message around a data block with a total and a
 * list of collection summaries, each with a cover, a name, counts and tags. Every class is a plain
 * holder whose getters return the stored field and whose setters store the argument as given, with
 * no checks, so fields left unset stay 0 or null.
 */
package com.hp.torderio.model.collection;

import java.util.List;

public class CollectionListResponseBean {

    /**
     * Defaults to 0 until set, and nothing here interprets its value.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * Stored on its own and not computed from list, so a list of 10 entries can sit beside a
         * total of 35; use list.size() for the number of entries actually held.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        /**
         * Returns the held list itself, not a copy, so a change made by one caller is seen by
         * every other holder of this bean; it is null until setList is called.
         */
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

            private String cover;
            private String id;
            private int item_count;
            private String name;
            private int partake_count;
            private String text_content;
            private int watch_count;
            /**
             * Null when unset, and getTags hands out this stored list itself.
             */
            private List<String> tags;

            public String getCover() {
                return cover;
            }

            public String getId() {
                return id;
            }

            public int getItem_count() {
                return item_count;
            }

            public String getName() {
                return name;
            }

            public int getPartake_count() {
                return partake_count;
            }

            public String getText_content() {
                return text_content;
            }

            public int getWatch_count() {
                return watch_count;
            }

            public List<String> getTags() {
                return tags;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setItem_count(int item_count) {
                this.item_count = item_count;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPartake_count(int partake_count) {
                this.partake_count = partake_count;
            }

            public void setText_content(String text_content) {
                this.text_content = text_content;
            }

            public void setWatch_count(int watch_count) {
                this.watch_count = watch_count;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }
        }
    }
}
