/*
 * Describes one tab bar entry: a title, a type, a target URL, and image names for the normal and
 * selected states. Every field is a plain string with no default, so unset values read as null.
 */
package com.hp.torderio.model.dashboard;

public class TabBarListBean {

    /**
     * Two image names are kept so the entry can switch between its normal and selected look.
     */
    private String norImageName;
    private String selectedImageName;
    private String target_url;
    private String title;
    private String type;

    public String getNorImageName() {
        return norImageName;
    }

    public String getSelectedImageName() {
        return selectedImageName;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setNorImageName(String norImageName) {
        this.norImageName = norImageName;
    }

    public void setSelectedImageName(String selectedImageName) {
        this.selectedImageName = selectedImageName;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
