/*
 * Serializable news detail that adds account figures (income, payout, budget and surplus) and
 * display texts to the shared NewsDetailBase fields.
 */
package com.elrolia.basic.bean.news;

import java.io.Serializable;

public class AccountNews extends NewsDetailBase implements Serializable {
    public String title;
    public double income;
    public double payout;
    public double budget;
    public double surplus;
    /**
     * Y:超支
     */
    public String isBudget;
    public String topTitle;
    public String content;
}
