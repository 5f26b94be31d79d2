/*
 * Tests the live module reached from the store's web page. It covers the event list with paging
 * and refresh, the event detail that counts and tracks a view, an unknown event, and the training
 * files page that saves picked pictures to the gallery. openLivePage records the server log's size
 * in start, and served counts only requests after it, because the backend's log is shared across
 * tests. waitForPage waits for the top fragment, and the list helpers swipe and read the
 * RecyclerView with com.mk.live.R.id.list.
 */
package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.mk.live.ui.LivePlayerFragment;
import com.mk.live.ui.TrainInfoFragment;
import com.mk.live.ui.TrainSaveFragment;
import com.mk.live.ui.VideoListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import standin.MediaStoreStandIn;

public class LiveTest extends AppTest {

    /**
     * Index into the server log where the current test's requests begin. openLivePage sets it, so
     * served only makes sense after that call.
     */
    private int start;

    /** From the start: home, the store page, its live shows page (a web page of native links). */
    private Page openLivePage() {
        // Taken before login, so every request of this test, the store page's included, counts
        // from here.
        start = backend.server.log().size();
        Page store = openStore("13800000001", "Seller@2024");
        store.tapLink("live");
        return Page.waitForTop(store);
    }

    /** The page on top once it is of the type, its view made. */
    private static <T extends Fragment> T waitForPage(Class<T> type) {
        Screen.waitUntil(type.getSimpleName(), () -> {
            List<Fragment> pages = ((FragmentActivity) Screen.activity()).getSupportFragmentManager().getFragments();
            // The last fragment in the manager's list is taken as the one on top. Its view must
            // also exist, so callers can look up views in it at once.
            return !pages.isEmpty() && type.isInstance(pages.get(pages.size() - 1)) && pages.get(pages.size() - 1).getView() != null;
        });
        List<Fragment> pages = ((FragmentActivity) Screen.activity()).getSupportFragmentManager().getFragments();
        return type.cast(pages.get(pages.size() - 1));
    }

    private static int rows() {
        RecyclerView list = Screen.view(com.mk.live.R.id.list);
        // Counts the adapter's items, not the laid-out children, so rows not yet scrolled into
        // view are included.
        return list.getAdapter().getItemCount();
    }

    /** Swipes the list up from its bottom to its top, as a finger does, and holds still before lifting. */
    private static void swipeUp() {
        RecyclerView list = Screen.view(com.mk.live.R.id.list);
        long down = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // The swipe starts 10 px above the bottom and reaches 10 px from the top in five equal
        // steps. For example, with a height of 1000, from is 990 and each step moves 196 px.
        float from = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 5; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, from - step * (from - 10) / 5, 0));
        }
        // A last move at the same spot 1000 ms later holds the finger still, so the lift carries
        // no speed and starts no fling.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_MOVE, x, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, x, 10, 0));
        Screen.idle();
    }

    /** Swipes until the list shows its end and asks for no more. */
    private static void swipeToTheEnd() {
        // Each poll swipes once. The wait ends when the list cannot scroll further down.
        Screen.waitUntil("the end of the list", () -> {
            swipeUp();
            return !((RecyclerView) Screen.view(com.mk.live.R.id.list)).canScrollVertically(1);
        });
    }

    /** The times the stand-in served the request since the test's start (the class shares one stand-in). */
    private long served(String request) {
        List<String> log = backend.server.log();
        // Counts exact matches from start on, so a request with another path or a query does not
        // match.
        return log.subList(start, log.size()).stream().filter(request::equals).count();
    }

    @Test
    public void theListShowsTwoPagesOfEventsAndARefreshStartsAgain() {
        openLivePage().tapLink("list");
        waitForPage(VideoListFragment.class);
        // The first page has 10 rows, and the second page adds 4 to make 14.
        Screen.waitUntil("the first page", () -> rows() == 10);
        List<String> texts = Screen.texts();
        // The view count comes from the backend, and the time is formatted in the run's default
        // time zone, so the expected texts depend neither on earlier tests nor on the zone.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("星光直播间", "春季新品发布会", "直播中",
                backend.live.viewCount(101) + " 人观看", "护肤基础课", "预告", new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(1712086400000L)))));

        Screen.waitUntil("the second page", () -> {
            swipeUp();
            return rows() == 14;
        });
        // Two requests: the first page and the one the swipe triggered.
        assertEquals(2, served("GET /api/live_events_api"));
        swipeToTheEnd();
        swipeUp();
        Screen.settle(300);
        // After the short second page, one more swipe and 300 ms must not bring a third request.
        assertEquals("a short page ends the list", 2, served("GET /api/live_events_api"));

        Screen.tap(com.mk.live.R.id.refresh_btn);
        // The refresh reloads from page one, making a third request and putting the list back to
        // 10 rows.
        Screen.waitUntil("the first page again", () -> served("GET /api/live_events_api") == 3 && rows() == 10);
    }

    @Test
    public void anEventOfTheListOpensItsDetailWhichCountsTheViewAndTracksIt() {
        openLivePage().tapLink("list");
        waitForPage(VideoListFragment.class);
        Screen.waitUntil("the first page", () -> rows() == 10);
        // Read before the click, since views counted by earlier tests stay in the backend.
        int before = backend.live.viewCount(101);
        Screen.click("春季新品发布会");

        LivePlayerFragment detail = waitForPage(LivePlayerFragment.class);
        assertEquals("101", detail.getArguments().getString("videoId"));
        assertEquals("true", detail.getArguments().getString("isLive"));
        Screen.waitUntil("the view counted", () -> backend.live.viewCount(101) == before + 1);
        ViewGroup player = detail.getView().findViewById(com.mk.live.R.id.player_content);
        Screen.waitUntil("the player", () -> {
            // Each poll advances the main looper 50 ms, because the player is added only as the
            // looper runs.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return player.getChildCount() == 1 && player.getChildAt(0) instanceof BaseVideoView;
        });
        Screen.waitUntil("the tracking", () -> tracked("101", "click_detail") && tracked("101", "viewDetail"));
    }

    private static boolean tracked(String show, String event) {
        // Reads the traces under the devices object's lock. Only traces that carry a ShowId are
        // compared, and for those the event name must also match.
        synchronized (backend.devices) {
            for (JsonObject trace : backend.devices.traces) {
                if (trace.has("ShowId") && show.equals(trace.get("ShowId").getAsString())
                        && event.equals(trace.get("EventName").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void anUnknownEventShowsNoPlayerAndCountsNoView() {
        openLivePage().tapLink("gone");
        LivePlayerFragment detail = waitForPage(LivePlayerFragment.class);
        Screen.waitUntil("the event asked for", () -> served("GET /api/live_events_api/999") == 1);
        // Time is given so that a late player or a late view-count request would have happened
        // before the assertions.
        Screen.settle(300);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, ((ViewGroup) detail.getView().findViewById(com.mk.live.R.id.player_content)).getChildCount());
        assertFalse(backend.server.log().contains("POST /api/live_events_api/999/pageviews"));
    }

    @Test
    public void theTrainingFilesPageOpensItsSavePageWhereThePickedFilesAreSavedToTheGallery() {
        // Registers the provider class for the media store authority and empties it, so gallery()
        // sees only this test's pictures.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        MediaStoreStandIn.clear();
        openLivePage().tapLink("training");
        waitForPage(TrainInfoFragment.class);
        ViewPager pager = Screen.view(com.mk.live.R.id.refresh_content);
        assertEquals(3, pager.getAdapter().getCount());

        Screen.tap(com.mk.live.R.id.to_save);
        TrainSaveFragment save = waitForPage(TrainSaveFragment.class);
        GridView grid = save.getView().findViewById(com.mk.live.R.id.refresh_content);
        Screen.waitUntil("the files", () -> grid.getChildCount() == 3);
        // The save page gets the image list as its "images" argument, which ends with the third
        // training file.
        assertTrue(save.getArguments().getString("images").endsWith("/dash/img/train-3.png"));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Screen.idle();
        assertEquals(com.mk.live.R.mipmap.icon_img_selected, flag(grid, 1));
        assertEquals(com.mk.live.R.mipmap.icon_img_unselected, flag(grid, 0));
        // A second click on the same picture toggles its flag back to unselected.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Screen.idle();
        assertEquals(com.mk.live.R.mipmap.icon_img_unselected, flag(grid, 1));

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Pictures 0 and 2 are picked. The gallery's TreeMap sorts their names, so the expected
        // order is fixed.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Screen.tap(com.mk.live.R.id.save);
        Screen.waitUntil("the pictures saved", () -> Screen.dialog() == null && gallery().size() == 2);
        assertEquals(Arrays.asList("train-1.png", "train-3.png"), new ArrayList<>(gallery().keySet()));
        for (String file : gallery().values()) {
            // Each saved file must decode to a bitmap 200 pixels wide.
            assertEquals(200, BitmapFactory.decodeFile(file).getWidth());
        }
    }

    /** The gallery's pictures: their names and files. */
    private static Map<String, String> gallery() {
        Map<String, String> pictures = new TreeMap<>();
        // try-with-resources closes the cursor. Each row holds a display name and a file path.
        try (Cursor rows = BaseApplication.getInstance().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA}, null, null, null)) {
            while (rows.moveToNext()) {
                pictures.put(rows.getString(0), rows.getString(1));
            }
        }
        return pictures;
    }

    private static int flag(GridView grid, int position) {
        ImageView flag = grid.getChildAt(position).findViewById(com.mk.live.R.id.save_flag);
        // Returns the mipmap resource the flag's drawable was created from, read through
        // Robolectric's shadow.
        return shadowOf(flag.getDrawable()).getCreatedFromResId();
    }
}
