/*
 * Holds one holiday entry with its calendar days and carries it between Android components as a
 * Parcel; it is also Serializable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: holidayId, festivalId, festival, date, status, name, icon, desc, then
 * holidayCalendarList. CREATOR rebuilds instances for the framework and for typed-list reads such
 * as the one in BaseHoliday. HolidayCalendarList follows the same pattern for each nested day.
 */
package com.elrolia.basic.bean.holiday;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class Holiday implements Parcelable, Serializable {

    @SuppressWarnings("unused")
    public long festival;
    
    public String date;
    
    public int status;
    
    public String name;
    
    public String icon;
    
    public int holidayId;
    
    public String desc;
    
    /**
     * Reads must mirror writeToParcel field for field. For example, reading festival (a long)
     * before festivalId (an int) would shift every later value and misread the strings.
     */
    protected Holiday(Parcel in) {
        holidayId = in.readInt();
        festivalId = in.readInt();
        festival = in.readLong();
        date = in.readString();
        status = in.readInt();
        name = in.readString();
        icon = in.readString();
        desc = in.readString();
        // Each nested element is rebuilt through HolidayCalendarList.CREATOR, so this must stay in
        // step with that class's writeToParcel.
        holidayCalendarList = in.createTypedArrayList(HolidayCalendarList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(holidayId);
        dest.writeInt(festivalId);
        dest.writeLong(festival);
        dest.writeString(date);
        dest.writeInt(status);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(desc);
        dest.writeTypedList(holidayCalendarList);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected
     * constructor, and newArray sizes arrays for typed-array reads.
     */
    public static final Creator<Holiday> CREATOR = new Creator<Holiday>() {
        @Override
        public Holiday createFromParcel(Parcel in) {
            return new Holiday(in);
        }

        @Override
        public Holiday[] newArray(int size) {
            return new Holiday[size];
        }
    };

    /**
     * Its parcel form carries holidayId, festivalId, date, status, name and icon. daysDesc is
     * neither written nor read, so after a parcel round trip it comes back null.
     */
    public static class HolidayCalendarList implements Parcelable, Serializable {
        public String date;

        public String daysDesc;

        public int status;

        public String name;

        public String icon;
        public int festivalId;
        public int holidayId;

        /**
         * Same order as its writeToParcel: two ints, then date, then the status int, then name and
         * icon.
         */
        protected HolidayCalendarList(Parcel in) {
            holidayId = in.readInt();
            festivalId = in.readInt();
            date = in.readString();
            status = in.readInt();
            name = in.readString();
            icon = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(holidayId);
            dest.writeInt(festivalId);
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

    public List<HolidayCalendarList> holidayCalendarList;
    public int festivalId;
}
