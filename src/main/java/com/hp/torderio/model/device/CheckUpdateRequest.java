/*
 * Captures device and app facts for an update check when the object is constructed. These include
 * the app version and build number, the OS release, screen height and width, brand, manufacturer,
 * model, a uuid and the app name. It also includes the logged-in contact id read from shared
 * preferences. Construction therefore needs the application instance, the settings and the screen
 * utilities to be ready. The values are snapshots taken at construction, and the setters can
 * overwrite any of them afterwards.
 */
package com.hp.torderio.model.device;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.hp.torderio.AppConfig;
import com.hp.torderio.BaseApplication;
import com.hp.torderio.config.MKCSettings;
import com.hp.torderio.utils.AppUtils2;
import com.hp.torderio.utils.ScreenUtils2;

public class CheckUpdateRequest {
    private String app_name;
    private String app_version;
    private String build_number;
    private String device_name;
    /**
     * Field initialisers run before the constructor body, so manufacturer and model are filled
     * from the Build constants first.
     */
    private String manufacturer = Build.MANUFACTURER;
    private String model = Build.MODEL;
    private String os_name;
    private String os_version;
    private int res_height;
    private int res_width;
    private String user_id;
    private String uuid;

    public CheckUpdateRequest() {
    app_version =   MKCSettings.INSTANCE.getAppVersionName();
        // The OS name is the fixed text "ANDROID" on every device. Only os_version varies, taken
        // from Build.VERSION.RELEASE.
        os_name = "ANDROID";
     os_version =   Build.VERSION.RELEASE;
      res_height =  ScreenUtils2.getScreenHeight();
     res_width =    ScreenUtils2.getScreenWidth();
        // device_name is taken from Build.BRAND, so on many devices it can hold the same text as
        // manufacturer.
        device_name = Build.BRAND;
       uuid = AppUtils2.getOrCreateUuid();
      app_name =  AppConfig.INSTANCE.getDEVICE_APP_NAME();

        // Mode 0 is Context.MODE_PRIVATE. The login id is read from the "login_user" preference
        // file, with "" as the fallback when the key is absent.
        SharedPreferences shared =BaseApplication.getInstance().getSharedPreferences("login_user", 0);
        String login_user_contact_id = shared.getString("login_user_contact_id", "");
        // When the stored id is missing or empty, user_id stays null rather than "". A request
        // built while logged out therefore carries no user id.
        if (!TextUtils.isEmpty(login_user_contact_id)) {
            user_id = login_user_contact_id;
        }

        // The build number is set through its setter after the user lookup. This has the same
        // effect as assigning the field directly.
        setBuild_number(MKCSettings.INSTANCE.getBuildNumber());
    }

    public String getApp_name() {
        return this.app_name;
    }

    public String getApp_version() {
        return this.app_version;
    }

    public String getBuild_number() {
        return this.build_number;
    }

    public String getDevice_name() {
        return this.device_name;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getModel() {
        return this.model;
    }

    public String getOs_name() {
        return this.os_name;
    }

    public String getOs_version() {
        return this.os_version;
    }

    public int getRes_height() {
        return this.res_height;
    }

    public int getRes_width() {
        return this.res_width;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setApp_name(String appName) {
        this.app_name = appName;
    }

    public void setApp_version(String appVersion) {
        this.app_version = appVersion;
    }

    public void setBuild_number(String build_number) {
        this.build_number = build_number;
    }

    public void setDevice_name(String deviceName) {
        this.device_name = deviceName;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs_name(String osName) {
        this.os_name = osName;
    }

    public void setOs_version(String osVersion) {
        this.os_version = osVersion;
    }

    public void setRes_height(int res_height) {
        this.res_height = res_height;
    }

    public void setRes_width(int res_width) {
        this.res_width = res_width;
    }

    public void setUser_id(String userId) {
        this.user_id = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
