/*
 * Holds a single-item response: a status code, a message and a data block describing one
 * collection. The block covers its cover, HTML and text content, type, counts and tags, plus who
 * created and last updated it and when. Getters return the stored fields and setters store values
 * as given, so the bean can be filled field by field in any order.
 */
package com.hp.torderio.model.collection;

import java.util.List;

public class CollectionResponseBean {

    /**
     * 0 until set; no value is checked or mapped here.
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
        private String cover;
        private String created_by;
        /**
         * Kept as an int, so it holds values only up to 2,147,483,647, and a larger number cannot
         * fit in this field.
         */
        private int created_time;
        /**
         * Stored as raw text, with nothing here parsing or escaping it; html_content and
         * text_content are separate fields, and neither is derived from the other.
         */
        private String html_content;
        private String id;
        private String inner_background_img;
        private int item_count;
        private String name;
        private int partake_count;
        private String text_content;
        /**
         * An int code with no meaning defined in this class; it defaults to 0 when unset.
         */
        private int type;
        private String updated_by;
        /**
         * Has the same int range as created_time, and nothing here keeps updated_time at or after
         * created_time.
         */
        private int updated_time;
        /**
         * Like item_count and partake_count, this is a plain int that defaults to 0 and is not
         * derived from any other field.
         */
        private int watch_count;
        /**
         * Null until set, and getTags returns this list itself rather than a copy.
         */
        private List<String> tags;

        public String getCover() {
            return cover;
        }

        public String getCreated_by() {
            return created_by;
        }

        public int getCreated_time() {
            return created_time;
        }

        public String getHtml_content() {
            return html_content;
        }

        public String getId() {
            return id;
        }

        public String getInner_background_img() {
            return inner_background_img;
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

        public int getType() {
            return type;
        }

        public String getUpdated_by() {
            return updated_by;
        }

        public int getUpdated_time() {
            return updated_time;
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

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public void setCreated_time(int created_time) {
            this.created_time = created_time;
        }

        public void setHtml_content(String html_content) {
            this.html_content = html_content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInner_background_img(String inner_background_img) {
            this.inner_background_img = inner_background_img;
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

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdated_by(String updated_by) {
            this.updated_by = updated_by;
        }

        public void setUpdated_time(int updated_time) {
            this.updated_time = updated_time;
        }

        public void setWatch_count(int watch_count) {
            this.watch_count = watch_count;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }
}
