/*
 * Checks the bridge methods a store page uses for navigation, device features, the account, stored
 * values and tracking, with one test for each group. Each test logs in with openStore, calls
 * methods with call or with send and answer, and checks the effects on screen, in the intents of
 * Screen.others and in the backend's request log and records.
 */
package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.hp.torderio.config.MKCSettings;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import standin.WebEndpoints;

/** A page in the web container calls the app's bridge, one group of methods a test. */
public class BridgeTest extends AppTest {

    private static boolean result(Object answer) {
        // For answers of the form {"result": ...}. optBoolean gives false when the key is missing,
        // and an answer that is not a JSONObject throws ClassCastException.
        return ((JSONObject) answer).optBoolean("result");
    }

    @Test
    public void pages() throws Exception {
        Page store = openStore("13800000001", "Seller@2024");
        assertEquals(1, store.call("getWebviewType", null));
        // The title set by the page must appear in the native bar's text.
        store.call("setNavigationBar", json("{\"title\":\"本周特惠\"}"));
        assertTrue(Screen.texts().contains("本周特惠"));

        // Names this page "store" so that a later page can refer to it by that id.
        store.call("setWebviewId", "store");
        String second = WebEndpoints.pageUrl(backend.server, "second.html");
        assertTrue(result(store.call("openNativeWebview", "mk:///WebView?url=" + second)));
        Page page = Page.waitForTop(store);
        assertEquals(second, page.url());
        JSONArray stack = (JSONArray) page.call("getPageStack", null);
        // The stack holds three pages, with the store second.
        assertEquals(3, stack.length());
        assertEquals("store", stack.getJSONObject(1).getString("id"));

        // Closing with the id "store" must bring that page back to the top; assertSame checks that
        // it is the very same fragment instance.
        assertTrue(result(page.call("closeNativeWebview", "store")));
        Screen.idle();
        assertSame(store.fragment, Page.top().fragment);
    }

    @Test
    public void device() {
        Page store = openStore("13800000001", "Seller@2024");
        assertEquals("5.4.0", store.call("getAppVersion", null));
        assertTrue(result(store.call("copyText", "SKU-1001")));
        // Pasting after copying returns the same text through the clipboard.
        assertEquals("SKU-1001", store.call("pasteText", null));

        assertEquals(false, store.call("checkPermission", "camera"));
        String asked = store.send("requestPermission", "camera");
        Activity activity = Screen.activity();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // Reports the camera as granted, so the pending answer resolves true.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("the user allowed it", true, store.answer(asked));
        assertEquals(true, store.call("checkPermission", "camera"));

        store.send("callTelNumber", "4008208820");
        Screen.idle();
        Intent dial = Screen.others.get(Screen.others.size() - 1);
        // ACTION_DIAL only opens the dialer with the number, which needs no call permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008208820", dial.getDataString());

        // a link whose query value holds an encoded "&" opens as it is; an encoded link, decoded
        store.send("openExternalUrl", "https://example.com/s?q=a%26b&c=1");
        Screen.idle();
        assertEquals("https://example.com/s?q=a%26b&c=1", Screen.others.get(Screen.others.size() - 1).getDataString());
        store.send("openExternalUrl", "https%3A%2F%2Fexample.com%2Fs");
        Screen.idle();
        assertEquals("https://example.com/s", Screen.others.get(Screen.others.size() - 1).getDataString());
    }

    @Test
    public void account() {
        Page store = openStore("13800000001", "Seller@2024");
        assertEquals("王小美", ((JSONObject) store.call("getUserProfile", null)).optString("display_name"));

        String old = (String) store.call("getAccessToken", null);
        store.send("clearAccessToken", null);
        String fresh = (String) store.call("refreshAccessToken", null);
        // Clearing and then refreshing must yield a different token, obtained through PUT
        // /api/auth_public_tokens.
        assertNotEquals(old, fresh);
        assertTrue(backend.server.log().contains("PUT /api/auth_public_tokens"));
        // The new token still belongs to the same account.
        assertEquals("100001", backend.accounts.userOf(fresh).contactId);

        assertEquals("no password", false, store.call("loginWithAccount", json("{\"account\":\"13800000001\"}")));

        // Counts app_upgrade requests before the change; one more means the app started again.
        int starts = Collections.frequency(backend.server.log(), "GET /api/app_upgrade");
        String language = store.send("setCurrentLangCode", "en-US");
        store.answer(language);
        Screen.waitUntil("the app to start again",
                () -> Collections.frequency(backend.server.log(), "GET /api/app_upgrade") > starts);
        // The language is saved on the backend for the new token and locally in MKCSettings.
        assertEquals("en-US", backend.web.language(fresh));
        assertEquals("en-US", MKCSettings.INSTANCE.getLang());
    }

    @Test
    public void storedValues() {
        Page store = openStore("13800000001", "Seller@2024");
        assertEquals(true, store.call("setSessionValue", json("{\"key\":\"cart\",\"value\":\"3\"}")));
        assertEquals(true, store.call("setStorageValue", json("{\"key\":\"city\",\"value\":\"上海\"}")));
        // Compares by identity with Boolean.TRUE, so an answer of any other type fails.
        assertTrue(store.call("setSharedValue", json("{\"category\":\"global\",\"key\":\"coupon\",\"value\":\"C-8\"}")) == Boolean.TRUE);
        // read back through the handlers the page registers its calls under, too
        assertEquals("3", store.handler("getSessionValue", json("{\"key\":\"cart\"}")));
        assertEquals("上海", store.call("getStorageValue", json("{\"key\":\"city\"}")));
        assertEquals("C-8", ((JSONObject) store.call("getSharedValue", json("{\"category\":\"global\",\"key\":\"coupon\"}"))).optString("value"));

        // A set without a value answers result false and leaves the earlier value in place.
        assertEquals("no value", false, result(store.call("setSessionValue", json("{\"key\":\"cart\"}"))));
        assertEquals("3", store.call("getSessionValue", json("{\"key\":\"cart\"}")));
    }

    @Test
    public void tracking() {
        Page store = openStore("13800000001", "Seller@2024");
        assertTrue(result(store.call("trackBehaviorLogs", json("{\"module\":\"store\",\"item_id\":\"sku-1001\",\"behavior\":\"click\"}"))));
        Screen.waitUntil("the log sent", () -> backend.devices.traces.stream().anyMatch(
                t -> t.has("module") && "store".equals(t.get("module").getAsString()) && "sku-1001".equals(t.get("item_id").getAsString())));

        assertTrue(result(store.call("trackAction", json("{\"action\":\"cart:add\",\"data\":{\"sku\":\"1001\"}}"))));
        // A trackAction call without an action answers result false.
        assertEquals("no action", false, result(store.call("trackAction", json("{\"data\":{}}"))));
    }
}
