/*
 * Reads string settings from the "ssoconfigs" preferences under PrefKeyHelper-encoded keys; init
 * must run before getConfig, since appContext starts out null.
 */
package sso;

import android.annotation.SuppressLint;
import android.content.Context;

import p.PrefKeyHelper;

public class ScripCacheHelper {

    @SuppressLint({"StaticFieldLeak"})
    private static Context appContext;

    public static void init(Context appContext2) {
        appContext = appContext2.getApplicationContext();
    }

    public static String getConfig(String key, String defaultValue) {
        // Mode 0 is MODE_PRIVATE.
        return appContext.getSharedPreferences("ssoconfigs", 0).getString(PrefKeyHelper.encodeKey(key), defaultValue);
    }
}
