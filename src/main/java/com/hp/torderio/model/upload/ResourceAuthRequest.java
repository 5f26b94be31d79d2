/*
 * Holds three values that describe one file, each set by the caller before upload rights are
 * requested.
 */
package com.hp.torderio.model.upload;

/**
 * Describes a file to be authorised for upload: its SHA-256, length and MIME type.
 */
public class ResourceAuthRequest {

    /**
     * Holds the digest as text. The encoding is whatever the caller chose, since nothing here
     * converts it.
     */
    private String contentHash;
    /**
     * A long, so a length above 2147483647 bytes (about 2 GiB) still fits. It stays 0 when unset.
     */
    private long contentLength;
    private String contentType;

    public String getContentHash() {
        return contentHash;
    }

    public long getContentLength() {
        return contentLength;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentHash(String contentHash) {
        this.contentHash = contentHash;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
