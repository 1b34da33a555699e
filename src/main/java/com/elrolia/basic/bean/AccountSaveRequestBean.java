/*
 * Holds the data for saving an accounting entry: event fields that the long constructor sets, and
 * bill fields that callers assign directly.
 */
package com.elrolia.basic.bean;

import com.elrolia.basic.base.BaseRequestBean;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountSaveRequestBean extends BaseRequestBean implements Serializable {


    public String esId;//事项id
    public int category;//分类
    public String place;//地点
    public String introduce;//简介
    public String describe;//描述
    /**
     * BigDecimal keeps the amount exact, whereas EventResult carries its amount as plain text.
     */
    public BigDecimal amount;//金额
    public String eventDate;//发生时间
    public int dateFlag;//事件日期类型
    public int tradeType;//记账类型

    //账单
    public String id;
    public String bankClientUuid;
    public String clientUuid;
    public String img;//图片
    public String name;//名称
    public String groupName;//分组名称
    public String categoryName;//分类名称
    public String categoryImg;//分类图标
    public String identify;
    public String bookId;

    /**
     * Leaves every field null or zero, for callers that fill fields one by one.
     */
    public AccountSaveRequestBean(){

    }
    /**
     * Fills only the nine event fields, in parameter order, while id, bookId and the other bill
     * fields stay null.
     */
    public AccountSaveRequestBean(
            String esId,int category
            ,String place,String introduce
            ,String describe,BigDecimal amount
            ,String eventDate,int dateFlag,int tradeType){
        this.esId = esId ;
        this.category = category ;
        this.place = place ;
        this.introduce = introduce ;
        this.describe = describe ;
        this.amount = amount ;
        this.eventDate = eventDate ;
        this.dateFlag = dateFlag ;
        this.tradeType = tradeType ;
    }
}
