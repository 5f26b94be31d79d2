/*
 * Holds five strings for an upload: an authorisation value, a host, an object key that includes
 * the file name, a combined URI and a time string. Every getter returns its field as last set, or
 * null if it was never set. Nothing here checks the values or builds uri from host and objectKey.
 */
package com.hp.torderio.model.dashboard;

/**
 * 头像认证 接口获取结构体
 */
public class AcatarAuthResponse {

    /**
     * acs加密串
     */
    private String authorization;
    /**
     * OSS域名
     */
    private String host;
    /**
     * 文件路径(含文件名)
     */
    private String objectKey;
    /**
     * 合并后的uri
     */
    private String uri;
    /**
     * acs时间
     */
    private String xamzDate;

    public String getAuthorization() {
        return authorization;
    }

    public String getHost() {
        return host;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUri() {
        return uri;
    }

    public String getXamzDate() {
        return xamzDate;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setXamzDate(String xamzDate) {
        this.xamzDate = xamzDate;
    }
}
