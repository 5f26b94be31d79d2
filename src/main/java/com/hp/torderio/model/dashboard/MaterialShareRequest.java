/*
 * Holds four request strings for one product: sku, type, source and activityName, each null until
 * set. MaterialShareCategoryRequest has the same shape, with category_id in place of sku.
 */
package com.hp.torderio.model.dashboard;

/**
 * 分享素材 of one product, by sku; the field names are the request keys.
 */
public class MaterialShareRequest {

    /**
     * Kept as text, so an sku such as "00123" keeps its leading zeros instead of becoming 123.
     */
    private String sku;
    private String type;
    private String source;
    private String activityName;

    public String getActivityName() {
        return activityName;
    }

    public String getSku() {
        return sku;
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

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }
}
