/*
 * Serializable list of stock entries. Each ListBean holds a code, a name, a type, price and limit
 * text, day and week labels, an info URL and an estimate flag. Every setter returns its own object
 * so calls can be chained, for example new ListBean().setStockCode(c).setDay(d). The outer class
 * only exposes the list, which is stored as given.
 */
package com.elrolia.basic.bean;

import java.io.Serializable;
import java.util.List;

public class NewStockListBean implements Serializable {


    /**
     * stockCode :
     * stockName :
     * stockType : 0
     * purchasePrice :
     * purchaseLimit :
     * day :
     * week :
     * stockInfoUrl :
     * isEstimate : false
     */

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public NewStockListBean setList(List<ListBean> list) {
        this.list = list;
        return this;
    }

    /**
     * Static nested class, so instances need no enclosing NewStockListBean and serialize on their
     * own.
     */
    public static class ListBean implements Serializable {
        private String stockCode;
        private String stockName;
        /**
         * Defaults to 0, the same value shown in the sample above.
         */
        private int stockType;
        /**
         * Prices and limits stay as strings, so this bean does no numeric parsing or rounding.
         */
        private String purchasePrice;
        private String purchaseLimit;
        private String day;
        private String week;
        private String stockInfoUrl;
        /**
         * The field is named isEstimate, while the accessors isEstimate and setEstimate describe a
         * property named estimate.
         */
        private boolean isEstimate;

        public String getWeek() {
            return week;
        }

        public ListBean setWeek(String week) {
            this.week = week;
            return this;
        }

        public String getStockInfoUrl() {
            return stockInfoUrl;
        }

        public ListBean setStockInfoUrl(String stockInfoUrl) {
            this.stockInfoUrl = stockInfoUrl;
            return this;
        }

        public String getStockName() {
            return stockName;
        }

        public ListBean setStockName(String stockName) {
            this.stockName = stockName;
            return this;
        }

        public int getStockType() {
            return stockType;
        }

        public ListBean setStockType(int stockType) {
            this.stockType = stockType;
            return this;
        }

        public boolean isEstimate() {
            return isEstimate;
        }

        public ListBean setEstimate(boolean estimate) {
            isEstimate = estimate;
            return this;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public ListBean setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
            return this;
        }

        public String getDay() {
            return day;
        }

        public ListBean setDay(String day) {
            this.day = day;
            return this;
        }

        public String getPurchaseLimit() {
            return purchaseLimit;
        }

        public ListBean setPurchaseLimit(String purchaseLimit) {
            this.purchaseLimit = purchaseLimit;
            return this;
        }

        public String getStockCode() {
            return stockCode;
        }

        public ListBean setStockCode(String stockCode) {
            this.stockCode = stockCode;
            return this;
        }


    }
}
