/*
 * Holds the answer to whether an entry can be opened and where it leads: a mobile-number marker,
 * an identity, a whitelist flag, a platform name and a target URL. It is a plain holder with
 * getters and setters and no logic.
 */
package com.hp.torderio.model.dashboard;

/**
 * 检查街能否点击，以及跳到第三方还是注册界面 数据返回实体类
 */

public class ConsultantCheckResponse {

    /**
     * hasMobile : Y
     * identity : xxxxxx1
     * inWhiteList : true
     * targetUrl : appl360://product/detail?skucode=CONF01&skuName='Full Coverage Perfect'
     * signTo ：信任平台
     */

    private String hasMobile;
    private String identity;
    private boolean inWhiteList;
    private String signTo;
    private String targetUrl;

    public String getHasMobile() {
        return hasMobile;
    }

    public String getIdentity() {
        return identity;
    }

    /**
     * Named getInWhiteList rather than isInWhiteList; the flag reads false when it is never set,
     * while hasMobile is a string marker such as Y.
     */
    public boolean getInWhiteList() {
        return inWhiteList;
    }

    public String getSignTo() {
        return signTo;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setHasMobile(String hasMobile) {
        this.hasMobile = hasMobile;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setInWhiteList(boolean inWhiteList) {
        this.inWhiteList = inWhiteList;
    }

    public void setSignTo(String signTo) {
        this.signTo = signTo;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
