/*
 * News detail for a stock, adding stockId, titles, content and a stockInfoUrl to the base fields.
 */
package com.elrolia.basic.bean.news;

import java.io.Serializable;

public class StockNews extends NewsDetailBase implements Serializable {
    public String stockId;

    public String topTitle;

    public String title;

    public String content;

    public String stockInfoUrl;
}
