/*
 * Plain data holder describing one file by its content hash, byte length, content type and file
 * name. The fields are kept in snake_case, so a name-based serializer emits them as keys without
 * annotations.
 */
package com.hp.torderio.model.upload;

public class EventsPlanningsAuthItem {
    private String content_hash; //hash
    /**
     * A long, so lengths beyond the int range fit; it stays 0 until set.
     */
    private long content_length; //size
    private String content_type;
    private String file_name;

    public String getContent_hash() {
        return content_hash;
    }

    public long getContent_length() {
        return content_length;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setContent_hash(String content_hash) {
        this.content_hash = content_hash;
    }

    public void setContent_length(long content_length) {
        this.content_length = content_length;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
