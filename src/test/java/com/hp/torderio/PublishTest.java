package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltator.photoselector.ui.CropImageActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import standin.MediaStoreStandIn;

/** Publishing posts (pictures, text, a video), the photo picker's crop and folder pages, and a page's pick. */
public class PublishTest extends AppTest {
    /**
     * Set by topic() or openStore; tests read store.answer(call) from it, so it must hold the page
     * the call was sent on.
     */
    private Page store;
    private static final String USER = "13800000001";
    private static final String PASSWORD = "Seller@2024";

    @Before
    public void emptyMediaStore() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        MediaStoreStandIn.clear();
    }

    @Test
    public void twoPicturesAndTextArePublished() throws Exception {
        // Each photo is 200x150 noise; seeds 1 and 2 keep the two files' pixels different.
        photo("a.jpg", "Camera", 1, 200);
        photo("b.jpg", "Camera", 2, 200);
        String call = topic("publishImageTopic", 7);
        GridView grid = allowPhotos();
        // Cells 1 and 2 are picked; the Done label below, with its count of 2, confirms both picks
        // registered.
        pick(grid, 1);
        pick(grid, 2);
        // The Done button's label carries the count of picked photos, so this text only exists
        // once both picks are in.
        Screen.click("完成 (2)");
        Screen.waitUntil("the publish page", () -> Screen.view(R.id.publish_text) != null);
        Screen.type(R.id.publish_text, "春天来了");
        JsonObject post = publish();
        assertEquals(7, post.get("topic_id").getAsInt());
        assertEquals("春天来了", post.get("comment").getAsString());
        JsonArray images = post.getAsJsonArray("images");
        assertEquals(2, images.size());
        for (int i = 0; i < 2; i++) {
            JsonObject image = images.get(i).getAsJsonObject();
            // Each image is stored by URL; the backend hands back the uploaded bytes, decoded here
            // to check the upload kept the 200-pixel width and matches the height the post
            // reports.
            byte[] file = backend.publish.file(image.get("url").getAsString());
            Bitmap uploaded = BitmapFactory.decodeByteArray(file, 0, file.length);
            assertEquals(200, uploaded.getWidth());
            assertEquals(image.get("height").getAsInt(), uploaded.getHeight());
        }
        // The page's bridge call is answered after the post, so the answer is read last.
        assertTrue(((JSONObject) store.answer(call)).getBoolean("result"));
    }

    @Test
    public void anEmptyTextIsRefusedAndATextIsPublished() throws Exception {
        String call = topic("publishTextTopic", 5);
        // Counted before the empty tap, so the check after it proves the refusal stored nothing.
        int posts = backend.publish.posts(backend.accounts.find(USER)).size();
        Screen.tap(R.id.img_publish_send);
        assertEquals("请先写点什么", ShadowToast.getTextOfLatestToast());
        assertEquals(posts, backend.publish.posts(backend.accounts.find(USER)).size());

        Screen.type(R.id.publish_text, "今天的分享");
        JsonObject post = publish();
        assertEquals("今天的分享", post.get("comment").getAsString());
        assertEquals(5, post.get("topic_id").getAsInt());
        // A text-only post has no images key at all, not an empty array.
        assertNull(post.get("images"));
        assertTrue(((JSONObject) store.answer(call)).getBoolean("result"));
    }

    @Test
    public void aVideoIsCompressedAndPublishedWithItsCover() throws Exception {
        // clip.mp4 lasts 10 s at 1280x720; short.mp4 lasts 3 s and is the one the picker must
        // refuse.
        File clip = video("clip.mp4", 10000, 1280, 720);
        video("short.mp4", 3000, 1280, 720);
        // The shadow retriever is keyed by path, so the compressed output path is described ahead
        // of time: 10 s at 640x360, the size the post must report.
        String compressed = BaseApplication.getInstance().getExternalCacheDir() + "/video/temp.mp4";
        describeVideo(compressed, 10000, 640, 360);
        // Five 320x180 frames at 0, 2, 4, 6 and 8 s (times in microseconds) become the five cover
        // choices counted below.
        for (int i = 0; i < 5; i++) {
            ShadowMediaMetadataRetriever.addFrame(compressed, i * 2000000L, picture(i, 320, 180));
        }
        topic("publishVideoTopic", 9);
        GridView grid = allowPhotos();
        // The grid is ready once both videos are laid out.
        Screen.waitUntil("the videos", () -> grid.getChildCount() == 2);
        // Cell 0 holds the 3-second clip, as the toast about the 5-second minimum confirms; cell 1
        // is the 10-second one.
        pick(grid, 0);
        assertEquals("视频时长过短（至少5秒）", ShadowToast.getTextOfLatestToast());
        pick(grid, 1);
        Screen.click("完成");
        Screen.waitUntil("the covers", () -> Screen.view(R.id.publish_video_res) != null);
        RecyclerView covers = Screen.view(R.id.publish_video_thumbnail_list);
        assertEquals(5, covers.getAdapter().getItemCount());
        JsonObject video = publish().getAsJsonObject("video");
        // The uploaded video's length equals the 60000 bytes written for clip.mp4.
        assertEquals(clip.length(), backend.publish.file(video.get("url").getAsString()).length);
        byte[] cover = backend.publish.file(video.get("cover_url").getAsString());
        // The cover is one of the 320-wide frames, not a frame of the 1280-wide source.
        assertEquals(320, BitmapFactory.decodeByteArray(cover, 0, cover.length).getWidth());
        assertEquals(640, video.get("width").getAsInt());
        assertEquals(360, video.get("height").getAsInt());
        // Duration is reported in whole seconds: 10000 ms becomes 10.
        assertEquals(10, video.get("duration").getAsInt());
    }

    @Test
    public void theCropPageCutsASquareOutOfThePhoto() throws Exception {
        // A 600x450 photo, not square, so a square upload shows the crop took place.
        photo("a.jpg", "Camera", 1, 600);
        startLoggedIn(USER, PASSWORD);
        Screen.tap(R.id.dashboard_user_name);
        Screen.click("编辑名片");
        Screen.waitUntil("the e-card editor", () -> Screen.view(com.mk.module.dashboard.R.id.head_content) != null);
        Screen.tap(com.mk.module.dashboard.R.id.head_content);
        GridView grid = allowPhotos();
        pick(grid, 1);
        Screen.waitUntil("the crop page", () -> Screen.activity() instanceof CropImageActivity);
        // The log size is taken before the crop is confirmed, so only uploads made after the
        // confirmation are searched.
        int served = backend.server.log().size();
        Screen.tap(R.id.btn_ok);
        Screen.waitUntil("the head picture's upload", () -> uploadedSince(served) != null);
        byte[] file = uploadedSince(served);
        Bitmap square = BitmapFactory.decodeByteArray(file, 0, file.length);
        assertEquals(square.getWidth(), square.getHeight());
        assertTrue(square.getWidth() > 0);
    }

    @Test
    public void aPageAskingForOnePhotoIsAnsweredOnceAfterTheCropOrThePickersDone() throws Exception {
        photo("a.jpg", "Camera", 1, 600);
        store = openStore(USER, PASSWORD);
        // editPhoto sends the one picked photo through the crop page before the page gets its
        // answer.
        String cropped = store.send("s3ImagePicker", json("{\"maxCount\":1,\"editPhoto\":true}"));
        Screen.idle();
        pick(allowPhotos(), 0);
        Screen.waitUntil("the crop page", () -> Screen.activity() instanceof CropImageActivity);
        Screen.tap(R.id.btn_ok);
        // The answer is a one-element array holding the cropped photo.
        assertEquals(1, ((JSONArray) store.answer(cropped)).length());

        // Back from the preview returns to the picker, whose Done answers the page.
        String picked = store.send("s3ImagePicker", json("{\"maxCount\":1}"));
        // No permission step this time; the grid is waited for directly until it holds a cell.
        Screen.waitUntil("the photos", () -> Screen.view(R.id.grid_photos) != null && ((GridView) Screen.view(R.id.grid_photos)).getChildCount() > 0);
        pick(Screen.view(R.id.grid_photos), 0);
        Screen.click("预览");
        Screen.activity().onBackPressed();
        Screen.idle();
        Screen.click("完成 (1)");
        // Done answers once, with the single photo, even after the preview round trip.
        assertEquals(1, ((JSONArray) store.answer(picked)).length());
    }

    @Test
    public void theFolderListCountsPhotosOfTenKilobytesOrMoreAndShowsOneFolder() throws Exception {
        photo("a.jpg", "Camera", 1, 200);
        photo("b.jpg", "Camera", 2, 200);
        photo("c.jpg", "Screenshots", 3, 200);
        // Size 8 gives an 8x6 JPEG, under 10 KB as asserted, so the folder counts must leave it
        // out.
        File tiny = photo("tiny.jpg", "Screenshots", 4, 8);
        assertTrue(tiny.length() < 10 * 1024);
        topic("publishImageTopic", 7);
        GridView grid = allowPhotos();
        assertEquals(5, grid.getCount());
        Screen.click("所有照片");
        ListView list = Screen.view(R.id.listview_album);
        // Three rows: the all-photos entry and one row per folder.
        Screen.waitUntil("the folders", () -> list.getChildCount() == 3);
        // Keyed by folder title, so the counts are checked whatever the row order.
        Map<String, String> folders = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            folders.put(((TextView) row.findViewById(R.id.folder_title_tv)).getText().toString(),
                    ((TextView) row.findViewById(R.id.folder_count_tv)).getText().toString());
        }
        // Three, not four: a.jpg, b.jpg and c.jpg count, while tiny.jpg under 10 KB does not;
        // Screenshots likewise reports 1 for its two files.
        assertEquals("3张照片", folders.get("所有照片"));
        assertEquals("2张照片", folders.get("Camera"));
        assertEquals("1张照片", folders.get("Screenshots"));

        // Choosing a folder closes the list and filters the grid, whose title then shows the
        // folder's name.
        Screen.click("Screenshots");
        Screen.waitUntil("the folder's photos", () -> grid.getCount() == 2);
        assertNull(Screen.view(R.id.listview_album));
        assertTrue(Screen.texts().contains("Screenshots"));
    }

    /** The first file uploaded to the server since its log held `from` entries, or null. */
    private static byte[] uploadedSince(int from) {
        // Entries from index from onward are those served after the caller read the log size.
        List<String> log = backend.server.log();
        for (String served : log.subList(from, log.size())) {
            // Only upload requests whose stored file exists count; the backend looks the file up
            // by the log entry itself.
            if (served.startsWith("PUT /upload/") && backend.publish.file(served) != null) {
                return backend.publish.file(served);
            }
        }
        return null;
    }

    /** Taps publish; returns the post the server stored once the page has closed. */
    private static JsonObject publish() {
        // Counted before the tap, so the wait below ends on the new post and not on an older one.
        int before = backend.publish.posts(backend.accounts.find(USER)).size();
        Screen.tap(R.id.img_publish_send);
        Screen.waitUntil("the post", () -> backend.publish.posts(backend.accounts.find(USER)).size() > before);
        // Waiting for the page to close as well means no progress dialog or publish page is left
        // when the caller goes on.
        Screen.waitUntil("the page to close", () -> Screen.dialog() == null && Screen.view(R.id.img_publish_send) == null);
        List<JsonObject> posts = backend.publish.posts(backend.accounts.find(USER));
        // The newest post is last, so the last entry is the one just made.
        return posts.get(posts.size() - 1);
    }

    /** From the start: logs in, opens the store page and calls its bridge to publish on a topic; returns the call's id. */
    private String topic(String method, int id) throws Exception {
        // Logs in and opens the store page from scratch; the bridge call with the topic id then
        // opens the publish flow.
        store = openStore(USER, PASSWORD);
        String call = store.send(method, new JSONObject().put("id", id).put("title", "spring"));
        // Lets the page start the activity the call asks for before the caller looks at the
        // screen.
        Screen.idle();
        return call;
    }

    /** The user allows the picker to read photos and videos; returns its grid once loaded. */
    private static GridView allowPhotos() {
        Activity picker = Screen.activity();
        // The picker asks when it opens; the shadow only records the request, so the same
        // permissions are granted and the result delivered by hand.
        String[] asked = shadowOf(picker).getLastRequestedPermission().requestedPermissions;
        shadowOf(picker.getApplication()).grantPermissions(asked);
        // Zero-filled results mean every permission granted, since PERMISSION_GRANTED is 0.
        picker.onRequestPermissionsResult(shadowOf(picker).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        GridView grid = Screen.view(R.id.grid_photos);
        Screen.waitUntil("the photos", () -> grid.getChildCount() > 0);
        return grid;
    }

    private static void pick(GridView grid, int cell) {
        // Position and id are both the cell index; idle lets the picker react to the tap.
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
        Screen.idle();
    }

    /** A JPEG of noise, size x size * 3 / 4, put in the media store under the folder. */
    private static File photo(String name, String folder, int seed, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Width size and height size*3/4: 200 gives 200x150 and 8 gives 8x6.
            picture(seed, size, size * 3 / 4).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaStoreStandIn.addImage(file, folder);
        return file;
    }

    private static Bitmap picture(int seed, int width, int height) {
        // A fixed seed gives the same pixels on every run, and different seeds different files.
        Random random = new Random(seed);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        return bitmap;
    }

    /**
     * A video file in the media store, with what the platform's decoder would read from it (there
     * is none here): descriptors are known by the file they are open on.
     */
    private static File video(String name, int millis, int width, int height) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        // Random bytes seeded by the duration; the content holds no video, and what is read about
        // it comes from describeVideo, keyed by path.
        byte[] bytes = new byte[60000];
        new Random(millis).nextBytes(bytes);
        Files.write(file.toPath(), bytes);
        MediaStoreStandIn.addVideo(file, "Camera", millis);
        describeVideo(file.getAbsolutePath(), millis, width, height);
        // FileDescriptor's private fd number is read by reflection so it can be mapped to a path.
        Field fd = FileDescriptor.class.getDeclaredField("fd");
        fd.setAccessible(true);
        // The shadow retriever keys data by path, so a descriptor the app hands it is turned back
        // into the file's path through its /proc/self/fd link. Each call installs the same mapping
        // again.
        DataSource.setFileDescriptorTransform((descriptor, offset) -> {
            try {
                return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + fd.getInt(descriptor))).toString();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return file;
    }

    private static void describeVideo(String path, int millis, int width, int height) {
        // Values are strings, as the retriever returns them; the duration is in milliseconds.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, "4000000");
    }
}
