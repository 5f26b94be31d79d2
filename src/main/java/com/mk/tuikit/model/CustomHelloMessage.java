/*
 * Holds the fields of a custom message as a plain mutable bean where each getter and setter reads
 * or replaces one field with no checks. businessID and version start with defaults and are also
 * public, so setting them directly or through their setters has the same effect.
 */
package com.mk.tuikit.model;

import java.util.ArrayList;

public class CustomHelloMessage {
    public String getBusinessID() {
        return businessID;
    }

    public String getDesc() {
        return desc;
    }

    public String getFormula_id() {
        return formula_id;
    }

    public String getProduct_sku() {
        return product_sku;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public String getSuggest_retail_price() {
        return suggest_retail_price;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object; it is
     * null until setTags is called.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnail_tip() {
        return thumbnail_tip;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFormula_id(String formula_id) {
        this.formula_id = formula_id;
    }

    public void setProduct_sku(String product_sku) {
        this.product_sku = product_sku;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public void setSuggest_retail_price(String suggest_retail_price) {
        this.suggest_retail_price = suggest_retail_price;
    }

    /**
     * Keeps the passed reference rather than a copy; null is accepted and later returned by
     * getTags.
     */
    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnail_tip(String thumbnail_tip) {
        this.thumbnail_tip = thumbnail_tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Every new instance starts with "text_link" here until a caller replaces it.
     */
    public String businessID = "text_link";

    /**
     * Starts at 0 and, being an int, can never be null, unlike the other fields.
     */
    public int version = 0;

    private String desc;

    private String formula_id;

    private String product_sku;

    /**
     * Prices are kept as text, and nothing here parses or checks them, so any string, including
     * null, is stored as given.
     */
    private String retail_price;

    private String suggest_retail_price;

    private ArrayList<String> tags;

    private String thumbnail;

    private String thumbnail_tip;
    private String title;
    private String type;
}
