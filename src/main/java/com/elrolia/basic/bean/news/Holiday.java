/*
 * Parcelable holiday entry holding an id, date, status, name and icon, so it can be passed between
 * Android components. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order and with the same types. CREATOR is the static hook Android uses to rebuild instances
 * from a parcel.
 */
package com.elrolia.basic.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

public class Holiday implements Parcelable {
    public int holidayId;

    public String date;

    public int status;

    public String name;

    public String icon;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering only one side
     * would put values into the wrong fields.
     */
    protected Holiday(Parcel in) {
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
}
