/*
 * Defines dashboard entries as nested beans. NoticeBean carries one line of text. ItemsBean
 * carries one item with its image and size, a tip, a target URI, a state code, a start time and a
 * view count. BannersBean, nested inside ItemsBean, carries a banner with its own id, image, tip
 * and URI. Field names are the reply's snake_case keys, and each one is read back through a getter
 * with the same spelling.
 */
package com.hp.torderio.model.dashboard;

/**
 * E-college dashboard entries: scrolling notices, items (live shows and topics) and their
 * banners.
 */
public class ECollegeDashBoardResponse {

    /**
     * Being static, each nested bean can be created and filled on its own, with no enclosing
     * instance needed.
     */
    public static class DataBean {

        public static class NoticeBean {

            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        public static class ItemsBean {

            private String title;
            private String image_url;
            /**
             * Width and height stay 0 when the reply leaves them out, so guard any ratio of the
             * two. Dividing 750 by 375 gives 2, but 750 / 0 in int arithmetic throws
             * ArithmeticException.
             */
            private int image_width;
            private int image_height;
            /**
             * lock_tips and schema_uri are kept as the text sent, and are null when missing.
             * BannersBean carries the same pair.
             */
            private String lock_tips;
            private String schema_uri;
            /**
             * 0 not started, 1 live, anything else ended.
             */
            private int status;
            /**
             * Epoch milliseconds.
             */
            private long start_date;
            /**
             * An int cannot hold more than 2147483647. A missing count reads as 0, the same as an
             * item with no views.
             */
            private int view_count;

            public int getImage_height() {
                return image_height;
            }

            public String getImage_url() {
                return image_url;
            }

            public int getImage_width() {
                return image_width;
            }

            public String getLock_tips() {
                return lock_tips;
            }

            public String getSchema_uri() {
                return schema_uri;
            }

            /**
             * A missing start date reads as 0, which as a time is the epoch itself, so a real date
             * cannot be told apart from an absent one.
             */
            public long getStart_date() {
                return start_date;
            }

            /**
             * Returns the raw code without mapping it to a state. Following the field's rule, 2
             * and -1 both count as ended.
             */
            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public int getView_count() {
                return view_count;
            }

            public void setImage_height(int image_height) {
                this.image_height = image_height;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public void setImage_width(int image_width) {
                this.image_width = image_width;
            }

            public void setLock_tips(String lock_tips) {
                this.lock_tips = lock_tips;
            }

            public void setSchema_uri(String schema_uri) {
                this.schema_uri = schema_uri;
            }

            public void setStart_date(long start_date) {
                this.start_date = start_date;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setView_count(int view_count) {
                this.view_count = view_count;
            }

            public static class BannersBean {

                /**
                 * Unlike the item, a banner has a numeric id. A missing id reads as 0, which
                 * cannot be told apart from a real id of 0.
                 */
                private int id;
                private String image_url;
                private String lock_tips;
                private String schema_uri;

                public int getId() {
                    return id;
                }

                public String getImage_url() {
                    return image_url;
                }

                public String getLock_tips() {
                    return lock_tips;
                }

                public String getSchema_uri() {
                    return schema_uri;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public void setLock_tips(String lock_tips) {
                    this.lock_tips = lock_tips;
                }

                public void setSchema_uri(String schema_uri) {
                    this.schema_uri = schema_uri;
                }
            }
        }
    }
}
