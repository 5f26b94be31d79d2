/*
 * Checks how links inside the logged-in app's web pages are routed, using pages the backend
 * serves. A web link stacks a new web page fragment over the current one, and a native link opens
 * its native fragment over the web page. Other apps' schemes fall back to a download page, and an
 * unsupported link raises a dialog. An offline link downloads a zipped bundle once, keeps it on
 * the device and opens it from there until a new build is published. Each test starts from
 * openStore or startLoggedIn and inspects the fragment list of the current activity. The back key
 * must pop one page while DashboardActivity stays open.
 */
package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hp.torderio.service.PreLoadManager;
import com.hp.torderio.ui.activity.DashboardActivity;
import com.hp.torderio.ui.activity.SplashActivity;
import com.mk.module.dashboard.ui.fragment.AccountSettingsFragment;
import com.mk.module.dashboard.ui.fragment.PersonalFragment;

import org.junit.Test;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import standin.WebEndpoints;

public class WebContainerTest extends AppTest {

    private static final String ACCOUNT = "13800000001";
    private static final String PASSWORD = "Seller@2024";

    /**
     * Tests read the last entry as the page on top. The cast assumes the current activity is a
     * FragmentActivity and throws otherwise.
     */
    private static List<Fragment> pages() {
        return ((FragmentActivity) Screen.activity()).getSupportFragmentManager().getFragments();
    }

    @Test
    public void aHomeLinkOpensAPageALinkThereStacksASecondAndBackClosesIt() {
        Page store = openStore(ACCOUNT, PASSWORD);
        // The page must open from the backend's address exactly, not from a file copy.
        assertEquals(WebEndpoints.pageUrl(backend.server, "store.html"), store.url());
        store.load();
        assertTrue(Screen.texts().contains("商城"));

        store.tapLink("second");
        Page second = Page.waitForTop(store);
        assertEquals(WebEndpoints.pageUrl(backend.server, "second.html"), second.url());
        assertTrue("the link's title", Screen.texts().contains("第二页"));
        // Stacking keeps the first page's fragment in the manager under the second one.
        assertTrue(pages().contains(store.fragment));

        Screen.activity().onBackPressed();
        Screen.idle();
        assertSame(store.fragment, Page.top().fragment);
        // Back removes only the second page's fragment and leaves the store's in place.
        assertTrue(!pages().contains(second.fragment));
    }

    @Test
    public void aNativeLinkOpensItsNativePageOverThePageAndBackReturnsToThePage() {
        Page store = openStore(ACCOUNT, PASSWORD);
        store.tapLink("native");
        // The last fragment is the one added most recently, so the settings page must be the one
        // on top.
        Screen.waitUntil("the settings page", () -> pages().get(pages().size() - 1) instanceof AccountSettingsFragment);
        assertTrue(Screen.texts().contains(Screen.activity().getString(R.string.person_settings)));
        assertTrue("the web page stays under it", pages().contains(store.fragment));
        backTo(store);

        store.tapLink("ecard");
        Screen.waitUntil("the e-card page", () -> pages().get(pages().size() - 1) instanceof PersonalFragment);
        backTo(store);
    }

    /** The back key closes the page on top: the web page under it shows again and the app stays. */
    private static void backTo(Page page) {
        Screen.activity().onBackPressed();
        Screen.idle();
        assertTrue("the app stays", Screen.activity() instanceof DashboardActivity && !Screen.activity().isFinishing());
        assertSame(page.fragment, Page.top().fragment);
    }

    @Test
    public void anotherAppsLinkOpensThatAppOrItsDownloadPage() {
        Page store = openStore(ACCOUNT, PASSWORD);
        // Each pair holds a scheme link and the URL the app must open instead when no installed
        // app takes the scheme.
        String[][] links = {{"mkcnskin://home", "https://www.mobile-site.example"},
                {"mkcrc://home", "https://mall.vendor.example/downloads/rcapp"},
                {"alipays://platformapi/startapp", "https://mobile.alipay.com/index.htm"}};
        for (String[] link : links) {
            // Counting the started intents before the send puts the new intent at index opened, so
            // intents from earlier links are never read again.
            int opened = Screen.others.size();
            // Sends the openSchema message straight from the page with the link as its argument,
            // instead of tapping a link.
            store.send("openSchema", link[0]);
            Screen.waitUntil(link[0], () -> Screen.others.size() > opened);
            assertEquals("none of the apps installed", link[1], Screen.others.get(opened).getDataString());
        }
    }

    @Test
    public void anUnsupportedLinkShowsTheDialog() {
        Page store = openStore(ACCOUNT, PASSWORD);
        store.tapLink("unsupported");
        Screen.waitUntil("the dialog", () -> Screen.dialog() != null);
        // The texts serve as the failure message, so a mismatch shows what the dialog actually
        // said.
        assertTrue(Screen.texts().toString(), Screen.texts().contains("不支持：mk:///Unsupported?module=none"));
        Screen.click("OK");
        assertTrue(Screen.dialog() == null);
    }

    @Test
    public void aPreloadedLinkKeepsTheBundleOnTheDeviceOpensItFromThereAndANewBuildAtTheNextOpen() throws Exception {
        Page store = openStore(ACCOUNT, PASSWORD);
        store.tapLink("offline");
        // Derived from the page URL. For example, a URL ending in pages/store.html becomes the
        // same address ending in bundles/offline/index.html, which is the bundle's online entry.
        String online = WebEndpoints.pageUrl(backend.server, "store.html").replace("pages/store.html", "bundles/offline/index.html");
        Screen.waitUntil("the bundle kept", () -> PreLoadManager.Companion.getInstance().checkFile(online, "./"));
        // Exactly one numbered zip must have been fetched by the time the bundle is kept.
        assertEquals(1, zips());

        Screen.activity().onBackPressed();
        store.tapLink("second");
        Page second = Page.waitForTop(store);
        second.tapLink("offline");
        Page offline = Page.waitForTop(second);
        // On the second open the page must come from the kept copy, so its URL turns into a file:
        // URL.
        Screen.waitUntil("the kept copy", () -> offline.url().startsWith("file:"));
        assertTrue(onDevice(offline).contains("离线页"));
        assertEquals("an unchanged bundle is not downloaded again", 1, zips());

        // A new build on the backend must be fetched the next time the link opens.
        publish("target/offline-build-b", "index.html", "<title>离线页新版</title>");
        reopenFromStore(store, "离线页新版");
        assertEquals(2, zips());

        // a build without index.html is rejected; the next build keeps none of its files (each
        // opened through another link: the app ignores a link opened again within a second)
        publish("target/offline-build-c", "detail.html", "<title>详情</title>");
        Screen.activity().onBackPressed();
        store.tapLink("second");
        Page.waitForTop(store).tapLink("offline");
        // The folder where a downloaded build is unpacked before it is accepted. The rejected
        // build's detail.html shows up here, proving it was downloaded and unpacked.
        File temp = new File(PreLoadManager.Companion.getInstance().getSaveTempDir(URI.create(online)));
        Screen.waitUntil("the rejected build unpacked", () -> new File(temp, "detail.html").exists());
        publish("target/offline-build-d", "index.html", "<title>离线页第三版</title>");
        Page third = reopenFromStore(store, "离线页第三版");
        // Resolves the accepted page's file and checks that its folder has no detail.html, so no
        // file from the rejected build reached the kept copy.
        assertFalse(new File(Paths.get(URI.create(third.url())).toFile().getParentFile(), "detail.html").exists());
    }

    /** Back from the two pages over the store page, then its offline link, until the build with the title shows. */
    private static Page reopenFromStore(Page store, String title) {
        Screen.activity().onBackPressed();
        Screen.idle();
        Screen.activity().onBackPressed();
        store.tapLink("offline");
        Page page = Page.waitForTop(store);
        // While the page URL is still http, onDevice gives "", so this keeps waiting until the
        // named build is the file being shown.
        Screen.waitUntil("the build " + title, () -> onDevice(page).contains(title));
        return page;
    }

    /** Publishes a new build of the offline bundle on the stand-in, holding the one file. */
    private static void publish(String folder, String name, String text) throws Exception {
        // Each build gets its own folder, so files written for an earlier build never end up in a
        // later one.
        File build = new File(folder);
        build.mkdirs();
        Files.write(new File(build, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        backend.web.publish("offline", build);
    }

    private static long zips() {
        // String.matches needs the whole log entry to match. So "GET /bundles/offline/17.zip"
        // counts, while a request with a query string or a different bundle does not.
        return backend.server.log().stream().filter(r -> r.matches("GET /bundles/offline/\\d+\\.zip")).count();
    }

    /** The text of the page's file on the device, "" while it has none. */
    private static String onDevice(Page page) {
        // Paths.get throws for a URI that is not a file URI, and readAllBytes throws while the
        // file is missing; both give "".
        try {
            return new String(Files.readAllBytes(Paths.get(URI.create(page.url()))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void aLaunchWithAUrlOpensThatPage() {
        startLoggedIn(ACCOUNT, PASSWORD);
        String url = WebEndpoints.pageUrl(backend.server, "second.html");
        // The app is already logged in when the splash starts with the url extra, so the page
        // should open straight away.
        Screen.start(SplashActivity.class, new Intent(BaseApplication.getInstance(), SplashActivity.class).putExtra("url", url));
        // No earlier page is passed because none is on the stack for the new page to replace.
        Page page = Page.waitForTop(null);
        assertEquals(url, page.url());
        assertNotNull(page.load());
    }
}
