/*
 * Row of the income and expense category table, keyed by a client-made UUID so that a category
 * exists locally before the server knows it. creatCategory builds a fresh row for the signed-in
 * member, update stamps a local edit and marks the row unsynced, syncOver marks it synced, and
 * login hands the row to whoever is signed in now. Deletion is the status flag, not removal of the
 * row, so a deleted category still carries its sync state.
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
 * @描述 收支分类表
 */
@Table("tab_category")
public class TabCategory implements Serializable {

    //客户端uuid 主键
    @PrimaryKey(AssignType.BY_MYSELF)
    public String clientUuid;
    //用户Id，未登录为0
    public String memberId;
    //名称
    public String name;
    //图标
    public String img;
    //深色图标
    public String imgDark;
    //收支类型 1：收入 2：支出
    public int tradeType;
    //0：默认分类 1：自定义分类
    public int type;
    //预算金额
    public String budgetMoney;
    //最近使用时间
    public long useLastTime;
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
     * A new unsynced category of the signed-in member.
     */
    public static TabCategory creatCategory() {
        TabCategory category = new TabCategory();
        // One clock reading feeds all three times, so a new row starts with createTime, updateTime
        // and lastTime equal.
        long now = System.currentTimeMillis();
        category.clientUuid = UUID.randomUUID().toString();
        category.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
        category.createTime = now;
        category.updateTime = now;
        category.lastTime = now;
        // status 0 and synState 0 make the new row live and not yet synced.
        category.status = 0;
        category.synState = 0;
        return category;
    }

    public void update() {
        long now = System.currentTimeMillis();
        // Every local edit clears synState, so a row edited after syncOver counts as unsynced
        // again.
        updateTime = now;
        lastTime = now;
        synState = 0;
    }

    public void login() {
        // Only memberId changes; synState stays as it was.
        memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    public void syncOver() {
        synState = 1;
    }
}
