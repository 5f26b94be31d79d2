/*
 * Holds a topic with its id, cover, title, a has-children flag and a list of sub-items. It can
 * stand in as an ItemModel because it answers the icon and item-name calls from its own fields.
 * Both the outer and the nested class implement Serializable, so a topic and its sub-items can go
 * through Java serialization.
 */
package com.hp.torderio.model.community;

import com.hp.torderio.model.dashboard.ItemModel;

import java.io.Serializable;
import java.util.List;

public class TopicItemBean extends ItemModel implements Serializable{

    private String id;
    private String cover_url;
    private String title;
    private boolean has_children;// 是否有子目录
    /**
     * Not tied to has_children; each one is set on its own.
     */
    private List<ItemBean> subjects;


    public String getCover_url() {
        return cover_url;
    }

    /**
     * Returns cover_url, so code working through ItemModel gets the cover as the icon;
     * getCover_url gives the same value.
     */
    @Override
    public String getIcon() {
        return cover_url;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns title, the same value that getTitle gives.
     */
    @Override
    public String getItemName() {
        return title;
    }

    public List<ItemBean> getSubjects() {
        return subjects;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHas_children() {
        return has_children;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setHas_children(boolean has_children) {
        this.has_children = has_children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubjects(List<ItemBean> subjects) {
        this.subjects = subjects;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ItemBean implements Serializable{
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
