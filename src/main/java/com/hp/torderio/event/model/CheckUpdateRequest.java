/*
 * Describes the running Android device for an update check. The constructor reads manufacturer,
 * model and OS version from Build and the screen size from ScreenUtils2, and fixes device type and
 * OS name to "ANDROID". Before the model is stored, it goes through a lookup table that replaces
 * some model codes with marketing names. Every field has a setter, so callers can overwrite any
 * value the constructor chose.
 */
package com.hp.torderio.event.model;

import android.os.Build;

import com.hp.torderio.utils.ScreenUtils2;

import java.util.HashMap;
import java.util.Map;

public class CheckUpdateRequest {
    /**
     * Keyed by model code and built with double-brace initialization. A code not in the table
     * leaves the model as reported.
     */
    private static final Map<String, String> CERT_CODE_MAP = new HashMap<String, String>() {
        {
            put("M2012K11AC", "Redmi K40");
            put("M2012K11AG", "POCO F3（国际版）");
            put("M2012K11AI", "Mi 11X（印度版）");
            put("22021211RC", "Redmi K50");
            put("23013PC75G", "Redmi Note 12 Pro");
            put("M2101K7AC", "Redmi Turbo 3");
            put("M2101K7AG", "Redmi Turbo 4");
        }
    };

    private String device_type;

    /**
     * The constructor leaves this null; only setExtension assigns it.
     */
    private Map<String,Object> extension;

    private String manufacturer;

    private String model;

    private String os_name;

    private String os_version;

    private int res_height;

    private int res_width;

    public CheckUpdateRequest() {
        this.device_type = "ANDROID";
        this.manufacturer = Build.MANUFACTURER;
        String tmpModel = Build.MODEL;
        // The trimmed value is used only for the lookup. On a match, "M2012K11AC " becomes "Redmi
        // K40". With no match, the untrimmed Build.MODEL is stored, trailing spaces and all.
        String key = tmpModel.trim();
        if(CERT_CODE_MAP.containsKey(key)){
            tmpModel = CERT_CODE_MAP.get(key);
        }
        this.model = tmpModel;
        this.os_name = "ANDROID";
        this.os_version = Build.VERSION.RELEASE;
        // Screen size is read once here; a later rotation or resize does not update these fields.
        this.res_height = ScreenUtils2.getScreenHeight();
        this.res_width = ScreenUtils2.getScreenWidth();
    }

    public String getDevice_type() {
        return this.device_type;
    }

    public Map<String,Object> getExtension() {
        return this.extension;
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

    public void setDevice_type( String device_type) {
        this.device_type = device_type;
    }

    public void setExtension(Map<String,Object> extension) {
        this.extension = extension;
    }

    public void setManufacturer( String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel( String model) {
        this.model = model;
    }

    public void setOs_name( String os_name) {
        this.os_name = os_name;
    }

    public void setOs_version( String os_version) {
        this.os_version = os_version;
    }

    public void setRes_height( int res_height) {
        this.res_height = res_height;
    }

    public void setRes_width( int res_width) {
        this.res_width = res_width;
    }
}
