/*
 * Holds one folder's summary for the picker's folder list: size starts at the constructor's value
 * and grows by one per increaseSize call, and isChecked marks the folder being shown. Equality and
 * hashing use the name only, so a set or map keeps one entry per name.
 */
package com.teltator.photoselector.entity;

import java.io.Serializable;

/**
 * One media folder of the picker: its bucket name, how many items it holds, the path of its cover
 * and whether it is the folder currently shown.
 */
public class PSFolderEntity implements Serializable {

    public String name;
    public int size;
    public String path;
    public boolean isChecked;

    public PSFolderEntity(String name, int size, String path, boolean isChecked) {
        this.name = name;
        this.size = size;
        this.path = path;
        this.isChecked = isChecked;
    }

    /**
     * Counts one more item; the count has no upper limit.
     */
    public void increaseSize() {
        size++;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Folders are told apart by name alone, as FolderDomain keys them.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PSFolderEntity)) {
            return false;
        }
        // A null name never matches another instance, so two unnamed folders are unequal unless
        // they are the same object.
        return name != null && name.equals(((PSFolderEntity) obj).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
