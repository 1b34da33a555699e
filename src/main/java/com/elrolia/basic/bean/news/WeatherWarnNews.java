/*
 * Serializable weather warning detail with alarm and city ids, code, description, image, level,
 * title and type.
 */
package com.elrolia.basic.bean.news;

import java.io.Serializable;

public class WeatherWarnNews extends NewsDetailBase implements Serializable {
    public int alarmId;
    public int cityId;
    public String code;
    public String desc;
    public String img;
    public String level;
    public String title;
    public int type;
}
