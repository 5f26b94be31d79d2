/*
 * Groups environment settings (env, env_real, subsidiary, language, app name and device id) with
 * multi and debug flags and a nested CheckUpdateRequest describing the device. Every field is
 * public and also has an accessor, so values can be set either way.
 */
package com.hp.torderio.model.device;

public class SystemSettingInfo {



    /**
     * This only holds a reference. Building the CheckUpdateRequest itself is what reads the
     * screen, the preferences and the settings.
     */
    public CheckUpdateRequest device;
    public String env;
    public String env_real;
    public String subsidiary;

    /**
     * multi and debug default to false when they are never set.
     */
    public boolean multi;
    /**
     * The accessors for this field are getAppName and setAppName, whose names differ from the
     * field's name app_name.
     */
    public String app_name;


    public String device_id;

    public String lang;

    public boolean debug;


    public String getAppName() {
        return this.app_name;
    }


    public CheckUpdateRequest getDevice() {
        return this.device;
    }


    public String getDevice_id() {
        return this.device_id;
    }


    public String getEnv() {
        return this.env;
    }

    public String getEnv_real(){
       return env_real;
    }

    public String getLang() {
        return this.lang;
    }

    public String getSubsidiary() {
        return this.subsidiary;
    }

    public boolean isDebug() {
        return this.debug;
    }


    public boolean isMulti() {
        return this.multi;
    }


    public void setAppName(String appName) {
        this.app_name = appName;
    }


    public void setDebug(boolean debug) {
        this.debug = debug;
    }


    public void setDevice(CheckUpdateRequest device) {
        this.device = device;
    }


    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }


    public void setEnv(String env) {
        this.env = env;
    }

    public void setEnv_real(String env_real) {
        this.env_real = env_real;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }


    public void setMulti(boolean multi) {
        this.multi = multi;
    }



    public void setSubsidiary(String subsidiary) {
        this.subsidiary = subsidiary;
    }
}
