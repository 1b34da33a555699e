/*
 * A LiteOrm row of tab_book, one account book, keyed by a uuid made on the client. creatBook fills
 * in a new book for the signed-in member. update stamps the times and marks the book unsynced,
 * syncOver marks it synced, and login sets its member to the one now signed in.
 */
package com.elrolia.basic.table.account;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.utils.Utils;

import java.io.Serializable;
import java.util.UUID;

/**
 * @描述 账本表
 */
@Table("tab_book")
public class TabBook implements Serializable {

    //客户端uuid 主键（默认账本为default1、default2、default3）
    @PrimaryKey(AssignType.BY_MYSELF)
    public String clientUuid;
    //用户Id，未登录为0
    public String memberId;
    //名称
    public String name;
    //封面图片
    public String img;
    //0：默认账本 1：自定义账本
    public int type;
    //是否选中 1：选中
    public int isSelected;
    //预算
    public String budget;
    //预算起始日
    public int budgetDay = 1;
    //状态 0：正常 1：删除
    public int status;
    //同步状态 0：未同步 1：已同步
    public int synState;
    //创建时间
    public long createTime;
    //更新时间
    public long updateTime;
    //最后修改时间
    public long lastTime;

    /**
     * A new unsynced book of the signed-in member.
     */
    public static TabBook creatBook() {
        TabBook book = new TabBook();
        long now = System.currentTimeMillis();
        // A random uuid, unlike the fixed ids of the default books.
        book.clientUuid = UUID.randomUUID().toString();
        book.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
        book.budgetDay = 1;
        book.createTime = now;
        book.updateTime = now;
        book.lastTime = now;
        book.status = 0;
        // synState 0 marks the book as not yet synced; only syncOver sets it to 1.
        book.synState = 0;
        return book;
    }

    public void setBookSelected(int isSelected) {
        // Only the field changes; the update times and synState stay as they are.
        this.isSelected = isSelected;
    }

    public void update() {
        long now = System.currentTimeMillis();
        updateTime = now;
        lastTime = now;
        // Any edit sets synState back to 0, even for a book that was already synced.
        synState = 0;
    }

    public void login() {
        memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    public void syncOver() {
        synState = 1;
    }
}
