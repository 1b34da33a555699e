/*
 * A festival entry with display texts, image addresses, a timestamp, ids and flags, made
 * Parcelable by hand. writeToParcel and the Parcel constructor must list the fields in the same
 * order. That order is not the declaration order: pushTitle is declared first but is written and
 * read last.
 */
package cn.mc.module.calendar.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Festival implements Parcelable {
    public String pushTitle;
    public long date;
    public String name;
    public String icon;
    public String leftDay;
    public String banner;
    public String bgimg;
    public boolean containLunar;
    public int id;
    public int type;
    public String desc;
    public String holidayBeginDate;
    public String holidayText;
    public String pushText;//推送文案
    public String detailedTime;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field has to be added at
     * the same position in both methods.
     */
    protected Festival(Parcel in) {
        date = in.readLong();
        name = in.readString();
        icon = in.readString();
        leftDay = in.readString();
        banner = in.readString();
        bgimg = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        containLunar = in.readByte() != 0;
        id = in.readInt();
        type = in.readInt();
        desc = in.readString();
        holidayBeginDate = in.readString();
        holidayText = in.readString();
        pushText = in.readString();
        detailedTime = in.readString();
        pushTitle = in.readString();
    }

    public static final Creator<Festival> CREATOR = new Creator<Festival>() {
        @Override
        public Festival createFromParcel(Parcel in) {
            return new Festival(in);
        }

        @Override
        public Festival[] newArray(int size) {
            return new Festival[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(date);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(leftDay);
        dest.writeString(banner);
        dest.writeString(bgimg);
        dest.writeByte((byte) (containLunar ? 1 : 0));
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(desc);
        dest.writeString(holidayBeginDate);
        dest.writeString(holidayText);
        dest.writeString(pushText);
        dest.writeString(detailedTime);
        dest.writeString(pushTitle);
    }
}
