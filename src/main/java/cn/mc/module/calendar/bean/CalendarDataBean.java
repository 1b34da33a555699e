/*
 * Response envelope with a code, a message and a CalendarData payload that holds a base address
 * plus festival and holiday lists. Both classes are Parcelable by hand. Each reader must read
 * fields in the same order and with the same types that its writeToParcel uses, or later fields
 * come out misaligned.
 */
package cn.mc.module.calendar.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrolia.basic.bean.holiday.Holiday;

import java.util.List;

public class CalendarDataBean implements Parcelable {

    public int code;
    public String message;
    public CalendarData data;

    public static class CalendarData implements Parcelable {

        public String baseUrl;
        public List<Festival> festival;
        public List<Holiday> holiday;

        /**
         * Reads in the order writeToParcel writes: baseUrl, festival list, holiday list. A null
         * list is written by writeTypedList as a -1 marker, and createTypedArrayList turns that
         * marker back into null.
         */
        protected CalendarData(Parcel in) {
            baseUrl = in.readString();
            festival = in.createTypedArrayList(Festival.CREATOR);
            holiday = in.createTypedArrayList(Holiday.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(baseUrl);
            dest.writeTypedList(festival);
            dest.writeTypedList(holiday);
        }

        @Override
        public int describeContents() {
            return 0;
        }
        public static final Creator<CalendarData> CREATOR = new Creator<CalendarData>() {
            @Override
            public CalendarData createFromParcel(Parcel in) {
                return new CalendarData(in);
            }

            @Override
            public CalendarData[] newArray(int size) {
                return new CalendarData[size];
            }
        };
    }


    /**
     * Reads the payload with readParcelable and CalendarData's class loader, matching
     * writeParcelable, which stores the class name ahead of the data.
     */
    protected CalendarDataBean(Parcel in) {
        code = in.readInt();
        message = in.readString();
        data = in.readParcelable(CalendarData.class.getClassLoader());
    }

    public static final Creator<CalendarDataBean> CREATOR = new Creator<CalendarDataBean>() {
        @Override
        public CalendarDataBean createFromParcel(Parcel in) {
            return new CalendarDataBean(in);
        }

        @Override
        public CalendarDataBean[] newArray(int size) {
            return new CalendarDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeParcelable(data, flags);
    }
}
