/*
 * Stand-in for the device's calendar provider ("com.android.calendar", which Robolectric does not
 * have): keeps calendars, events and reminders as rows in memory, gives each inserted row its id
 * and answers queries, updates and deletes of a table or of one row by id. Register it with
 * Robolectric.setupContentProvider(CalendarStandIn.class, CalendarContract.AUTHORITY).
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class CalendarStandIn extends ContentProvider {

    /** Rows by table (the uri's first path segment), then by id. */
    public static final Map<String, Map<Long, ContentValues>> tables = new LinkedHashMap<>();
    private static long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    private static synchronized Map<Long, ContentValues> table(Uri uri) {
        return tables.computeIfAbsent(uri.getPathSegments().get(0), name -> new LinkedHashMap<>());
    }

    /** The row id the uri names ("table/id"), or null for the whole table. */
    private static Long id(Uri uri) {
        return uri.getPathSegments().size() > 1 ? Long.valueOf(uri.getPathSegments().get(1)) : null;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        ContentValues row = new ContentValues(values);
        row.put("_id", id);
        table(uri).put(id, row);
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    /** Rows of the table, or the one row the uri names; the selection is not read. */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The sort order is not read either, so rows come back in insertion order, while the
        // Android calendar provider sorts by it.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : table(uri).values()) {
            if (id(uri) == null || id(uri).equals(row.getAsLong("_id"))) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // A table uri updates nothing here, and delete below does the same, while the Android
        // calendar provider changes every row its selection matches.
        ContentValues row = id(uri) == null ? null : table(uri).get(id(uri));
        if (row == null) {
            return 0;
        }
        row.putAll(values);
        return 1;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        return id(uri) != null && table(uri).remove(id(uri)) != null ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
