/*
 * News detail that adds title, content, top title and a menstrualId string to the NewsDetailBase
 * fields.
 */
package com.elrolia.basic.bean.news;

import java.io.Serializable;

public class MenstrualNews extends NewsDetailBase implements Serializable {
    public String title;
    public String content;
    public String topTitle;
    public String menstrualId;
}
