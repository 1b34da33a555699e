/*
 * Serializable system message detail with title, time, icon, url, type, busId, display texts and
 * an int readed field.
 */
package com.elrolia.basic.bean.news;

import java.io.Serializable;

public class SystemNews extends NewsDetailBase implements Serializable {
    public String title;
    public long time;
    public String icon;
    public String url;
    public int type;
    public int busId;
    public String topTitle;
    public String content;
    public int readed;
}
