/*
 * Holds four request strings that are set one at a time, and any field left unset stays null. The
 * shape matches MaterialShareRequest, except that category_id takes the place of sku.
 */
package com.hp.torderio.model.dashboard;

/**
 * 分享素材 by category; the field names are the request keys.
 */
public class MaterialShareCategoryRequest {

    private String category_id;
    private String type;
    private String source;
    /**
     * This is the only camelCase name among the snake_case ones, because each field name is used
     * as its request key exactly as written.
     */
    private String activityName;

    public String getActivityName() {
        return activityName;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }
}
