/*
 * Serializable page of TabNews records with maxId and minId bounds, a has value and per-key
 * maximum message ids.
 */
package com.elrolia.basic.bean.news;

import com.elrolia.basic.table.news.TabNews;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class NewsListBean implements Serializable {
    public String maxId;
    public String minId;
    public int has;
    public List<TabNews> records;
    public Map<String, Long> msgMaxIds;
}
