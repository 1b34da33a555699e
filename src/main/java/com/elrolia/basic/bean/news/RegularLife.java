/*
 * News detail for a regular-life target, adding its id, name, icon URL and icon type, plus a date
 * kept as a String alongside a display dateText.
 */
package com.elrolia.basic.bean.news;

import java.io.Serializable;

public class RegularLife extends NewsDetailBase implements Serializable {

    public long regularlifeId;

    public String topTitle;

    /**
     * 目标名字
     */
    public String targetName;

    /**
     * 目标图标URL
     */
    public String iconUrl;

    /**
     * 目标图标类型0 图片1 音频 2视频
     */
    public int iconType;
    /**
     * 日期时间戳
     */
    public String date;

    public String dateText;
}
