package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;


import com.google.gson.JsonObject;
import com.heytap.msp.push.HeytapPushManager;
import com.hp.torderio.config.MKCSettings;
import com.hp.torderio.service.TokenManager;
import com.hp.torderio.ui.activity.ScanActivity;
import com.hp.torderio.ui.activity.ShopPolymerizationActivity;
import com.hp.torderio.widget.TodoWidgetProvider;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBuild;

import standin.MediaStoreStandIn;
import standin.WebEndpoints;

/** Push, the home-screen to-do widget, the shortcuts and the QR scan, each from the start. */
public class PushWidgetTest extends AppTest {
    private static final String ACCOUNT = "13800000001";
    private static final String PASSWORD = "Seller@2024";

    @Test
    public void afterLoginThePushTokenIsBoundAndAPushedMessageOpensItsPage() {
        // The maker decides which push service is used; the binding reports it as push_type and
        // carries the access token as user.
        JsonObject binding = loggedInOn("OPPO");
        assertEquals("oppo", binding.get("push_type").getAsString());
        assertEquals(TokenManager.INSTANCE.getAccessToken(), binding.get("user").getAsString());
        NotificationManager notifications = BaseApplication.getInstance().getSystemService(NotificationManager.class);
        assertEquals("this app's channels on OPPO", "日程待办", notifications.getNotificationChannel("TODO").getName().toString());

        String second = WebEndpoints.pageUrl(backend.server, "second.html");
        // A message whose extras carry url opens that page, checked as the url of the page on top.
        HeytapPushManager.openMessage(BaseApplication.getInstance(), Collections.singletonMap("url", second));
        assertEquals(second, Page.waitForTop(null).url());
    }

    @Test
    public void onAXiaomiDeviceTheRegistrationIdIsBoundAndATappedMessageOpensItsPage() {
        JsonObject binding = loggedInOn("Xiaomi");
        assertEquals("xiaomi", binding.get("push_type").getAsString());
        // The bound token is the registration id the push client holds.
        assertEquals(MiPushClient.getRegId(BaseApplication.getInstance()), binding.get("push_token").getAsString());

        String second = WebEndpoints.pageUrl(backend.server, "second.html");
        MiPushMessage message = new MiPushMessage();
        message.setExtra(Collections.singletonMap("url", second));
        MiPushClient.openMessage(BaseApplication.getInstance(), message);
        assertEquals(second, Page.waitForTop(null).url());
    }

    @Test
    public void theToDoWidgetShowsTheUsersItemsWhileLoggedIn() {
        // A widget created while logged out shows only its status hint.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(BaseApplication.getInstance()));
        int id = widgets.createWidget(TodoWidgetProvider.class, R.layout.widget_todo_layout);
        View widget = widgets.getViewFor(id);
        assertTrue("logged out: no data", widget.findViewById(R.id.status_hint_text).getVisibility() == View.VISIBLE);

        startLoggedIn(ACCOUNT, PASSWORD);
        // Login makes the widget load its items; the first row becoming visible marks that the
        // data arrived.
        Screen.waitUntil("the widget's items", () -> widgets.getViewFor(id).findViewById(R.id.todo_item_layout1).getVisibility() == View.VISIBLE);
        widget = widgets.getViewFor(id);
        assertEquals("跟进客户", ((TextView) widget.findViewById(R.id.todo_item_title1)).getText().toString());
        assertEquals("2", ((TextView) widget.findViewById(R.id.todo_item_count1)).getText().toString());
        assertEquals("生日祝福", ((TextView) widget.findViewById(R.id.todo_item_title2)).getText().toString());
        // Two rows are filled and the third stays hidden.
        assertEquals(View.GONE, widget.findViewById(R.id.todo_item_layout3).getVisibility());
        assertEquals("今日：1/4", ((TextView) widget.findViewById(R.id.today_todo_text)).getText().toString());
        // getDayOfWeek runs from 1 for Monday to 7 for Sunday, so value minus one indexes the
        // seven characters; Wednesday, 3, gives index 2.
        assertEquals("周" + "一二三四五六日".charAt(LocalDate.now().getDayOfWeek().getValue() - 1),
                ((TextView) widget.findViewById(R.id.week_day_text)).getText().toString());

        widget.findViewById(R.id.todo_add_button).performClick();
        Screen.idle();
        Page page = Page.waitForTop(null);
        // followDate is today in LocalDate's ISO form.
        assertTrue(page.url(), page.url().endsWith("&toUrl=FollowEdit&followDate=" + java.time.LocalDate.now()));

        // The page logs the user out: the widget shows its empty state again.
        page.send("logout", null);
        Screen.waitUntil("the widget's empty state", () -> widgets.getViewFor(id).findViewById(R.id.status_hint_text).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.todo_list_container).getVisibility());
    }

    @Test
    public void aShortcutStartsTheAppAtItsPageOnceLoggedIn() {
        // Started with the shortcut's action, as the system would, before anyone has agreed or
        // logged in.
        Screen.start(ShopPolymerizationActivity.class, new Intent("com.torderio.action.CUSTOM_LIST")
                .setClass(BaseApplication.getInstance(), ShopPolymerizationActivity.class));
        Screen.idle();
        // Accepting the agreement dialog leads to the login page.
        Screen.click("同意");
        Screen.waitUntil("the login page", () -> Screen.view(R.id.login_account) != null);
        Screen.type(R.id.login_account, ACCOUNT);
        Screen.type(R.id.login_password, PASSWORD);
        Screen.tap(R.id.login_agreement_check);
        Screen.click("登录");
        String url = Page.waitForTop(null).url();
        // The shortcut's target survives login: the page opens through the authentication URL,
        // with toUrl naming the list.
        assertTrue(url, url.contains("/authentication?") && url.endsWith("&toUrl=CustomerList"));
    }

    @Test
    public void aScanResultReachesThePageThatAsked() throws Exception {
        Page store = openStore(ACCOUNT, PASSWORD);
        String second = WebEndpoints.pageUrl(backend.server, "second.html");
        // The page asks for a scan and names where its result should go.
        store.send("scanQRCode", new JSONObject().put("redirect_url", second));
        // The permission request made by the store's activity is granted by hand before the
        // scanner appears.
        allow(shadowOf(Screen.activity()).getLastRequestedPermission());
        Screen.waitUntil("the scanner", () -> Screen.activity() instanceof ScanActivity);

        ((ScanActivity) Screen.activity()).getBinding().qrCodeView.deliverResult("SKU 1001");
        Screen.waitUntil("the page that asked", () -> !(Screen.activity() instanceof ScanActivity));
        // The result comes back as a query parameter on the redirect URL, form-encoded, so the
        // space becomes +.
        assertEquals(second + "?qr_content=SKU+1001", Page.waitForTop(store).url());
    }

    @Test
    public void aPickedPictureWithoutACodeShowsTheErrorAndOneWithALinkOpensIt() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        MediaStoreStandIn.clear();
        startLoggedIn(ACCOUNT, PASSWORD);
        ScanActivity scan = Screen.start(ScanActivity.class, new Intent(BaseApplication.getInstance(), ScanActivity.class)).get();
        // A blank 120x120 picture holds no code, so decoding fails and the error shows.
        pickPicture(scan, Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));
        Screen.waitUntil("the error", scan::isErrorVisible);
        scan.getBinding().redoTV.performClick();
        assertFalse(scan.isErrorVisible());

        String second = WebEndpoints.pageUrl(backend.server, "second.html");
        // The URL is encoded as a 240x240 QR matrix and painted pixel by pixel in black and white.
        BitMatrix code = new QRCodeWriter().encode(second, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        pickPicture(scan, picture);
        assertEquals(second, Page.waitForTop(null).url());
    }

    /** On a device of the maker, logs in and waits for the push token's binding at the server. */
    private JsonObject loggedInOn(String maker) {
        // Set before login, because the maker decides the push service.
        ShadowBuild.setManufacturer(maker);
        // The device keeps its id from test to test: an earlier test's binding is not this one's.
        backend.push.byDevice.clear();
        startLoggedIn(ACCOUNT, PASSWORD);
        // Keyed by device id; the wait ends once login's token upload has reached the backend.
        Screen.waitUntil("the push token bound", () -> backend.push.byDevice.containsKey(MKCSettings.INSTANCE.getDeviceId()));
        return backend.push.byDevice.get(MKCSettings.INSTANCE.getDeviceId());
    }

    /** The user allows what the activity on top asked for. */
    private static void allow(ShadowActivity.PermissionsRequest asked) {
        shadowOf(BaseApplication.getInstance()).grantPermissions(asked.requestedPermissions);
        // Zero grant results mean every permission granted; idle lets the activity act on them.
        Screen.activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Screen.idle();
    }

    /** Taps the scanner's album entry and picks the picture, the only one on the device, in the photo picker. */
    private static void pickPicture(ScanActivity scan, Bitmap picture) throws Exception {
        // Cleared so the picture is the only photo the picker can list.
        MediaStoreStandIn.clear();
        // nanoTime gives each call a new file, so a second pick is never the first file again.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + System.nanoTime() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the code's black and white pixels reach the decoder unchanged.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaStoreStandIn.addImage(file, "Camera");
        scan.getBinding().albumTV.performClick();
        Screen.idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(Screen.activity()).getLastRequestedPermission();
        // Handled only when a request was made; getLastRequestedPermission gives null otherwise.
        if (asked != null) {
            allow(asked);
        }
        GridView grid = Screen.view(R.id.grid_photos);
        Screen.waitUntil("the photos", () -> grid.getChildCount() > 1);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Screen.idle();
        // The Done label may carry a count; the first text starting with it is tapped, falling
        // back to the plain label.
        Screen.click(Screen.texts().stream().filter(t -> t.startsWith("完成")).findFirst().orElse("完成"));
    }
}
