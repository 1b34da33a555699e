/*
 * Reads and writes the device calendar through the CalendarContract content provider with static
 * methods and no state beyond the fixed account strings. obtainCalendarAccountID returns the ID of
 * the first calendar the provider lists, and creates a local one only when none exists. That ID
 * can then be passed to queryAccountEvent, which loads each non-deleted event of that calendar,
 * with its reminders, into CalendarEvent objects. isEventAlreadyExist checks a time range for an
 * event instance with a given title. The write and read permission checks report failure through
 * return values, -2 and null, rather than exceptions.
 */
package com.elrolia.basic.utils.calendar;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CalendarReminderUtils {

    /**
     * 日程账户名称
     */
    private static String CALENDAR_NAME = "mctx.calendar";
    /**
     * 账户名
     */
    private static String CALENDAR_ACCOUNT_NAME = "mctx.calendar.account.name";
    /**
     * 账户显示名字
     */
    private static String CALENDAR_DISPLAY_NAME = "mctx.calendar.display.name";

    /**
     * 检查是否已经添加了日历账户，如果没有添加先添加一个日历账户再查询
     *
     * @param context 上下文
     * @return 获取查询账户信息的ID，返回-1为没有创建账户，-2为没有写日历权限。
     */
    public static long obtainCalendarAccountID(Context context) {
        // Any non-negative ID from the lookup is used as is. A -1 from the lookup leads to
        // creating an account, which can itself return -1 (insert gave no URI) or -2 (no write
        // permission), so callers must check for negative results.
        long calID = checkCalendarAccount(context);
        if (calID >= 0) {
            return calID;
        } else {
            return createCalendarAccount(context);
        }
    }

    /**
     * 检查日历账户是否存在
     *
     * @param context 上下文
     * @return 第一个日历账户的ID，没有账户时返回-1
     */
    private static long checkCalendarAccount(Context context) {
        // Every calendar is queried with no projection or filter, so the first account is
        // whichever row the provider returns first; it is not necessarily the one created below.
        // The try-with-resources closes the cursor on each return path, and a null cursor yields
        // -1.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null)) {
            if (cursor == null)
                return -1;
            int count = cursor.getCount();
            // 存在账户，取第一个账户的ID返回
            if (count > 0) {
                cursor.moveToFirst();
                // _ID is read with getInt and then widened to the long return type.
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        }
    }

    /**
     * 创建一个新的账户
     *
     * @param context 上下文
     * @return 返回创建的账户ID
     */
    private static long createCalendarAccount(Context context) {
        // These values describe a local, visible, owner-access calendar in the device's default
        // time zone.
        Uri calendarURI = CalendarContract.Calendars.CONTENT_URI;

        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        value.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.parseColor("#515bd4"));
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        value.put(CalendarContract.Calendars.CAN_MODIFY_TIME_ZONE, 1);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_ACCOUNT_NAME);

        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1);
        // 每个日程的最多提醒次数
        value.put(CalendarContract.Calendars.MAX_REMINDERS, 8);
        // 允许的提醒类型
        value.put(CalendarContract.Calendars.ALLOWED_REMINDERS, "0,1,2,3,4");
        // 匹配Availability
        value.put(CalendarContract.Calendars.ALLOWED_AVAILABILITY, "0,1,2");
        // 匹配参与者类型
        value.put(CalendarContract.Calendars.ALLOWED_ATTENDEE_TYPES, "0,1,2");

        // The provider accepts inserts into Calendars only from a sync adapter, so the URI marks
        // the caller as one and names the account in its query parameters.
        Uri result = calendarURI.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "calendar_location").build();

        // Runtime permission checks exist only from API 23. Below that there is no runtime check,
        // and the insert runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return -2;
            } else {
                result = context.getContentResolver().insert(result, value);
            }
        } else {
            result = context.getContentResolver().insert(result, value);
        }
        // The new row's ID is the last path segment of the returned URI, so a URI ending in /12
        // gives 12; a null URI gives -1.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 通过日程账户Id获取该账户下的日程
     *
     * @param context    上下文
     * @param calendarId 日程账户Id
     * @return 返回日程
     */
    public static List<CalendarEvent> queryAccountEvent(Context context, long calendarId) {
        // Fails fast with IllegalArgumentException before any provider call when context is null.
        checkContextNull(context);
        // The calendar ID is bound as a string argument to the calendar_id placeholder in the
        // selection below.
        String[] selectionArgs = new String[]{String.valueOf(calendarId)};
        String[] projection = new String[]{
                CalendarContract.Events.CALENDAR_ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Events.DISPLAY_COLOR,
                CalendarContract.Events.STATUS,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.DURATION,  //以 RFC2445 格式指定的事件持续时间
                CalendarContract.Events.EVENT_TIMEZONE,
                CalendarContract.Events.EVENT_END_TIMEZONE,
                CalendarContract.Events.ALL_DAY,
                CalendarContract.Events.ACCESS_LEVEL,
                CalendarContract.Events.AVAILABILITY,
                CalendarContract.Events.HAS_ALARM,
                CalendarContract.Events.RRULE,
                CalendarContract.Events.RDATE,
                CalendarContract.Events.HAS_ATTENDEE_DATA,
                CalendarContract.Events.LAST_DATE,
                CalendarContract.Events.ORGANIZER,
                CalendarContract.Events.IS_ORGANIZER,
                CalendarContract.Events._ID
        };
        // 获取某日程账户下的日程信息

        Uri eventUri = CalendarContract.Events.CONTENT_URI;
        Uri remindUri = CalendarContract.Reminders.CONTENT_URI;
        Cursor eventCursor;


        // Without READ_CALENDAR on API 23 or later this returns null, not an empty list. Callers
        // must therefore tell null (no access or no cursor) apart from an empty result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return null;
            } else {
                // Rows whose deleted flag is 1 are left out, so only live events of this calendar
                // are returned.
                eventCursor = context.getContentResolver().query(eventUri, projection, "((calendar_id = ?) AND (deleted  != 1) )",
                        selectionArgs, null);
            }


        } else {
            eventCursor = context.getContentResolver().query(eventUri, projection, "((calendar_id = ?) AND (deleted  != 1) )", selectionArgs, null);

        }
        if (null == eventCursor)
            return null;

        List<CalendarEvent> events = new ArrayList<>();
        if (eventCursor.moveToFirst()) {
            do {
                // Each event is added to the list before its fields are filled, and the setters
                // below update that same listed object.
                CalendarEvent event = new CalendarEvent();
                events.add(event);
                // 查询并设置事件内容
                event.setId(eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events._ID)));
                event.setCalID(eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.CALENDAR_ID)));
                event.setTitle(eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE)));
                event.setDescription(eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.DESCRIPTION)));
                event.setEventLocation(eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION)));
                event.setDisplayColor(eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Events.DISPLAY_COLOR)));
                event.setStatus(eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Events.STATUS)));
                event.setStart(eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTSTART)));
                event.setEnd(eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTEND)));
                event.setDuration(eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.DURATION)));
                event.setEventTimeZone(eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.EVENT_TIMEZONE)));
                event.setEventEndTimeZone(eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.EVENT_END_TIMEZONE)));
                event.setAllDay(eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Events.ALL_DAY)));
                event.setAccessLevel(eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Events.ACCESS_LEVEL)));
                event.setAvailability(eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Events.AVAILABILITY)));
                event.setHasAlarm(eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Events.HAS_ALARM)));
                event.setRRule(eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.RRULE)));
                event.setRDate(eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.RDATE)));
                event.setHasAttendeeData(eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Events.HAS_ATTENDEE_DATA)));
                // LAST_DATE is a millisecond timestamp, so it is read as a long.
                event.setLastDate(eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.LAST_DATE)));
                event.setOrganizer(eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.ORGANIZER)));
                // IS_ORGANIZER is read as a string, not as an int like the other flag columns.
                event.setIsOrganizer(eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.IS_ORGANIZER)));

                // One reminders query runs for each event, keyed by the _ID that setId stored
                // above, so setId must come before this line.
                String[] selectionArgs1 = new String[]{String.valueOf(event.getId())};
                String[] projection1 = new String[]{
                        CalendarContract.Reminders._ID,
                        CalendarContract.Reminders.EVENT_ID,
                        CalendarContract.Reminders.MINUTES,
                        CalendarContract.Reminders.METHOD
                };
                // The try-with-resources closes each reminders cursor, even if reading from it
                // throws.
                try (Cursor reminderCursor = context.getContentResolver().query(remindUri, projection1, "(event_id = ?)", selectionArgs1, null)) {
                    // setReminders is called only when at least one reminder row exists, so events
                    // without reminders never get a setReminders call.
                    if (null != reminderCursor && reminderCursor.moveToFirst()) {
                        List<CalendarEvent.EventReminders> eventReminders = new ArrayList<>();
                        do {
                            CalendarEvent.EventReminders reminder = new CalendarEvent.EventReminders();
                            eventReminders.add(reminder);
                            reminder.setReminderId(reminderCursor.getLong(reminderCursor.getColumnIndex(CalendarContract.Reminders._ID)));
                            reminder.setReminderEventID(reminderCursor.getLong(reminderCursor.getColumnIndex(CalendarContract.Reminders.EVENT_ID)));
                            reminder.setReminderMinute(reminderCursor.getInt(reminderCursor.getColumnIndex(CalendarContract.Reminders.MINUTES)));
                            reminder.setReminderMethod(reminderCursor.getInt(reminderCursor.getColumnIndex(CalendarContract.Reminders.METHOD)));
                        } while (reminderCursor.moveToNext());
                        event.setReminders(eventReminders);
                    }

                }
            }
            while (eventCursor.moveToNext());
            eventCursor.close();
        }

        // A calendar with no non-deleted events gives an empty list here.
        return events;
    }


    /**
     * 查询日程是否存在
     *
     * @param context
     *          上下文用来查询
     * @param begin
     *          开始时间
     * @param end
     *          结束时间
     * @param title
     *          标题
     * @return 时间范围内第一个匹配的日程标题与title相同时返回true
     */
    public static boolean isEventAlreadyExist(Context context, long begin, long end, String title) {
        // Only begin, end and title are projected, because only the title is compared.
        String[] EVENT_PROJECTION = new String[]{
                CalendarContract.Instances.BEGIN,
                CalendarContract.Instances.END,
                CalendarContract.Instances.TITLE
        };
        Cursor cursor = null;
        // Instances.query expands recurring events into separate instances between begin and end
        // and filters them with title as a search term. Rows can therefore come back whose title
        // is not exactly equal to this one.
        cursor = CalendarContract.Instances.query(context.getContentResolver(), EVENT_PROJECTION, begin, end, title);
        // Only the first returned row is checked. If its title differs, the method returns false
        // even when a later row has exactly this title.
        if (cursor != null && cursor.moveToFirst()) {
            String event_title = cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.TITLE));
            // A null TITLE in the first row counts as no match.
            if (event_title != null && event_title.equals(title))
                return true;
        }
        return false;

    }





    /**
     * Throws IllegalArgumentException for a null context; queryAccountEvent calls this before
     * touching the provider.
     */
    public static void checkContextNull(Context context) {
        if (context == null)
            throw new IllegalArgumentException("context can not be null");

    }

}
