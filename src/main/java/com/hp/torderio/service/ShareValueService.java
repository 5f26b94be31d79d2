/*
 * A lazily created singleton that keeps shared values in a static two-level map: category, then
 * key, then the full info map that was passed in. It also holds the current cell phone, login user
 * name and display-name map. Cell phone and display-name writes are copied into the ProfileBean
 * from BaseApplication and saved. setSharedValue stores a map and then notifies the single
 * registered IValueChange under onSharedValueChange. getSharedValue reads the map back by the same
 * category and key.
 */
package com.hp.torderio.service;

import com.hp.torderio.BaseApplication;
import com.hp.torderio.model.user.ProfileBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ShareValueService {
    static ShareValueService instance;

    public static synchronized ShareValueService getInstance() {
        if (instance == null) {
            instance = new ShareValueService();
        }
        return instance;
    }

    /**
     * Static and wrapped by Collections.synchronizedMap, so one outer map is shared by every
     * caller and each single operation on it is synchronized. The inner per-category maps are
     * plain HashMaps.
     */
    public static final Map<String, Map<String, Map>> shareObject =
            Collections.synchronizedMap(new HashMap());
    private IValueChange valueChange;

    private void onSharedValueChange(Object protocalInfo) {
        if (valueChange != null) {
            valueChange.onValueChange("onSharedValueChange", protocalInfo);
        }
    }

    String cellPhone;
    String loginUserName;
    HashMap<Object, Object> displayName = new HashMap<>();


    public String getCellPhone() {
        return cellPhone;
    }

    public HashMap<Object, Object> getDisplayName() {
        return displayName;
    }

    public String getLoginUserName() {
        return loginUserName;
    }

    /**
     * Returns the whole map stored for this category and key. For example, after setSharedValue
     * with category a and key k, the same pair returns that map. It returns null when the category
     * is not a String, unknown, or lacks the key. Exceptions, including a null argument, are
     * printed and also return null.
     */
    public Map getSharedValue(Map<String, Object> protocalInfo) {
        try {
            Object category = protocalInfo.get("category");
            if (category instanceof String) {
                Map objectMap = shareObject.get(category);
                if (objectMap != null) {
                    Map data = (Map) objectMap.get(protocalInfo.get("key"));
                    return data;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public IValueChange getValueChange() {
        return valueChange;
    }

    public boolean setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;

        // A null phone still clears the field but returns false. The method returns true only when
        // a profile exists and was saved.
        if (cellPhone != null) {
            ProfileBean profileResponse = BaseApplication.getInstance().getProfile2();
            if (profileResponse != null) {
                profileResponse.setCell_phone(cellPhone);
                ProfileBean.save(profileResponse);
                return true;
            }
        }
        return false;
    }

    public void setDisplayName(HashMap<Object, Object> displayName) {
        this.displayName = displayName;

        // The field is replaced first, even with null. Only non-null displayName, lastName and
        // firstName entries overwrite the profile, and the profile is saved even if none of them
        // matched.
        if (displayName != null) {
            ProfileBean profileResponse = BaseApplication.getInstance().getProfile2();
            if (profileResponse != null) {
                if (displayName.get("displayName") != null) {
                    profileResponse.setDisplay_name(displayName.get("displayName").toString());
                }
                if (displayName.get("lastName") != null) {
                    profileResponse.setLast_name(displayName.get("lastName").toString());
                }
                if (displayName.get("firstName") != null) {
                    profileResponse.setFirst_name(displayName.get("firstName").toString());
                }
                ProfileBean.save(profileResponse);
            }
        }
    }

    public boolean setLoginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
        return true;
    }

    public boolean setSharedValue(Map<String, Object> protocalInfo) {

        try {
            Object category = protocalInfo.get("category");
            if (category instanceof String) {
                Map<String, Map> objectMap = shareObject.get(category);
                // A new category gets a fresh inner map. Putting it back afterwards covers both
                // new and existing categories.
                if (objectMap == null) {
                    objectMap = new HashMap<String, Map>();
                }
                // The key is cast to String, so a non-String key throws here. The exception is
                // caught and false is returned before anything is stored or announced.
                objectMap.put((String) protocalInfo.get("key"), protocalInfo);
                shareObject.put((String) category, objectMap);
                onSharedValueChange(protocalInfo);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setValueChange(IValueChange valueChange) {
        // The first non-null listener stays; later calls are ignored while one is set.
        if (this.valueChange == null) {
            this.valueChange = valueChange;
        }
    }

    public interface ValueCallBackk {
        void returnData(Map hashMap);
    }

}
