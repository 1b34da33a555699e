/*
 * Serializable holder of two reminder setups, one for issue and one for purchase, each with a
 * status, a ring and a remind time kept as given. Alongside them are three numbered superBell
 * fields and three numbered volume fields, plain ints and doubles with no range checks. Nothing
 * here computes or validates a value; the class only stores and returns what callers set.
 */
package com.elrolia.basic.bean.appsetting;

import java.io.Serializable;

public class NewStockBean implements Serializable{
    /**
     * userId, issueStatus and purchaseStatus are boxed Integers, so they start as null rather than
     * 0. Assigning a getter's result to an int while the field is null throws NullPointerException
     * on unboxing.
     */
    private Integer userId;
    private Integer issueStatus;
    private String issueRing;
    private Integer purchaseStatus;
    private String purchaseRing;
    /**
     * Remind times are Strings; no parsing or format check happens here.
     */
    private String purchaseRemindTime;
    private String issueRemindTime;

    private int superBell;//0 未开启 1开启
    /**
     * superBell2 and superBell3 start at 0, and volume2 and volume3 at 0.0, like the first set,
     * since primitives cannot be null.
     */
    private int superBell2;
    private int superBell3;
    private double volume;//音量
    private double volume2;
    private double volume3;

    public int getSuperBell2() {
        return superBell2;
    }

    public void setSuperBell2(int superBell2) {
        this.superBell2 = superBell2;
    }

    public int getSuperBell3() {
        return superBell3;
    }

    public void setSuperBell3(int superBell3) {
        this.superBell3 = superBell3;
    }

    public int getSuperBell() {
        return superBell;
    }

    public void setSuperBell(int superBell) {
        this.superBell = superBell;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getVolume2() {
        return volume2;
    }

    public void setVolume2(double volume2) {
        this.volume2 = volume2;
    }

    public double getVolume3() {
        return volume3;
    }

    public void setVolume3(double volume3) {
        this.volume3 = volume3;
    }

    public String getIssueRemindTime() {
        return issueRemindTime;
    }

    public void setIssueRemindTime(String issueRemindTime) {
        this.issueRemindTime = issueRemindTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getIssueRing() {
        return issueRing;
    }

    public void setIssueRing(String issueRing) {
        this.issueRing = issueRing;
    }

    public Integer getIssueStatus() {
        return issueStatus;
    }

    public void setIssueStatus(Integer issueStatus) {
        this.issueStatus = issueStatus;
    }

    public String getPurchaseRing() {
        return purchaseRing;
    }

    public void setPurchaseRing(String purchaseRing) {
        this.purchaseRing = purchaseRing;
    }

    public Integer getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(Integer purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public String getPurchaseRemindTime() {
        return purchaseRemindTime;
    }

    public void setPurchaseRemindTime(String purchaseRemindTime) {
        this.purchaseRemindTime = purchaseRemindTime;
    }
}
