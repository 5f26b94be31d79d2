/*
 * Checks the dashboard home page built from the backend's sections and message module. It covers
 * what shows, pull-to-refresh, offline starts from cache or from shipped defaults, and the privacy
 * and VAT agreement dialogs. Every test starts with an empty database and sections served. Tests
 * that change the backend's shared JSON do it under synchronized(backend.dashboard) and restore
 * the old values in finally, so later tests see the default data. pullDown, ticked and itemsOf
 * drive and inspect the screen through Robolectric's main looper and the view tree.
 */
package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hp.torderio.db.AppDatabase;
import com.hp.torderio.ui.TopWebFragment;
import com.hp.torderio.view.VatAgreementDialog;
import com.mk.module.dashboard.ui.adapter.DashBoardAppsItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The dashboard home page: its sections, refresh, offline start and agreements. */
public class HomeTest extends AppTest {

    /**
     * Clearing all tables drops cached sections and anything stored by earlier tests, so each test
     * is a fresh install. Resetting sectionsUp undoes a test that turned the sections off.
     */
    @Before
    public void freshInstall() {
        AppDatabase.getInstance().clearAllTables();
        backend.dashboard.sectionsUp = true;
    }

    @Test
    public void theHomePageShowsTheServersSectionsAndOpensThem() {
        startLoggedIn("13800000001", "Seller@2024");
        // ticked always returns true but advances the looper on each poll, giving the messages'
        // ticker time to show its new list while the texts are checked.
        Screen.waitUntil("the sections", () -> ticked() && Screen.texts().containsAll(Arrays.asList("本周新品上市", "￥12800", "护肤", "彩妆", "销售素材", "春季焕新")));
        // The navigation entry for directors alone is not among a seller's.
        assertEquals(3, itemsOf(Screen.activity().getWindow().getDecorView(), DashBoardAppsItemAdapter.class));
        Screen.click("彩妆");
        Screen.waitUntil("the page", () -> webPage() != null);
        // The tapped section's link reaches the web page as its "url" argument.
        assertTrue(webPage().getArguments().getString("url").endsWith("/pages/makeup.html"));
    }

    @Test
    public void pullingDownShowsWhatChangedOnTheServer() {
        startLoggedIn("13800000001", "Seller@2024");
        Screen.waitUntil("the sections", () -> Screen.texts().contains("彩妆"));
        // Category index 1 is the entry the page shows as 彩妆, the text the finally block restores.
        JsonObject makeup = backend.dashboard.sections().getAsJsonObject("store").getAsJsonArray("category").get(1).getAsJsonObject();
        JsonObject amount = backend.dashboard.messageModule().getAsJsonObject("this_mounth_total_retail_amount");
        try {
            // Changes go through the dashboard's lock, the lock every test here takes for this
            // shared data.
            synchronized (backend.dashboard) {
                makeup.addProperty("text", "香氛");
                amount.addProperty("retail_amount", "15600");
            }
            // Only the pull reloads, so the new text and amount must appear without a restart.
            pullDown();
            Screen.waitUntil("the new sections", () -> Screen.texts().contains("香氛"));
            assertTrue(Screen.texts().contains("￥15600"));
        } finally {
            synchronized (backend.dashboard) {
                makeup.addProperty("text", "彩妆");
                amount.addProperty("retail_amount", "12800");
            }
        }
    }

    @Test
    public void aSectionWithoutEntriesAndATargetWithoutFiguresLeaveTheRestShown() {
        JsonObject store = backend.dashboard.sections().getAsJsonArray("rc_store_sections").get(0).getAsJsonObject();
        JsonObject target = backend.dashboard.messageModule().getAsJsonObject("income_target");
        JsonElement apps;
        JsonElement figures;
        synchronized (backend.dashboard) {
            // remove returns the removed elements, which are kept so the finally block can add
            // them back.
            apps = store.remove("apps");
            figures = target.remove("income_data");
        }
        try {
            startLoggedIn("13800000001", "Seller@2024");
            Screen.waitUntil("the sections", () -> ticked() && Screen.texts().containsAll(Arrays.asList("本周新品上市", "彩妆", "待办事项")));
            // With no income figures the target shows its not-set view, while the other sections
            // still show.
            Screen.waitUntil("the target still to set", () -> Screen.view(com.mk.module.dashboard.R.id.rlNotSetIv) != null);
        } finally {
            synchronized (backend.dashboard) {
                store.add("apps", apps);
                target.add("income_data", figures);
            }
        }
    }

    @Test
    public void offlineTheLastSectionsShow() {
        startLoggedIn("13800000001", "Seller@2024");
        Screen.waitUntil("the sections", () -> Screen.texts().contains("彩妆"));
        // Finishing and launching again starts the home page without a new login, this time with
        // the sections server failing.
        Screen.activity().finish();
        backend.dashboard.sectionsUp = false;
        // The log size marks where this launch's requests begin, so only its own sections request
        // is matched.
        int served = backend.server.log().size();
        launch();
        // Waiting for the failed request ensures the shown sections come from the cache, not from
        // the first load.
        Screen.waitUntil("the failed load", () -> servedSince(served, "GET /api/dynamic_message_module"));
        Screen.waitUntil("the cached sections", () -> ticked() && Screen.texts().containsAll(Arrays.asList("彩妆", "本周新品上市")));
    }

    @Test
    public void offlineWithNothingCachedTheShippedSectionsShow() {
        // The database is empty and the server is down before the first start, so only the
        // sections shipped with the app can show.
        backend.dashboard.sectionsUp = false;
        startLoggedIn("13800000001", "Seller@2024");
        Screen.waitUntil("the shipped sections", () -> Screen.texts().contains("欢迎使用"));
        assertFalse(Screen.texts().contains("彩妆"));
    }

    @Test
    public void theServersAgreementsAreAskedForAndTheAnswersRecorded() {
        // Enables the VAT question for this test only. The finally block disables it and restores
        // agreement version 3.
        backend.dashboard.requireVatConfirmation(true);
        try {
            startLoggedIn("13800000002", "Director@2024");
            Screen.waitUntil("the first terms recorded", () -> backend.dashboard.hasAgreed("100002", "3"));
            // Four app entries, one more than the seller's three, show that the director's page
            // has loaded.
            Screen.waitUntil("the director's four entries", () -> itemsOf(Screen.activity().getWindow().getDecorView(), DashBoardAppsItemAdapter.class) == 4);
            // The VAT question follows a load that finds the terms agreed: the first page's
            // second load may be one, else the user's pull is.
            Screen.settle(600);
            // A pull is made only when no VAT dialog is already up, so the question is not asked
            // twice.
            if (!(Screen.dialog() instanceof VatAgreementDialog)) {
                pullDown();
            }
            Screen.waitUntil("the VAT dialog", () -> Screen.dialog() instanceof VatAgreementDialog);
            assertTrue(Page.read(Screen.view(R.id.vat_agreement_web_view)).contains("<h1>增值税代征协议</h1>"));
            // Cancelling the agreement leaves the declaration choice. tv_declare records
            // BCDeclaration as the user's answer.
            Screen.tap(R.id.vat_agreement_cancel);
            Screen.tap(R.id.tv_declare);
            Screen.waitUntil("the answer", () -> backend.dashboard.vatAnswerOf("100002") != null);
            assertEquals("BCDeclaration", backend.dashboard.vatAnswerOf("100002"));
            // Publishing version 4 makes the recorded version 3 stale, so the next load must ask
            // again.
            backend.dashboard.publishAgreementVersion("4");
            pullDown();
            Screen.waitUntil("the privacy dialog", () -> Screen.texts().contains("用户协议与隐私政策"));
            assertTrue(Page.read(Screen.view(R.id.web_view)).contains("<h1>隐私政策（第3版）</h1>"));
            Screen.click("同意");
            Screen.waitUntil("the record", () -> backend.dashboard.hasAgreed("100002", "4"));
        } finally {
            backend.dashboard.requireVatConfirmation(false);
            backend.dashboard.publishAgreementVersion("3");
        }
    }

    @Test
    public void anotherAccountOnTheDeviceIsAskedForItsOwnAgreement() {
        startLoggedInWithFirstTermsRecorded();
        logOut();
        // an account whose id is a part of the first one's
        Screen.type(R.id.login_account, "13800000010");
        Screen.type(R.id.login_password, "Trainee@2024");
        Screen.tap(R.id.login_agreement_check);
        Screen.click("登录");
        Screen.waitUntil("the privacy dialog", () -> Screen.texts().contains("用户协议与隐私政策"));
        // No record under id 10000 means the dialog came from this account's own check, not from
        // the first account's recorded agreement.
        assertFalse(backend.dashboard.hasAgreed("10000", "3"));
    }

    @Test
    public void rejectingNewTermsClosesTheHomePage() {
        startLoggedInWithFirstTermsRecorded();
        Activity home = Screen.activity();
        // Version 5 replaces the recorded 3, so the pull's terms check asks again.
        backend.dashboard.publishAgreementVersion("5");
        try {
            pullDown();
            Screen.waitUntil("the privacy dialog", () -> Screen.texts().contains("用户协议与隐私政策"));
            Screen.click("不同意");
            // Refusing finishes the home activity and records nothing for version 5.
            assertTrue(home.isFinishing());
            assertFalse(backend.dashboard.hasAgreed("100001", "5"));
        } finally {
            backend.dashboard.publishAgreementVersion("3");
        }
    }

    /** Logs in as 13800000001 and waits for this start's terms check to record the first terms. */
    private void startLoggedInWithFirstTermsRecorded() {
        // The count before login lets the wait below tell this start's check from earlier ones in
        // the shared log.
        int checks = termsChecks();
        startLoggedIn("13800000001", "Seller@2024");
        // An earlier test may have recorded the first terms: this start's check is waited for.
        Screen.waitUntil("this start's terms check", () -> termsChecks() > checks);
        Screen.waitUntil("the first terms recorded", () -> backend.dashboard.hasAgreed("100001", "3"));
    }

    /** How many times the server has been asked whether the user agreed to the terms. */
    private static int termsChecks() {
        // Counts only exact log entries, so only the POST to that path is counted.
        return Collections.frequency(backend.server.log(), "POST /api/check_privacy_api");
    }

    /** Lets the messages' ticker move on (it shows a new list only on its next turn). */
    private static boolean ticked() {
        // Advances the main looper 300 ms on every call and always returns true. Inside a
        // waitUntil condition it moves time on at each poll without deciding the wait itself.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return true;
    }

    /** The items of the list on screen that the adapter of this class fills, or -1 without one. */
    private static int itemsOf(View view, Class<?> adapter) {
        // Depth-first search, where the first RecyclerView whose adapter is an instance of the
        // class wins. -1 means no such list was found, which is distinct from an empty list's 0.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return ((RecyclerView) view).getAdapter().getItemCount();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int items = itemsOf(((ViewGroup) view).getChildAt(i), adapter);
                if (items >= 0) {
                    return items;
                }
            }
        }
        return -1;
    }

    private static Fragment webPage() {
        // Returns the first TopWebFragment in the activity's fragment manager, or null while none
        // is added.
        for (Fragment fragment : ((FragmentActivity) Screen.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TopWebFragment) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * The user's pull on the page, from its top down, a while after the page's last load (the page
     * drops a load within 500 ms of the last one).
     */
    private static void pullDown() {
        // Settling 600 ms and then idling 1 s puts the pull past the 500 ms window after the last
        // load.
        Screen.settle(600);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View page = Screen.activity().findViewById(R.id.refresh_layout);
        long start = SystemClock.uptimeMillis();
        float x = page.getWidth() / 2f;
        // The touch starts at the horizontal middle, 10 px from the top. Ten moves 16 ms apart go
        // 30 px down each, so move 10 reaches y 310 at start + 160 ms. The up event at start + 200
        // ms ends the pull there.
        page.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, x, 10 + i * 30, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, 310, 0));
        // Runs the looper for a second so the refresh starts and its answers are delivered.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
