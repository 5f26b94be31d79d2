/*
 * Describes one post: topic_id, comment and device_id, plus media in either the images list or a
 * single video. Each piece of media is given by its address and its width and height. Field names
 * are the body keys, and every field stays null, or 0 for the ints inside the nested beans, until
 * it is set.
 */
package com.hp.torderio.model.upload;

import java.util.List;

/**
 * Body of a topic post: text, and the uploaded images or video.
 */
public class PublishRequest {

    /**
     * An Integer rather than an int, so a topic that was never set stays null instead of becoming
     * 0.
     */
    private Integer topic_id;
    private String comment;
    private String device_id;
    /**
     * Stores the caller's list without copying it. A null list and an empty list are different
     * values here.
     */
    private List<ImagesBean> images;
    private VideoBean video;

    public String getComment() {
        return comment;
    }

    public String getDevice_id() {
        return device_id;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public Integer getTopic_id() {
        return topic_id;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setTopic_id(Integer topic_id) {
        this.topic_id = topic_id;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public static class ImagesBean {

        private String url;
        /**
         * The size is stored as ints that default to 0, so a missing size and a real 0 look the
         * same.
         */
        private int width;
        private int height;

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    public static class VideoBean {

        private String url;
        /**
         * url and cover_url are set separately, so setting one leaves the other null.
         */
        private String cover_url;
        private int width;
        private int height;
        /**
         * An int that defaults to 0 when unset, like width and height.
         */
        private int duration;

        public String getCover_url() {
            return cover_url;
        }

        public int getDuration() {
            return duration;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
