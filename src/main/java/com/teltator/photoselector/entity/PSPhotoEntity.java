/*
 * Serializable holder for one selectable media item: file path, display name, selection flag and
 * list position, plus URI, original URL, byte size, pixel dimensions and duration. Equality and
 * hashing rest on the path alone. Two entities with the same non-null path are equal even when
 * their name, selection or index differ. An entity whose path is null equals only itself.
 */
package com.teltator.photoselector.entity;

import android.text.TextUtils;

import com.teltator.photoselector.util.ImageUtil;

import java.io.Serializable;

public class PSPhotoEntity implements Serializable {

    private int index;
    private String path;
    private String name;
    private boolean isChecked;

    private String uri;
    private String originalURL;
    private long size;
    private int width;
    private int height;
    private int duration;
    public PSPhotoEntity() {
    }

    public PSPhotoEntity(String name) {
        this.name = name;
    }

    public PSPhotoEntity(String name, boolean isChecked, int index) {
        // Constructors chain upward, so each overload sets name first, then adds its own fields.
        this(name);
        this.isChecked = isChecked;
        this.index = index;
    }

    public PSPhotoEntity(String name, String path, boolean isChecked, int index) {
        this(name, isChecked, index);
        this.path = path;
    }

    public PSPhotoEntity(String name, String path, boolean isChecked, int index, String uri) {
        this(name, isChecked, index);
        this.path = path;
        this.uri = uri;
    }

    /**
     * The copy carries only name, path, checked flag, index and uri; originalURL, size, width,
     * height and duration start at their defaults of null or zero.
     */
    public PSPhotoEntity copy() {
        return new PSPhotoEntity(name, path, isChecked, index, uri);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // instanceof also accepts subclasses, which are then compared by path like any other
        // entity.
        if (!(obj instanceof PSPhotoEntity)) {
            return false;
        }
        final PSPhotoEntity other = (PSPhotoEntity) obj;
        // hashCode is derived from the path, so hash-based collections agree with equals.
        return path != null && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        // With no path, equals matches only the same instance, so the identity hash keeps the two
        // methods consistent.
        return path != null ? path.hashCode() : System.identityHashCode(this);
    }

    public int getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getOriginalURL() {
        return originalURL;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalURL(String originalURL) {
        this.originalURL = originalURL;
    }

    public void setPath(String path) {
        this.path = path;
        // An existing non-empty name is kept; only a null or empty name is replaced by
        // ImageUtil.getFileNameNoEx of the new path.
        if (TextUtils.isEmpty(this.name)) {
            setName(ImageUtil.getFileNameNoEx(this.path));
        }
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
