/*
 * Calendar news detail that extends NewsDetailBase with date, lunar, holiday and display text
 * fields, plus two lists of holiday entries. It implements MultiItemEntity so that a multi-type
 * list adapter can call getItemType to choose a layout. That value comes from a private field that
 * only setItemType changes, and it is separate from the public type field.
 */
package com.elrolia.basic.bean.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CalandarNews extends NewsDetailBase implements MultiItemEntity {

    /** 1 假期；2 日历；3 提醒事项 **/
    public int type;

    public String title;

    public String icon;

    public long date;

    public int festivalId;

    public String lunarChineseText;

    public String ganZhi;

    public String dateText;

    public String desc;

    public String weekText;

    public boolean containLunar;

    public String pushText;

    public String holidayBeginDate;

    public String holidayText;

    public String topTitle;

    public String name;

    public int isBeginning;

    public String bgImg;

    public String leftDay;

    public List<HolidayCalendarList> holidayCalendarList;

    public List<Holiday> holiday;

    /**
     * Stays 0 until setItemType is called, so an item that was never given a type reports 0 to the
     * adapter.
     */
    private int itemType;
    public String banner;

    public void setItemType(int itemType){
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
