/*
 * Row of the per-book category budget table, tying one category (categoryClientUuid) to one book
 * (bookClientUuid) with an amount kept as text. The row has the same life cycle as a category row:
 * creatCategory makes a new unsynced row for the signed-in member, update stamps an edit and
 * clears synState, syncOver sets it, and login moves the row to the current member.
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
 * @描述 分类预算表：一个账本中一个分类的预算
 */
@Table("tab_category_budget")
public class TabCategoryBudget implements Serializable {

    //客户端uuid 主键
    @PrimaryKey(AssignType.BY_MYSELF)
    public String clientUuid;
    //用户Id，未登录为0
    public String memberId;
    //分类uuid
    public String categoryClientUuid;
    //账本uuid
    public String bookClientUuid;
    //预算金额
    public String amount;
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
     * A new unsynced budget of the signed-in member.
     */
    public static TabCategoryBudget creatCategory() {
        TabCategoryBudget budget = new TabCategoryBudget();
        // A single reading of the clock gives equal createTime, updateTime and lastTime on a new
        // budget.
        long now = System.currentTimeMillis();
        // The key is made on the device, so the row can be stored and referenced before any
        // upload.
        budget.clientUuid = UUID.randomUUID().toString();
        budget.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
        budget.createTime = now;
        budget.updateTime = now;
        budget.lastTime = now;
        budget.status = 0;
        budget.synState = 0;
        return budget;
    }

    public void update() {
        long now = System.currentTimeMillis();
        updateTime = now;
        lastTime = now;
        // Clearing synState on each edit is what makes a changed budget unsynced again after
        // syncOver.
        synState = 0;
    }

    public void login() {
        memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    public void syncOver() {
        synState = 1;
    }
}
