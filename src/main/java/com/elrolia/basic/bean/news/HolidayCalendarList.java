/*
 * Parcelable holiday calendar entry with an id, date, status, name, icon and a daysDesc text.
 * writeToParcel and the Parcel constructor mirror each other field by field, and CREATOR lets
 * Android rebuild instances from a parcel.
 */
package com.elrolia.basic.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

public class HolidayCalendarList implements Parcelable {
    public int holidayId;

    public String date;

    public int status;

    public String name;

    public String icon;

    /**
     * daysDesc is not part of the parcel, so an instance rebuilt through CREATOR has daysDesc set
     * to null.
     */
    public String daysDesc;

    /**
     * Reads in the same order and with the same types that writeToParcel writes; the two methods
     * must change together.
     */
    protected HolidayCalendarList(Parcel in) {
        holidayId = in.readInt();
        date = in.readString();
        status = in.readInt();
        name = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(holidayId);
        dest.writeString(date);
        dest.writeInt(status);
        dest.writeString(name);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HolidayCalendarList> CREATOR = new Creator<HolidayCalendarList>() {
        @Override
        public HolidayCalendarList createFromParcel(Parcel in) {
            return new HolidayCalendarList(in);
        }

        @Override
        public HolidayCalendarList[] newArray(int size) {
            return new HolidayCalendarList[size];
        }
    };
}
