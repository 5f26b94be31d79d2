/*
 * Stand-in for the device's media store (the "media" content provider, which Robolectric does not
 * have): holds the images and videos a test or the start program adds, answers the picker's
 * queries on them (all, by bucket, by file path), takes the pictures the app saves and opens
 * their files. Register it with Robolectric.setupContentProvider(MediaStoreStandIn.class,
 * MediaStore.AUTHORITY).
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreStandIn extends ContentProvider {

    private static final List<Map<String, Object>> rows = new ArrayList<>();
    private static long nextId = 1;

    /** Adds an image file under a bucket (folder) name; returns its content uri. */
    public static synchronized Uri addImage(File file, String bucket) {
        return add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file, bucket, 0);
    }

    /** Adds a video file under a bucket name, with its length in milliseconds. */
    public static synchronized Uri addVideo(File file, String bucket, long durationMs) {
        return add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, bucket, durationMs);
    }

    public static synchronized void clear() {
        rows.clear();
    }

    private static Uri add(Uri collection, File file, String bucket, long durationMs) {
        Map<String, Object> row = new LinkedHashMap<>();
        long id = nextId++;
        row.put("collection", collection.toString());
        row.put(MediaStore.MediaColumns._ID, id);
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, bucket);
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        // DATE_ADDED gets the row's id, a counter from 1, while the real media store keeps seconds
        // since the epoch there.
        row.put(MediaStore.MediaColumns.DATE_ADDED, id);
        row.put(MediaStore.MediaColumns.DURATION, durationMs);
        rows.add(row);
        return ContentUris.withAppendedId(collection, id);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private static String collectionOf(Uri uri) {
        String text = uri.toString();
        for (Uri collection : new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            if (text.startsWith(collection.toString())) {
                return collection.toString();
            }
        }
        return text;
    }

    /** Selections of the form "column=?" (one argument) are understood; others match every row. */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String collection = collectionOf(uri);
        String idPart = uri.toString().length() > collection.length() ? uri.getLastPathSegment() : null;
        String column = selection == null ? null : selection.substring(0, selection.indexOf('=')).trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (!collection.equals(row.get("collection"))
                    || (idPart != null && !idPart.equals(String.valueOf(row.get(MediaStore.MediaColumns._ID))))
                    || (column != null && selectionArgs != null && !String.valueOf(row.get(column)).equals(selectionArgs[0]))) {
                continue;
            }
            found.add(row);
        }
        if (sortOrder != null) {
            final String key = sortOrder.split(" ")[0];
            found.sort(Comparator.comparing(row -> row.get(key) instanceof Number ? String.format("%020d", ((Number) row.get(key)).longValue()) : String.valueOf(row.get(key))));
        }
        // With no projection, the columns come from the first stored row, including the internal
        // "collection" entry, which is no column of the real media store.
        String[] columns = projection != null ? projection : rows.isEmpty() ? new String[0] : rows.get(0).keySet().toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : found) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        // Always null here; the real media provider answers an item's MIME type, such as
        // image/jpeg.
        return null;
    }

    /** A new item: its file is DISPLAY_NAME under RELATIVE_PATH of external storage, its bucket that folder. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        File file = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
                + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        file.getParentFile().mkdirs();
        return add(Uri.parse(collectionOf(uri)), file, file.getParentFile().getName(), 0);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Removes nothing and always reports 0 rows, unlike the real media store, which deletes
        // the matching items.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and always reports 0 rows, unlike the real media store, which updates
        // the matching items.
        return 0;
    }
}
