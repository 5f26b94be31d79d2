/*
 * Holds a set of HTTP header values under their wire names, such as Authorization, Content-Type
 * and the x-amz-* headers, so Gson can map a JSON object of headers onto typed fields and back.
 * Each value is only stored and returned through its getter and setter, with no checks or
 * computation.
 */
package com.hp.torderio.model.upload;

import com.google.gson.annotations.SerializedName;

public class CreateS3UploadHeader {

    @SerializedName("Authorization")
    private String authorization;
    @SerializedName("Content-Length")
    private long contentLength;
    @SerializedName("Content-Type")
    private String contentType;
    @SerializedName("x-amz-acl")
    private String acl;
    @SerializedName("x-amz-content-sha256")
    private String xAmzContentSHA256;
    @SerializedName("x-amz-date")
    private String xAmzDate;
    @SerializedName("x-amz-server-side-encryption")
    private String encryption;

    public String getAcl() {
        return acl;
    }

    public String getAuthorization() {
        return authorization;
    }

    public long getContentLength() {
        return contentLength;
    }

    public String getContentType() {
        return contentType;
    }

    public String getEncryption() {
        return encryption;
    }

    public String getxAmzContentSHA256() {
        return xAmzContentSHA256;
    }

    public String getxAmzDate() {
        return xAmzDate;
    }

    public void setAcl(String acl) {
        this.acl = acl;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public void setxAmzContentSHA256(String xAmzContentSHA256) {
        this.xAmzContentSHA256 = xAmzContentSHA256;
    }

    public void setxAmzDate(String xAmzDate) {
        this.xAmzDate = xAmzDate;
    }

}
