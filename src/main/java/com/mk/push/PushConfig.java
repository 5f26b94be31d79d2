/*
 * Holds the push settings that MKPushManager saves and restores with Gson, so the field names
 * serve as the JSON keys. Because Gson builds the object through the no-argument constructor, a
 * field missing from stored JSON, or renamed since it was saved, keeps its default here. Every
 * backend is enabled by default until a setter or stored JSON changes it.
 */
package com.mk.push;

public class PushConfig {
    public static final String XIAOMI = "xiaomi";
    public static final String HUAWEI = "huawei";
    public static final String OPPO = "oppo";
    public static final String VIVO = "vivo";
    /**
     * Each enable flag is one of the conditions in MKPushManager.registerPushService, so false
     * skips that backend even on a matching device.
     */
    public boolean enableHW = true;

    public boolean enableMI = true;

    public boolean enableOPPO = true;

    public boolean enableVIVO = true;

    /**
     * app_id also goes into the User-Agent header set by OkHttpUtils and into the ChannelManager
     * registration.
     */
    public String app_id = "community";

    public String device_id = "3fce917d-7f3b-4015-94e3-1c4e5beacb36";

    public String device_id_url = "";

    public String market_id = "cn";

    public PushConfig() {
    }

    public String getApp_id() {
        return app_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_id_url() {
        return device_id_url;
    }

    public String getMarket_id() {
        return market_id;
    }

    public boolean isEnableHW() {
        return enableHW;
    }

    public boolean isEnableMI() {
        return enableMI;
    }

    public boolean isEnableOPPO() {
        return enableOPPO;
    }

    public boolean isEnableVIVO() {
        return enableVIVO;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setDevice_id(String str) {
        this.device_id = str;
    }

    public void setDevice_id_url(String deviceIDUrl) {
        this.device_id_url = deviceIDUrl;
    }

    public void setEnableHW(boolean enableHW) {
        this.enableHW = enableHW;
    }

    public void setEnableMI(boolean enableMI) {
        this.enableMI = enableMI;
    }

    public void setEnableOPPO(boolean enableOPPO) {
        this.enableOPPO = enableOPPO;
    }

    public void setEnableVIVO(boolean enableVIVO) {
        this.enableVIVO = enableVIVO;
    }

    public void setMarket_id(String str) {
        this.market_id = str;
    }
}
