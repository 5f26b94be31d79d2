/*
 * Drives the app's JavaScript bridge from a store page under Robolectric, covering payment, file
 * download and sharing, audio recording upload, image picking, scanning, profile editing, the
 * calendar and face verification. Each test logs in with openStore and uses either call, which
 * returns a method's answer directly, or send, whose handle is read later with answer once the
 * test has acted on a dialog or a permission prompt. The helpers act for the device: allow grants
 * the last permission request, installWechat installs a package that the WeChat SDK accepts, and
 * record puts known bytes into the recorder's file. Several checks read the last intent in
 * Screen.others, so no other intent may be started between the action and its check.
 */
package com.hp.torderio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.widget.GridView;

import com.hp.torderio.cus.widget.AudioManager;
import com.hp.torderio.ui.activity.ScanActivity;
import com.mk.module.dashboard.ui.activity.PersonalEditActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.net.URL;
import java.nio.file.Paths;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import standin.CalendarStandIn;

/** A page in the web container calls the app's bridge (part 2), one group of methods a test. */
public class Bridge2Test extends AppTest {

    /** The user allows what the app asked for last. */
    private static void allow() {
        Activity activity = Screen.activity();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Grants the permissions to the application as well as reporting them, so that later
        // permission checks by the app see them as held.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission in the request is reported as granted.
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /** What the app offered the system's chooser last. */
    private static Intent chosen() {
        Intent chooser = Screen.others.get(Screen.others.size() - 1);
        // The chooser must be the last intent sent; anything started after it fails this check.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Returns the intent wrapped inside the chooser, which is what the receiving app would
        // get.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The file the intent shares, read as the receiving app does: through the app's file provider. */
    private static String shared(Intent intent) throws Exception {
        Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must come through the app's file provider authority, not as a raw file path.
        assertEquals("com.hp.torderio.fileprovider", stream.getAuthority());
        try (InputStream in = Screen.activity().getContentResolver().openInputStream(stream)) {
            // The bytes are read as UTF-8 text. For the PDF only the prefix is compared, and
            // "%PDF" is plain ASCII, so decoding it this way still matches.
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void pay() throws Exception {
        Page store = openStore("13800000001", "Seller@2024");
        // No package answers to Alipay on the Robolectric device, so the check reports false.
        assertEquals(false, store.call("isAlipayInstalled", null));
        JSONObject paid = (JSONObject) store.call("aliPay", json("{\"signStr\":\"order=1001&total=9.90\"}"));
        // Without the Alipay app the order is not paid. The status comes back as a string, not a
        // number.
        assertEquals("unpaid", "6001", paid.optString("resultStatus"));
        assertEquals("no WeChat app", "no install", store.call("wechatPay", json("{\"prepayId\":\"wx1\"}")));
        assertEquals("unpaid", "cancel", ((JSONObject) store.call("cloudPay", json("{\"tn\":\"tn1001\"}"))).optString("pay_result"));
        // A second order right after a cancelled one must also answer, so the first cancel leaves
        // no payment pending.
        assertEquals("the next order too", "cancel", ((JSONObject) store.call("cloudPay", json("{\"tn\":\"tn1002\"}"))).optString("pay_result"));

        // with WeChat on the device, WeChat's answer to the page's order reaches its listener
        installWechat();
        store.ready();
        // The count taken before sending lets the wait below detect the one new intent aimed at
        // WeChat.
        int sent = Screen.others.size();
        store.send("callWXPay", json("{\"package\":\"Sign=WXPay\",\"nonceStr\":\"n1\",\"partnerId\":\"1900000109\","
                + "\"prepayId\":\"wx2\",\"sign\":\"s1\",\"timestamp\":\"1700000000\"}"));
        Screen.waitUntil("the order sent to WeChat", () -> Screen.others.size() > sent);
        PayResp answer = new PayResp();
        // The page must receive WeChat's errCode unchanged; -2 here comes from the test's own
        // response.
        answer.errCode = -2;
        fromWechat(answer);
        JSONObject call = lastCall(store);
        assertEquals("weixinPayListener", call.optString("method"));
        // The first argument is itself a JSON string, so it is parsed a second time.
        JSONObject told = new JSONObject(call.getJSONArray("args").getString(0));
        assertEquals(-2, told.getInt("errCode"));
        // The type reaches the page as the string "1", not as a number.
        assertEquals("1", told.getString("type"));
    }

    @Test
    public void filesAndSharing() throws Exception {
        // WeChat on the device, taking shared text
        PackageInfo wechat = installWechat();
        ShadowPackageManager device = shadowOf(BaseApplication.getInstance().getPackageManager());
        ComponentName shareUi = new ComponentName(wechat.packageName, "com.tencent.mm.ui.tools.ShareImgUI");
        // Registers a share activity under WeChat's package so that the share dialog can offer
        // WeChat.
        device.addActivityIfNotPresent(shareUi);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        // The filter accepts only text/plain. The PDF share below still reaches shareUi because
        // the intent names that component directly, which the assertion on getComponent checks.
        send.addDataType("text/plain");
        device.addIntentFilterForActivity(shareUi, send);

        Page store = openStore("13800000001", "Seller@2024");
        // The backend serves this file; the log check below proves the app fetched it from there.
        String url = backend.server.baseUrl() + "/downloads/report.txt";
        JSONObject got = (JSONObject) store.call("downloadFileV2", json("{\"url\":\"" + url + "\"}"));
        assertTrue(got.toString(), got.getBoolean("result"));
        assertTrue(backend.server.log().contains("GET /downloads/report.txt"));

        // shareLocalFile takes the bare path string that downloadFileV2 returned, not a JSON
        // object.
        store.call("shareLocalFile", got.getString("filepath"));
        assertTrue(shared(chosen()).startsWith("Quarterly report"));
        // the downloaded file, into the gallery
        JSONObject saved = (JSONObject) store.call("saveFileV2", json("{\"filePath\":\"" + got.getString("filepath") + "\"}"));
        assertTrue(saved.toString(), saved.getBoolean("result"));

        // optBoolean defaults to true here, so a missing "result" fails the check and only an
        // explicit false passes.
        assertEquals("no url", false, ((JSONObject) store.call("downloadFileV2", json("{}"))).optBoolean("result", true));
        url = backend.server.baseUrl() + "/downloads/missing.txt";
        assertEquals("no such file", false, ((JSONObject) store.call("downloadFileV2", json("{\"url\":\"" + url + "\"}"))).optBoolean("result", true));

        store.call("share", json("{\"text\":\"春季新品八折\"}"));
        assertEquals("春季新品八折", chosen().getStringExtra(Intent.EXTRA_TEXT));

        // a remote file, to an app the share dialog offers
        url = backend.server.baseUrl() + "/downloads/price-list.pdf";
        // send is used because the answer only arrives after the user picks an app in the share
        // dialog.
        String shared = store.send("shareRemoteFile", json("{\"url\":\"" + url + "\",\"file\":\"价目表.pdf\",\"size\":\"1KB\"}"));
        Screen.waitUntil("the share dialog", () -> Screen.dialog() != null);
        // "微信" is the label installWechat gave the package, so this picks the WeChat entry.
        Screen.click("微信");
        assertEquals(true, store.answer(shared));
        Intent sent = Screen.others.get(Screen.others.size() - 1);
        assertEquals(shareUi, sent.getComponent());
        assertTrue(shared(sent).startsWith("%PDF"));
        // one whose name has no extension
        shared = store.send("shareRemoteFile", json("{\"url\":\"" + url + "\",\"file\":\"价目表\",\"size\":\"1KB\"}"));
        Screen.waitUntil("the share dialog", () -> Screen.dialog() != null);
        Screen.click("微信");
        assertEquals(true, store.answer(shared));

        // to WeChat, whose answer comes back through the app's entry activity to the page
        store.ready();
        // The call itself answers null; WeChat's result reaches the page later through
        // weixinShareListener.
        assertNull(store.call("shareToWechat", json("{\"kind\":\"text\",\"text\":\"春季新品八折\",\"scene\":\"session\"}")));
        assertEquals(wechat.packageName, Screen.others.get(Screen.others.size() - 1).getComponent().getPackageName());
        // A fresh SendMessageToWX.Resp carries errCode 0, which is checked below as it reaches the
        // page.
        fromWechat(new SendMessageToWX.Resp());
        JSONObject call = lastCall(store);
        assertEquals("weixinShareListener", call.optString("method"));
        assertEquals(0, new JSONObject(call.getJSONArray("args").getString(0)).getInt("errCode"));
    }

    /** WeChat on the device, signed as the WeChat SDK expects of WeChat. */
    private static PackageInfo installWechat() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        // This label is the text the share dialog shows for the package.
        wechat.applicationInfo.nonLocalizedLabel = "微信";
        // its pay entry, which the SDK reads to send an order
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        // The signature the SDK compares against is read from its private static field. If the
        // field is absent, getDeclaredField throws and every test that calls installWechat fails.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        // Giving WeChat exactly that signature makes the SDK treat the package as WeChat.
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(BaseApplication.getInstance().getPackageManager()).installPackage(wechat);
        return wechat;
    }

    /** The app's last call into the page's script: its method and arguments. */
    private static JSONObject lastCall(Page page) throws JSONException {
        String told = shadowOf(page.webView).getLastEvaluatedJavascript();
        // Takes the text between the first "(" and the last ")". For
        // cb({"method":"m","args":["{}"]}) that is {"method":"m","args":["{}"]}. The app's last
        // script must therefore be a single call with one JSON object argument.
        return new JSONObject(told.substring(told.indexOf('(') + 1, told.lastIndexOf(')')));
    }

    /**
     * The bytes written as the recording, expected back unchanged from the uploaded file.
     */
    private static final byte[] SOUND = {(byte) 0xff, (byte) 0xf1, 0x50, (byte) 0x80};

    /** Starts a recording (allowing the microphone the first time) and gives it its sound. */
    private static void record(Page store, boolean first) throws Exception {
        String started = store.send("audioRecorder", "start");
        // Runs the main looper so that the start reaches the point of asking for the microphone.
        Screen.idle();
        // Only the first recording asks; later ones find the permission already granted.
        if (first) {
            allow();
        }
        assertEquals(true, store.answer(started));
        // the microphone's sound, into the recorder's file (the host's recorder writes none)
        Field recording = AudioManager.class.getDeclaredField("filePath");
        recording.setAccessible(true);
        Files.write(Paths.get((String) recording.get(null)), SOUND);
    }

    @Test
    public void aRecordingIsUploaded() throws Exception {
        Page store = openStore("13800000001", "Seller@2024");
        record(store, true);
        JSONObject uploaded = (JSONObject) store.call("audioRecorder", "stop");
        assertTrue(uploaded.toString(), uploaded.getBoolean("result"));
        // The answer's url is a file address on the backend, so reading it shows what the app
        // actually uploaded.
        try (InputStream in = new URL(uploaded.getString("url")).openStream()) {
            assertArrayEquals(SOUND, in.readAllBytes());
        }
    }

    @Test
    public void aRecordingsUploadEndsWhenClosedOrRefused() throws Exception {
        Page store = openStore("13800000001", "Seller@2024");
        // The finally block restores both backend flags, so later tests find storage working
        // again.
        try {
            // closed while the upload waits for its address
            record(store, true);
            // While storageHeld is true the backend keeps the storage authorisation request
            // waiting, which keeps the upload dialog open.
            backend.publish.storageHeld = true;
            String stopped = store.send("audioRecorder", "stop");
            Screen.waitUntil("the upload dialog", () -> Screen.dialog() != null);
            Screen.tap(com.mk.componentpublish.R.id.tv_cancel);
            // The cancelled upload must answer result false rather than hang.
            assertFalse(((JSONObject) store.answer(stopped)).getBoolean("result"));
            // cancelled, not failed after a while
            assertEquals("已取消上传", ShadowToast.getTextOfLatestToast());
            // Releases the held request before the next recording; otherwise it would wait as
            // well.
            backend.publish.storageHeld = false;
            // the address refused
            backend.publish.storageUp = false;
            // first is false because the microphone was already allowed above.
            record(store, false);
            assertFalse(((JSONObject) store.call("audioRecorder", "stop")).getBoolean("result"));
        } finally {
            backend.publish.storageHeld = false;
            backend.publish.storageUp = true;
        }
    }

    @Test
    public void aPickedImageIsUploaded() throws Exception {
        // The gallery photo whose bytes the uploaded image must reproduce.
        File photo = galleryPhoto("shelf.png", 0);
        Page store = openStore("13800000001", "Seller@2024");
        String picked = store.send("s3ImagePicker", json("{\"maxCount\":1}"));
        int grid = com.teltator.photoselector.R.id.grid_photos;
        // The grid has no child views until its photos are bound, so the wait needs both the view
        // and a first child.
        Screen.waitUntil("the photos", () -> Screen.view(grid) != null && ((GridView) Screen.view(grid)).getChildCount() > 0);
        GridView photos = Screen.view(grid);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        // The done button's text includes the count of selected photos, here 1.
        Screen.click("完成 (1)");
        // The answer is an array of the uploaded images' URLs, one for each photo picked.
        JSONArray urls = (JSONArray) store.answer(picked);
        try (InputStream in = new URL(urls.getString(0)).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void scanOpensTheScannerOnceTheCameraIsAllowed() {
        Page store = openStore("13800000001", "Seller@2024");
        store.send("scanQRCode", json("{\"redirect_url\":\"https://example.com/r\"}"));
        // Lets the bridge ask for the camera; the scanner starts only after allow.
        Screen.idle();
        allow();
        Screen.idle();
        assertTrue(Screen.activity() instanceof ScanActivity);
        // The page's redirect_url is handed to the scanner as its "url" extra.
        assertEquals("https://example.com/r", Screen.activity().getIntent().getStringExtra("url"));
    }

    @Test
    public void profileEdit() {
        Page store = openStore("13800000001", "Seller@2024");
        String asked = store.send("showEditNickName", null);
        Screen.waitUntil("the profile editor", () -> Screen.activity() instanceof PersonalEditActivity);
        // The flag is passed as the string "true", not as a boolean extra.
        assertEquals("true", Screen.activity().getIntent().getStringExtra("isJsEdit"));
        Screen.waitUntil("the nickname editor", () -> Screen.dialog() != null);
        assertTrue(Screen.texts().containsAll(Arrays.asList("昵称", "保存")));
        Screen.type(com.mk.module.dashboard.R.id.txt_content, "小美美");
        Screen.tap(com.mk.module.dashboard.R.id.btn_confirm);
        Screen.click("保存");
        // The pending answer resolves only after the nickname is saved.
        assertEquals(true, store.answer(asked));
    }

    @Test
    public void calendar() {
        // Calendar inserts and deletes go to the provider registered under
        // CalendarContract.AUTHORITY, whose tables the checks below read.
        Robolectric.setupContentProvider(CalendarStandIn.class, CalendarContract.AUTHORITY);
        Page store = openStore("13800000001", "Seller@2024");
        String asked = store.send("calendarAuthorize", null);
        Screen.idle();
        allow();
        assertEquals(true, store.answer(asked));

        // The start is given as ISO text and the end as epoch milliseconds, so both forms must be
        // accepted.
        String id = (String) store.call("calendarSaveEvent", json("{\"title\":\"到店自提\",\"settings\":"
                + "{\"startDate\":\"2025-12-20T02:00:00.000Z\",\"endDate\":1766199600000,\"alarms\":[15]}}"));
        // The answer is the event's row id as a string, parsed to look the row up.
        ContentValues event = CalendarStandIn.tables.get("events").get(Long.valueOf(id));
        assertEquals("到店自提", event.getAsString(CalendarContract.Events.TITLE));
        // The expected start is the ISO start in epoch milliseconds, 3,600,000 ms (one hour)
        // before the given endDate.
        assertEquals(1766196000000L, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        // The single alarm of 15 becomes a reminder of 15 minutes; the first reminder row is read.
        assertEquals(15, (int) CalendarStandIn.tables.get("reminders").values().iterator().next().getAsInteger(CalendarContract.Reminders.MINUTES));

        assertEquals(true, store.call("calendarRemoveEvent", id));
        assertTrue(CalendarStandIn.tables.get("events").isEmpty());
        // Removing an id that is no longer there answers false.
        assertEquals("already removed", false, store.call("calendarRemoveEvent", id));
    }

    @Test
    public void faceVerificationStopsAtTheLicenceCheck() {
        Page store = openStore("13800000001", "Seller@2024");
        JSONObject refused = (JSONObject) store.call("faceAuthCode", "biz-1001");
        // With no valid licence, verification stops at initialisation and reports its error code
        // and message.
        assertEquals("INIT_FAILED", refused.optString("error_code"));
        assertEquals("key或lincese异常", refused.optString("error_msg"));
        // A missing code answers with a plain string, not a JSON object.
        assertEquals("缺少 code", store.call("faceAuthCode", null));
    }
}
