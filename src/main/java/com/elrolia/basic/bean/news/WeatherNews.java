/*
 * Weather news detail that adds alarm fields, readings stored as strings, and city, description
 * and aqi, which are set by the only constructor. Implementing MultiItemEntity lets a multi-type
 * list adapter call getItemType. That method returns a private value that only setItemType
 * changes, and it is independent of the public type field.
 */
package com.elrolia.basic.bean.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WeatherNews extends NewsDetailBase implements MultiItemEntity {
    public String topTitle;

    /**type:int(1：常规预警 2：如期预警"3：雷达 4：当日 5:天气)**/
    public int type;

    public String title;

    public String content;

    public String img;
    public int alarmId;
    public int cityId;
    public String code;
    public String desc;
    public String level;

    public String speed;
    public String temp;
    public String humidity;
    public String weather;
    public String tempHigh;
    public String tempLow;
    public String pres;
    public String direction;
    public String quality;

    private int itemType;

    public void setItemType(int itemType){
        this.itemType = itemType;
    }

    public String city;

    public String description;

    public int aqi;

    /**
     * Only these four fields are set here; every other field, including itemType, keeps its
     * default, so getItemType returns 0 until setItemType is called.
     */
    public WeatherNews(String city, String img, String description, int aqi) {
        this.city = city;
        this.img = img;
        this.description = description;
        this.aqi = aqi;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isTomorrow;

    public int localFlag;
}
