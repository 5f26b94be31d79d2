/*
 * Requests Android runtime permissions by group code and routes the system's answer to registered
 * callbacks. A group code resolves through groupNames to a group string, then through
 * groupPermissions to the permission array chosen for the SDK level at class load.
 * requestPermissions asks the system and stores the callback under a random request code in
 * pendingCallbacks. The host Activity or Fragment must forward its result to
 * onRequestPermissionsResult, which notifies and then drops every callback stored for that code.
 * isGroupGranted and hasAllPermissions only check state.
 */
package com.hp.torderio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Description：封装了android 权限自动申请、问题拒绝询问、获取结果回调
 */
public class PermissionUtils {
    /**
     * Group codes are keys into groupNames. They are not the request codes sent to the system,
     * which requestPermissions draws from 100 to 199.
     */
    public static final Integer storageCode = 81; //内存权限
    public static final Integer locationCode = 82; //定位权限
    public static final Integer cameraCode = 83;  //照相及录像
    public static final Integer contactsCode = 84; //联系人
    public static final Integer microphoneCode = 85; //麦克风权限
    public static final Integer phoneCode = 86; //电话
    public static final Integer sensorsCode = 87; //传感器
    public static final Integer smsCode = 88; //短信
    public static final Integer calendarCode = 89; //日历
    public static final Integer storageSaveCode = 90; //保存图片

    //各权限组，groupNames和groupPermissions保证了无论何种android版本，均只需申请必要的权限
    public static SimpleArrayMap<Integer, String> groupNames = new SimpleArrayMap<Integer, String>();
    /**
     * Keyed by group string, not by code. The static block fills it once per process, so each
     * array reflects the device's SDK level when the class was loaded.
     */
    public static SimpleArrayMap<String, String[]> groupPermissions = new SimpleArrayMap<String, String[]>();

    static {
        groupNames.put(storageCode, "android.permission-group.STORAGE");
        groupNames.put(locationCode, "android.permission-group.LOCATION");
        groupNames.put(cameraCode, "android.permission-group.CAMERA");
        groupNames.put(contactsCode, "android.permission-group.CONTACTS");
        groupNames.put(microphoneCode, "android.permission-group.MICROPHONE");
        groupNames.put(phoneCode, "android.permission-group.PHONE");
        groupNames.put(sensorsCode, "android.permission-group.SENSORS");
        groupNames.put(smsCode, "android.permission-group.SMS");
        groupNames.put(calendarCode, "android.permission-group.CALENDAR");
        groupNames.put(storageSaveCode, "android.permission-group.STORAGE.SAVE");

        // 内存权限
        if (Build.VERSION.SDK_INT >= 34) {
            // Order matters here: requestPermissions checks only the first entry to decide whether
            // to ask at all, which on this branch is READ_MEDIA_VISUAL_USER_SELECTED.
            groupPermissions.put("android.permission-group.STORAGE", new String[]{"android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});
        } else if (Build.VERSION.SDK_INT >= 33) {
            groupPermissions.put("android.permission-group.STORAGE", new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});
        } else {
            groupPermissions.put("android.permission-group.STORAGE", new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        }

        if (Build.VERSION.SDK_INT >= 34) {
            // An empty array makes isGroupGranted return true. It also makes requestPermissions
            // return at once without invoking the callback, so on API 33 and above a
            // storageSaveCode request produces no callback.
            groupPermissions.put("android.permission-group.STORAGE.SAVE", new String[]{});
        } else if (Build.VERSION.SDK_INT >= 33) {
            groupPermissions.put("android.permission-group.STORAGE.SAVE", new String[]{});
        } else {
            groupPermissions.put("android.permission-group.STORAGE.SAVE", new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        }
        //定位
        groupPermissions.put("android.permission-group.LOCATION", new String[]{"android.permission.ACCESS_FINE_LOCATION"});
        //照相(相机)
        groupPermissions.put("android.permission-group.CAMERA", new String[]{"android.permission.CAMERA"});
        //联系人
        groupPermissions.put("android.permission-group.CONTACTS", new String[]{"android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS"});
        //录音(麦克风权限)
        groupPermissions.put("android.permission-group.MICROPHONE", new String[]{"android.permission.RECORD_AUDIO"});
        //读取手机信息
        groupPermissions.put("android.permission-group.PHONE", new String[]{"android.permission.READ_PHONE_STATE"});
        //短信
        groupPermissions.put("android.permission-group.SMS", new String[]{"android.permission.READ_SMS"});
        //日历
        groupPermissions.put("android.permission-group.CALENDAR", new String[]{"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"});

    }

    /**
     * permissionMinSdk is a mapping of dangerous permissions -> minimum SDK version
     * (the SDK version at which the permission was introduced as a dangerous permission)
     */
    private static final SimpleArrayMap<String, Integer> permissionMinSdk =
            new SimpleArrayMap<String, Integer>(8);


    static {
        permissionMinSdk.put("com.android.voicemail.permission.ADD_VOICEMAIL", 14);
        permissionMinSdk.put("android.permission.READ_CALL_LOG", 16);
        permissionMinSdk.put("android.permission.WRITE_EXTERNAL_STORAGE", 16);
        permissionMinSdk.put("android.permission.USE_SIP", 9);
        permissionMinSdk.put("android.permission.WRITE_CALL_LOG", 16);
        permissionMinSdk.put("android.permission.SYSTEM_ALERT_WINDOW", 23);
        permissionMinSdk.put("android.permission.WRITE_SETTINGS", 23);
    }

    //申请权限结果的回调
    public interface PermissionCallback {
        /**
         * Called both when the first permission was already held at request time and when the
         * system grants it. In the first case requestCode is a freshly drawn random code that was
         * never registered.
         */
        void getPermissionSuccess(int requestCode);

        void getPermissionFail(int requestCode);

        /**
         * Called instead of getPermissionFail, not as well as it. With this empty default, a
         * permanent denial reaches the implementer through no method.
         */
        default void onPermissionDeniedWithDoNotAskAgain() {
            //权限被拒绝且不再询问
        }
    }

    /**
     * PermissionUtils.activity主要用来供onRequestPermissionsResult函数内使用
     */
    public static Activity activity = null;
    //记录每次回调，方便申请多次权限
    public static SimpleArrayMap<Integer, SparseArray<PermissionCallback>> pendingCallbacks = new SimpleArrayMap<Integer, SparseArray<PermissionCallback>>();

    /**
     * Handles all the internal work necessary to add a {@link PermissionCallback} to a list
     * of callbacks associated with a specific groupCode.
     *
     * @param groupCode the code of the permission-group to add a callback to
     * @param callback  the {@link PermissionCallback} to add to the list associated with the groupCode
     */
    public static void addCallback(int groupCode, PermissionCallback callback) {
        // Each request code owns a SparseArray whose keys run 0..n-1 in insertion order, because
        // every new callback is stored at key size(). The dispatch loops in
        // onRequestPermissionsResult depend on this when they read entries with get(i).
        SparseArray<PermissionCallback> currentCallbacks = pendingCallbacks.get(groupCode);
        if (currentCallbacks == null) {
            currentCallbacks = new SparseArray<PermissionCallback>();
            pendingCallbacks.put(groupCode, currentCallbacks);
        }
        // If two pending requests draw the same random code, the second callback joins the first
        // list, and both are resolved by whichever result arrives first.
        currentCallbacks.put(currentCallbacks.size(), callback);
    }


    /**
     * Gets all permissions currently associated with a given groupCode.
     *
     * @param groupCode the constant to provide all permissions for
     * @return an array of all permissions associated with the groupCode
     */
    public static String[] getPermissions(int groupCode) {
        return groupPermissions.get(groupNames.get(groupCode));
    }

    /**
     * 判断权限申请是否成功
     *
     * @param context
     * @param permission
     * @return
     */
    private static boolean isPermissionGranted(Context context, String permission) {
        boolean granted = false;
        try {
            // Any RuntimeException thrown by the check is swallowed, so the permission then reads
            // as not granted.
            granted = ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException ignored) {
        }
        return granted;
    }

    /**
     * 检测权限
     */
    public static boolean isGroupGranted(Context context, int groupCode) {
        String[] permissions = groupPermissions.get(groupNames.get(groupCode));
        // An unknown code or an empty list, such as storageSaveCode on API 33 and above, counts as
        // granted.
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        return hasAllPermissions(context, permissions);
    }

    /**
     * All-or-nothing: returns false at the first applicable permission that is missing. An empty
     * argument list returns true.
     */
    public static boolean hasAllPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (isPermissionApplicable(permission)) {
                if (!isPermissionGranted(context, permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults) {
        // grantResults[0] alone decides the outcome for the whole group. For example, results
        // {GRANTED, DENIED} for the two contacts permissions still fire success.
        if (grantResults != null && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SparseArray<PermissionCallback> groupCallbackGranted = pendingCallbacks.get(requestCode);
                if (groupCallbackGranted != null) {
                    int length = groupCallbackGranted.size();
                    for (int i = 0; i < length; i++) {
                        groupCallbackGranted.get(i).getPermissionSuccess(requestCode);
                    }
                    // Clearing and removing after dispatch means each stored callback fires at
                    // most once. A later result with the same code finds nothing and does nothing.
                    groupCallbackGranted.clear();
                    pendingCallbacks.remove(requestCode);
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                SparseArray<PermissionCallback> groupCallbackRejected = pendingCallbacks.get(requestCode);
                if (groupCallbackRejected != null) {
                    int length = groupCallbackRejected.size();
                    for (int i = 0; i < length; i++) {
                        new StringBuilder().append("permissions length:").append(permissions.length);
                        // After a denial, a false return from shouldShowRequestPermissionRationale
                        // for the first permission is taken to mean "do not ask again". The check
                        // uses the static activity set by the last requestPermissions call, so
                        // that call must come before any result is forwarded.
                        if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                            groupCallbackRejected.get(i).onPermissionDeniedWithDoNotAskAgain();
                        } else {
                            groupCallbackRejected.get(i).getPermissionFail(requestCode);
                        }
                    }
                    groupCallbackRejected.clear();
                    pendingCallbacks.remove(requestCode);
                }
            }
        } else {
            // A null or empty results array follows the same denial path as PERMISSION_DENIED.
            SparseArray<PermissionCallback> groupCallbackRejected = pendingCallbacks.get(requestCode);
            if (groupCallbackRejected != null) {
                int length = groupCallbackRejected.size();
                for (int i = 0; i < length; i++) {
                    new StringBuilder().append("permissions length:").append(permissions.length);
                    if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                        groupCallbackRejected.get(i).onPermissionDeniedWithDoNotAskAgain();
                    } else {
                        groupCallbackRejected.get(i).getPermissionFail(requestCode);
                    }
                }
                groupCallbackRejected.clear();
                pendingCallbacks.remove(requestCode);
            }
        }
    }

    private static boolean isPermissionApplicable(String permission) {
        Integer minimumSdk = permissionMinSdk.get(permission);
        // Example: WRITE_EXTERNAL_STORAGE maps to 16, so it is skipped on SDK 15 and checked on
        // SDK 16 and above. Permissions not in the map give null and are always checked.
        return minimumSdk == null || Build.VERSION.SDK_INT >= minimumSdk;
    }

    /**
     * 申请权限，根据参数groupCode确定申请的权限范围
     *
     * @param context  context
     * @param callback 结果的回调
     * @param groupCode     需要申请的权限类型（内存、定位）
     */
    public void requestPermissions(Object context, PermissionCallback callback, int groupCode) {
        // This method is an instance method, unlike the rest of the class. Unknown codes and empty
        // lists return without invoking the callback.
        String[] permissions = groupPermissions.get(groupNames.get(groupCode));
        if (permissions == null || permissions.length == 0) {
            return;
        }
        //随机的requestCode
        int requestCode = (int) (Math.random() * 100 + 100);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            PermissionUtils.activity = activity;
            // Only permissions[0] is checked. If it is held, the whole group is reported as
            // successful without asking for the rest, and no callback is stored.
            if (ContextCompat.checkSelfPermission(activity, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                addCallback(requestCode, callback);
            } else {
                callback.getPermissionSuccess(requestCode);
            }
        } else if (context instanceof Fragment) {
            Fragment activity = (Fragment) context;
            PermissionUtils.activity = activity.getActivity();
            if (ContextCompat.checkSelfPermission(activity.getActivity(), permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                // Requesting through the Fragment sends the result to the Fragment's own
                // onRequestPermissionsResult, which must forward it to this class. The static
                // activity is the host Activity, because the rationale check needs one.
                activity.requestPermissions(permissions, requestCode);
                addCallback(requestCode, callback);
            } else {
                callback.getPermissionSuccess(requestCode);
            }
        } else if (context instanceof android.app.Fragment) {
            android.app.Fragment activity = (android.app.Fragment) context;
            PermissionUtils.activity = activity.getActivity();
            if (ContextCompat.checkSelfPermission(activity.getActivity(), permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(permissions, requestCode);
                addCallback(requestCode, callback);
            } else {
                callback.getPermissionSuccess(requestCode);
            }
        }
    }
}
