/*
 * Describes one stored object for an authorization request: an access-control value, byte length,
 * SHA-256 content digest, content type, and object and reference keys. StorageAuthRequest gathers
 * these items in a list. Several fields have same-named counterparts among CreateS3UploadHeader's
 * headers.
 */
package com.hp.torderio.model.upload;

public class StorageAuthItem {
    private String acl;
    /**
     * A long, so sizes beyond the int range fit; it is 0 when never set.
     */
    private long content_length;
    private String content_sha256;
    private String content_type;
    private String object_key;
    private String reference_key;

    public String getAcl() {
        return acl;
    }

    public long getContent_length() {
        return content_length;
    }

    public String getContent_sha256() {
        return content_sha256;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getObject_key() {
        return object_key;
    }

    public String getReference_key() {
        return reference_key;
    }

    public void setAcl(String acl) {
        this.acl = acl;
    }

    public void setContent_length(long content_length) {
        this.content_length = content_length;
    }

    public void setContent_sha256(String content_sha256) {
        this.content_sha256 = content_sha256;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public void setReference_key(String reference_key) {
        this.reference_key = reference_key;
    }
}
