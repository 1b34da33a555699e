/*
 * Groups a list of holidays and a list of festivals with a base URL and a last-update stamp, and
 * all of it is Serializable. The Parcel constructor restores only baseUrl and the holiday list,
 * and it decodes each Holiday through that class's CREATOR. lastUpdateDate and festival are not
 * set by that path.
 */
package com.elrolia.basic.bean.holiday;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class BaseHoliday implements Serializable {

    @SuppressWarnings("unused")
    public String lastUpdateDate;
    
    public String baseUrl;
    
    public List<Holiday> holiday;

    public List<Holiday> getHoliday() {
        return holiday;
    }

    @SuppressWarnings("unused")
    public List<Festival> festival;
    
    /**
     * Reads baseUrl first and then the holiday list, so whatever wrote the parcel must have
     * written them in that same order.
     */
    protected BaseHoliday(Parcel in) {

        baseUrl = in.readString();
        holiday = in.createTypedArrayList(Holiday.CREATOR);
    }

    /**
     * A plain Serializable record for one festival, with no Parcel support of its own.
     */
    public static class Festival implements Serializable {

        public String banner;
        @SuppressWarnings("unused")
        public long date;
        
        public String desc;
        
        public String icon;
        
        public String bgimg;
        
        public String leftDay;
        
        public String holidayText;
        
        public String detailedTime;
        
        public String name;
        
        public int id;

        public int type;
        
        public String holidayBeginDate;

        public boolean containLunar;
        
        public String pushTitle;
        
        public String pushText;
    }




}
