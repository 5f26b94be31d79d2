/*
 * Header set for an S3-style upload, where Gson's SerializedName binds each field to its exact
 * header name, so Gson writes and reads these keys no matter how the Java fields are named.
 */
package com.hp.torderio.model.resource;

import com.google.gson.annotations.SerializedName;

public class CreateS3UploadHeader {
    @SerializedName("x-amz-acl")
    private String acl;
    @SerializedName("Authorization")
    private String authorization;
    /**
     * A primitive long, so an unset length reads 0 and Gson still writes it as 0 rather than
     * leaving it out.
     */
    @SerializedName("Content-Length")
    private long contentLength;
    @SerializedName("Content-Type")
    private String contentType;
    @SerializedName("x-amz-date")
    private String xAmzDate;
    @SerializedName("X-Amz-Content-SHA256")
    private String xAmzContentSHA256;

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

    /**
     * The getter and setter names keep the lowercase x of the field, giving getxAmzDate and
     * getxAmzContentSHA256.
     */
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

    public void setxAmzContentSHA256(String xAmzContentSHA256) {
        this.xAmzContentSHA256 = xAmzContentSHA256;
    }

    public void setxAmzDate(String xAmzDate) {
        this.xAmzDate = xAmzDate;
    }
}
