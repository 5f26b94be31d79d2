/*
 * Connects page requests to the Android calendar provider through one shared instance. authorize
 * asks the current activity for the read and write calendar permissions, and it answers the
 * callback it is given. saveEvent and delEvent report through the callback stored by
 * setCalendarCallBack, so a page sets that callback before calling them. saveEvent turns the
 * settings map into event columns and writes the event, either updating by id or inserting into
 * the calendar chosen by calendarId. It then writes the event's reminders, and readTime converts
 * each time value to epoch milliseconds.
 */
package com.hp.torderio.cus.service;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.hp.torderio.BaseActivity;
import com.hp.torderio.BaseApplication;
import com.hp.torderio.cus.service.calendar.CArrayList;
import com.hp.torderio.cus.service.calendar.CHashMap;
import com.hp.torderio.cus.service.calendar.ReadableType;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The device calendar for the pages: asks for the calendar permissions, saves an event (with its
 * reminders) into the first calendar, creating a local one when there is none, and removes an
 * event by id. Results go to the CalendarCallBack set last.
 */
public class CalendarService {

    /** Told how a calendar call ended; each page call overrides the answer it waits for. */
    public static class CalendarCallBack {
        public void authorizeBack(boolean granted) {
        }

        public void addBack(int id) {
        }

        public void removeBack(boolean removed) {
        }
    }

    /**
     * Created on the first getInstance call and then kept for the rest of the process.
     */
    private static CalendarService instance;

    /**
     * Starts as a no-op instance, so saveEvent and delEvent can always report, even before any
     * page sets its own callback. Each setCalendarCallBack replaces it for every later result.
     */
    private CalendarCallBack calendarCallBack = new CalendarCallBack();

    /**
     * Creates the single instance lazily; the method lock stops two first callers from each making
     * one.
     */
    public static synchronized CalendarService getInstance() {
        if (instance == null) {
            instance = new CalendarService();
        }
        return instance;
    }

    public void setCalendarCallBack(CalendarCallBack calendarCallBack) {
        this.calendarCallBack = calendarCallBack;
    }

    /**
     * Answers only the callBack passed in, never the stored one. With no current activity it
     * answers false at once; otherwise it asks for both permissions together, and only
     * onPermissionGranted gives true.
     */
    public void authorize(CalendarCallBack callBack) {
        BaseActivity activity = BaseApplication.getInstance().getCurrentActivity();
        if (activity == null) {
            callBack.authorizeBack(false);
            return;
        }
        activity.requestUsePermissions(new BaseActivity.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                callBack.authorizeBack(true);
            }

            @Override
            public void onPermissionDenied() {
                callBack.authorizeBack(false);
            }

            // A denial with do-not-ask-again also counts as false, the same as an ordinary denial.
            @Override
            public void onPermissionDeniedWithDoNotAskAgain() {
                callBack.authorizeBack(false);
            }
        }, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /**
     * Saves the event: settings hold startDate and endDate (milliseconds or ISO-8601 text), and
     * may hold id (an event to update), location, notes, allDay and alarms (minutes before the
     * start). Gives the event's id, or -1 when it could not be saved.
     */
    public Integer saveEvent(String title, Map settings, Map options) {
        // Copied into a CHashMap so the values can be read by key through hasKey, getType and the
        // typed getters.
        CHashMap<String, Object> details = new CHashMap<>();
        details.putAll(settings);
        // Stays -1 on every path that fails. It is both the value returned and the value passed to
        // addBack.
        int id = -1;
        try {
            ContentResolver resolver = BaseApplication.getInstance().getContentResolver();
            ContentValues values = new ContentValues();
            long start = readTime(details, "startDate");
            // Without endDate the event ends when it starts; for example, startDate 1000 gives
            // DTSTART 1000 and DTEND 1000.
            long end = details.hasKey("endDate") ? readTime(details, "endDate") : start;
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DTSTART, start);
            values.put(CalendarContract.Events.DTEND, end);
            values.put(CalendarContract.Events.ALL_DAY, details.getBoolean("allDay") ? 1 : 0);
            values.put(CalendarContract.Events.EVENT_LOCATION, details.getString("location"));
            values.put(CalendarContract.Events.DESCRIPTION, details.getString("notes"));
            // The calendar provider needs a time zone on each event, so the device's default zone
            // is used.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            if (details.hasKey("id")) {
                // The id is read through Double, so both 42 and 42.0 as text give event 42. Text
                // that is not a number throws, and the save ends with -1.
                id = (int) Double.parseDouble(details.getString("id"));
                Uri event = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
                // No row updated means no event has that id, so the result is -1 and no reminders
                // are written.
                if (resolver.update(event, values, null, null) < 1) {
                    id = -1;
                }
            } else {
                // Only a new event is placed in a calendar; an update keeps the calendar it
                // already has.
                values.put(CalendarContract.Events.CALENDAR_ID, calendarId(resolver));
                Uri event = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
                // The new event's id is the last segment of the returned URI, cast to int.
                id = event == null ? -1 : (int) ContentUris.parseId(event);
            }
            if (id != -1) {
                CArrayList alarms = details.getArray("alarms");
                // On an update that carries alarms, the event's old reminders are removed first so
                // the new list replaces them. An update without alarms keeps the old reminders.
                if (details.hasKey("id") && details.hasKey("alarms")) {
                    resolver.delete(CalendarContract.Reminders.CONTENT_URI,
                            CalendarContract.Reminders.EVENT_ID + "=?", new String[]{String.valueOf(id)});
                }
                for (int i = 0; i < alarms.size(); i++) {
                    ContentValues reminder = new ContentValues();
                    reminder.put(CalendarContract.Reminders.EVENT_ID, id);
                    // Each alarm is a number of minutes before the start, read through Double: 15
                    // or 15.0 gives a 15-minute alert.
                    reminder.put(CalendarContract.Reminders.MINUTES, (int) Double.parseDouble(alarms.getString(i)));
                    reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
                }
            }
        } catch (Exception e) {
            // Any failure here, whether in parsing, in the provider or over permission, gives -1
            // to both the caller and the callback.
            e.printStackTrace();
            id = -1;
        }
        calendarCallBack.addBack(id);
        return id;
    }

    /**
     * Reports only through the stored callback and returns nothing.
     */
    public void delEvent(String eventId, CHashMap<String, Object> options) {
        boolean removed = false;
        try {
            // Parsed through Double like saveEvent's id, so 7.0 deletes event 7.
            long id = (long) Double.parseDouble(eventId);
            Uri event = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
            // removed is true only when the provider deleted at least one row. A bad id or a
            // provider error leaves it false.
            removed = BaseApplication.getInstance().getContentResolver().delete(event, null, null) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        calendarCallBack.removeBack(removed);
    }

    private long readTime(CHashMap<String, Object> details, String key) throws Exception {
        // Text must match the pattern exactly, including milliseconds and a trailing Z, and is
        // read as UTC. Text without the millisecond part fails to parse, and saveEvent then
        // returns -1.
        if (details.getType(key) == ReadableType.String) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(details.getString(key)).getTime();
        }
        // Any other value is taken as epoch milliseconds and cut to a whole number; for example,
        // 1500.9 gives 1500.
        return (long) details.getDouble(key);
    }

    /** The first calendar of the device; a local one is made when there is none. */
    private long calendarId(ContentResolver resolver) {
        // Only the id column is requested, so getLong(0) reads it. No order is given, so the first
        // row is whichever one the provider returns first.
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                // The finally block also closes the cursor on the early return.
                cursor.close();
            }
        }
        // Reached when the query gave no cursor or no rows. The package name serves as the
        // account, name and owner of a new local calendar.
        String account = BaseApplication.getInstance().getPackageName();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, account);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.NAME, account);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, account);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, account);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // The provider lets only sync adapters insert calendars, so the URI marks the call as one
        // and names the same local account as the values.
        Uri calendars = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri calendar = resolver.insert(calendars, values);
        // Returns -1 when the insert gave no URI, and saveEvent then inserts the event with that
        // calendar id.
        return calendar == null ? -1 : ContentUris.parseId(calendar);
    }
}
