/*
 * News detail adding list and content client UUIDs plus title, top title and content text.
 */
package com.elrolia.basic.bean.news;

import java.io.Serializable;

public class UpComingNews extends NewsDetailBase implements Serializable {

    public String listClientUuid;
    public String contentClientUuid;
    public String title;
    public String topTitle;
    public String content;
}
