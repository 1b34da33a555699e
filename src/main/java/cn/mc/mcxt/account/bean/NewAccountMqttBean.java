/*
 * Serializable holder for one bill entry's fields as carried in a message. Every value is set and
 * read through plain accessors, with no checks or conversion. The amount and most text fields are
 * Strings, so any numeric parsing is left to the caller, while category and tradeType are ints
 * that read 0 until set.
 */
package cn.mc.mcxt.account.bean;

import java.io.Serializable;

public class NewAccountMqttBean implements Serializable {

    /**
     * amount : 33.0
     * introduce :
     * eventDateDetail : 认识人
     * matchPhrasePerfect : theme
     * place : 地球
     * category : 1
     * categoryName : 认识人
     * tradeType : 1
     * categoryImg : 智能app素材图片路径
     */

    private String amount;
    /**
     * identify and eventDate are not among the sample keys listed above, but they are carried and
     * serialized the same way as the others.
     */
    private String identify;
    private String introduce;
    private String eventDateDetail;
    private String matchPhrasePerfect;
    private String place;
    /**
     * category and tradeType are primitives, so an unset value is 0 rather than null; a sender
     * that omits them cannot be told apart from one that sends 0.
     */
    private int category;
    private String categoryName;
    private int tradeType;
    private String categoryImg;
    private String eventDate;

    /**
     * Returns the amount exactly as stored; a value such as 33.0 stays text and is neither rounded
     * nor validated here.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getEventDateDetail() {
        return eventDateDetail;
    }

    public void setEventDateDetail(String eventDateDetail) {
        this.eventDateDetail = eventDateDetail;
    }

    public String getMatchPhrasePerfect() {
        return matchPhrasePerfect;
    }

    public void setMatchPhrasePerfect(String matchPhrasePerfect) {
        this.matchPhrasePerfect = matchPhrasePerfect;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getCategoryImg() {
        return categoryImg;
    }

    public void setCategoryImg(String categoryImg) {
        this.categoryImg = categoryImg;
    }
}
