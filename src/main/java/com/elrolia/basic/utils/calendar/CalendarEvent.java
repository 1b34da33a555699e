/*
 * Carries one phone-calendar event, its reminders and the repeat settings of the app event made
 * from it, as a plain mutable value. Every field is public and is also reached through a getter
 * and setter pair that only reads or assigns, with no checks and nothing derived between fields.
 * Instances are Serializable, so Java serialization writes the whole object, including the
 * reminders list. That list then needs a serializable List implementation holding EventReminders,
 * which is itself Serializable. Numbers default to 0, strings and the list to null, and selected
 * to false until assigned.
 */
package com.elrolia.basic.utils.calendar;

import java.util.List;
import java.io.Serializable;

/**
 * An event of the phone's calendar (CalendarContract.Events) with its reminders, and the repeat of the app event it becomes on import.
 */
public class CalendarEvent implements Serializable {
    /**
     * Event id. Nothing in this class compares it with the reminderEventID of the entries in
     * reminders, so keeping the two equal is up to the code that fills them.
     */
    public long id;
    public long calID;
    public String title;
    public String description;
    public String eventLocation;
    public int displayColor;
    public int status;
    /**
     * In CalendarContract.Events, DTSTART and DTEND hold UTC milliseconds since the epoch, and
     * DTEND may be empty for repeating events, which use DURATION instead; in that case end can
     * stay 0 while duration is set.
     */
    public long start;
    public long end;
    /**
     * Kept as text. A CalendarContract DURATION is an RFC 5545 duration string such as P3600S, and
     * nothing here converts it to milliseconds.
     */
    public String duration;
    public String eventTimeZone;
    public String eventEndTimeZone;
    /**
     * allDay, hasAlarm and hasAttendeeData are ints rather than booleans, following the provider's
     * 0/1 integer columns; no value outside 0 and 1 is rejected here.
     */
    public int allDay;
    public int accessLevel;
    public int availability;
    public int hasAlarm;
    /**
     * Recurrence rule kept as unparsed text. The repeat fields further down are separate values;
     * nothing in this class derives them from it or keeps them in step with it.
     */
    public String rRule;
    public String rDate;
    public int hasAttendeeData;
    public long lastDate;
    public String organizer;
    public String isOrganizer;
    /**
     * Null until set. setReminders stores the caller's list itself and getReminders returns that
     * same list, so changes made through either side show in both.
     */
    public List<EventReminders> reminders;
    /**
     * picked in the import list
     */
    public boolean selected;
    /**
     * repeat of the app's event made from it
     */
    public int repetitiveModeType;
    /**
     * frequency through endTime go with repetitiveModeType as the app-side repeat description.
     * They match no provider column and are only assigned, never computed, in this class.
     */
    public int frequency;
    public int per;
    public String times;
    public int lunar;
    public String beginning;
    public int count;
    public int endTimeType;
    public int valueOfEndTimeType;
    public String endTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCalID() {
        return calID;
    }

    public void setCalID(long calID) {
        this.calID = calID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public int getDisplayColor() {
        return displayColor;
    }

    public void setDisplayColor(int displayColor) {
        this.displayColor = displayColor;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEventTimeZone() {
        return eventTimeZone;
    }

    public void setEventTimeZone(String eventTimeZone) {
        this.eventTimeZone = eventTimeZone;
    }

    public String getEventEndTimeZone() {
        return eventEndTimeZone;
    }

    public void setEventEndTimeZone(String eventEndTimeZone) {
        this.eventEndTimeZone = eventEndTimeZone;
    }

    public int getAllDay() {
        return allDay;
    }

    public void setAllDay(int allDay) {
        this.allDay = allDay;
    }

    public int getAccessLevel() {
        return accessLevel;
    }

    public void setAccessLevel(int accessLevel) {
        this.accessLevel = accessLevel;
    }

    public int getAvailability() {
        return availability;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }

    public int getHasAlarm() {
        return hasAlarm;
    }

    public void setHasAlarm(int hasAlarm) {
        this.hasAlarm = hasAlarm;
    }

    public String getRRule() {
        return rRule;
    }

    public void setRRule(String rRule) {
        this.rRule = rRule;
    }

    public String getRDate() {
        return rDate;
    }

    public void setRDate(String rDate) {
        this.rDate = rDate;
    }

    public int getHasAttendeeData() {
        return hasAttendeeData;
    }

    public void setHasAttendeeData(int hasAttendeeData) {
        this.hasAttendeeData = hasAttendeeData;
    }

    public long getLastDate() {
        return lastDate;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getIsOrganizer() {
        return isOrganizer;
    }

    public void setIsOrganizer(String isOrganizer) {
        this.isOrganizer = isOrganizer;
    }

    public List<EventReminders> getReminders() {
        return reminders;
    }

    public void setReminders(List<EventReminders> reminders) {
        this.reminders = reminders;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getRepetitiveModeType() {
        return repetitiveModeType;
    }

    public void setRepetitiveModeType(int repetitiveModeType) {
        this.repetitiveModeType = repetitiveModeType;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getPer() {
        return per;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public int getLunar() {
        return lunar;
    }

    public void setLunar(int lunar) {
        this.lunar = lunar;
    }

    public String getBeginning() {
        return beginning;
    }

    public void setBeginning(String beginning) {
        this.beginning = beginning;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getEndTimeType() {
        return endTimeType;
    }

    public void setEndTimeType(int endTimeType) {
        this.endTimeType = endTimeType;
    }

    public int getValueOfEndTimeType() {
        return valueOfEndTimeType;
    }

    public void setValueOfEndTimeType(int valueOfEndTimeType) {
        this.valueOfEndTimeType = valueOfEndTimeType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * One reminder of the event, again only public fields with plain accessors. It is Serializable
     * so it can be written inside the outer event's list when that event is serialized.
     */
    public static class EventReminders implements Serializable {
        public long reminderId;
        public long reminderEventID;
        /**
         * Whole minutes as an int. In CalendarContract.Reminders, MINUTES counts minutes before
         * the event start and METHOD selects the alert kind; this class maps neither value.
         */
        public int reminderMinute;
        public int reminderMethod;

        public long getReminderId() {
            return reminderId;
        }

        public void setReminderId(long reminderId) {
            this.reminderId = reminderId;
        }

        public long getReminderEventID() {
            return reminderEventID;
        }

        public void setReminderEventID(long reminderEventID) {
            this.reminderEventID = reminderEventID;
        }

        public int getReminderMinute() {
            return reminderMinute;
        }

        public void setReminderMinute(int reminderMinute) {
            this.reminderMinute = reminderMinute;
        }

        public int getReminderMethod() {
            return reminderMethod;
        }

        public void setReminderMethod(int reminderMethod) {
            this.reminderMethod = reminderMethod;
        }
    }
}
