// Stand-in for the calendar library's Calendar: one day of the calendar with its lunar text, festivals, scheme mark and display flags.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public class Calendar {

    /** An extra mark on a day; an added scheme makes the day count as marked. */
    public static class Scheme {
    }

    private int year;
    private int month;
    private int day;
    private String scheme;
    private List<Scheme> schemes;
    private boolean light;
    private boolean currentMonth;
    private boolean currentDay;
    private String lunar = "";
    private final List<String> festivals = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void addScheme(Scheme s) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(s);
    }

    /** A scheme text or an added Scheme marks the day. */
    public boolean hasScheme() {
        return (scheme != null && !scheme.isEmpty()) || (schemes != null && !schemes.isEmpty());
    }

    /** Whether the day's mark is highlighted. */
    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    /** Whether the day belongs to the month the page shows. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /**
     * Package-private here, while the library's Calendar has public setters for this,
     * setCurrentDay and setLunar.
     */
    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    /** Whether the day is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /** The text shown under the day: its festival or solar term if any, else the lunar day (the month name on day 1). */
    public String getLunar() {
        return lunar;
    }

    void setLunar(String lunar) {
        this.lunar = lunar;
    }

    void setFestivals(List<String> names) {
        festivals.clear();
        festivals.addAll(names);
    }

    /** True when the day has two or more festivals or solar terms. */
    public boolean showMutilFestival() {
        return festivals.size() > 1;
    }

    /** All of the day's festivals and solar terms, joined with commas. */
    public String allFestival() {
        StringBuilder sb = new StringBuilder();
        for (String name : festivals) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(name);
        }
        return sb.toString();
    }

    /** Local midnight at the start of the day. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** Copies the marks of another day with the same date. */
    void copySchemeFrom(Calendar other) {
        scheme = other.scheme;
        schemes = other.schemes;
        light = other.light;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /** yyyyMMdd; the key of the scheme map. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
