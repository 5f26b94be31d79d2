package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heytap.msp.push.HeytapPushManager;
import com.hp.torderio.config.MKCSettings;
import com.hp.torderio.service.TokenManager;
import com.hp.torderio.ui.activity.ScanActivity;
import com.hp.torderio.ui.activity.ShopPolymerizationActivity;
import com.hp.torderio.widget.TodoWidgetProvider;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBuild;

import standin.WebEndpoints;

/** Push, the home-screen to-do widget, the shortcuts and the QR scan, each from the start. */
public class PushWidgetTest extends AppTest {
    private static final String ACCOUNT = "13800000001";
    private static final String PASSWORD = "Seller@2024";

    @Test
    public void afterLoginThePushTokenIsBoundAndAPushedMessageOpensItsPage() {
        ShadowBuild.setManufacturer("OPPO");
        startLoggedIn(ACCOUNT, PASSWORD);
        Screen.waitUntil("the push token bound", () -> backend.push.byDevice.containsKey(MKCSettings.INSTANCE.getDeviceId()));
        JsonObject binding = backend.push.byDevice.get(MKCSettings.INSTANCE.getDeviceId());
        assertEquals("oppo", binding.get("push_type").getAsString());
        assertEquals(TokenManager.INSTANCE.getAccessToken(), binding.get("user").getAsString());

        String second = WebEndpoints.pageUrl(backend.server, "second.html");
        HeytapPushManager.openMessage(BaseApplication.getInstance(), Collections.singletonMap("url", second));
        assertEquals(second, Page.waitForTop(null).url());
    }

    @Test
    public void theToDoWidgetShowsTheUsersItemsOnceLoggedIn() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(BaseApplication.getInstance()));
        int id = widgets.createWidget(TodoWidgetProvider.class, R.layout.widget_todo_layout);
        View widget = widgets.getViewFor(id);
        assertTrue("logged out: no data", widget.findViewById(R.id.status_hint_text).getVisibility() == View.VISIBLE);

        startLoggedIn(ACCOUNT, PASSWORD);
        Screen.waitUntil("the widget's items", () -> widgets.getViewFor(id).findViewById(R.id.todo_item_layout1).getVisibility() == View.VISIBLE);
        widget = widgets.getViewFor(id);
        assertEquals("Follow up customers", ((TextView) widget.findViewById(R.id.todo_item_title1)).getText().toString());
        assertEquals("2", ((TextView) widget.findViewById(R.id.todo_item_count1)).getText().toString());
        assertEquals("Birthday greetings", ((TextView) widget.findViewById(R.id.todo_item_title2)).getText().toString());
        assertEquals(View.GONE, widget.findViewById(R.id.todo_item_layout3).getVisibility());
        assertEquals("Today: 1/4", ((TextView) widget.findViewById(R.id.today_todo_text)).getText().toString());
    }

    @Test
    public void aShortcutStartsTheAppAtItsPage() {
        startLoggedIn(ACCOUNT, PASSWORD);
        Screen.start(ShopPolymerizationActivity.class, new Intent("com.torderio.action.CUSTOM_LIST")
                .setClass(BaseApplication.getInstance(), ShopPolymerizationActivity.class));
        Screen.idle();
        String url = Page.waitForTop(null).url();
        assertTrue(url, url.contains("/authentication?") && url.endsWith("&toUrl=CustomerList"));
    }

    @Test
    public void aScanResultReachesThePageThatAsked() throws Exception {
        startLoggedIn(ACCOUNT, PASSWORD);
        Screen.waitUntil("the store section", () -> Screen.view(com.mk.module.dashboard.R.id.llMoreProduct) != null);
        Screen.tap(com.mk.module.dashboard.R.id.llMoreProduct);
        Page store = Page.waitForTop(null);
        String second = WebEndpoints.pageUrl(backend.server, "second.html");
        store.send("scanQRCode", new JSONObject().put("redirect_url", second));
        Activity activity = Screen.activity();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Screen.waitUntil("the scanner", () -> Screen.activity() instanceof ScanActivity);

        ((ScanActivity) Screen.activity()).getBinding().qrCodeView.deliverResult("SKU 1001");
        Screen.waitUntil("the page that asked", () -> !(Screen.activity() instanceof ScanActivity));
        assertEquals(second + "?qr_content=SKU+1001", Page.waitForTop(store).url());
    }
}
