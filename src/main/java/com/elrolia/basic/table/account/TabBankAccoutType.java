package com.elrolia.basic.table.account;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.utils.Utils;

import java.io.Serializable;
import java.util.UUID;

/**
 * @描述 资产账户表（现金、微信、支付宝、银行卡、负债...）
 */
@Table("tab_bank_account_type")
public class TabBankAccoutType implements Serializable {

    //客户端uuid 主键
    @PrimaryKey(AssignType.BY_MYSELF)
    public String clientUuid;
    //用户Id，未登录为0
    public String memberId;
    //账户类型id
    public int id;
    //账户大类 0：现金 1：网络账户 ... 4：负债
    public int type;
    //名称
    public String name;
    //余额
    public String amount;
    //卡号
    public String cardNumber;
    //是否自定义账户 0：否 1：是
    public int isCustom;
    //图标
    public String bankIcon;
    //是否默认账户
    public int defaultFlag;
    //选中状态 1：选中
    public int selectStatus;
    //最近使用时间，列表按它排序
    public long eventDate;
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
     * This is a column name for queries and must stay equal to the field name.
     */
    @Ignore
    public static final String SQL_CLIENT_UUID = "clientUuid";

    /**
     * A new unsynced account of the signed-in member with a zero balance.
     */
    public static TabBankAccoutType creatTabBankAccoutType() {
        TabBankAccoutType accoutType = new TabBankAccoutType();
        long now = System.currentTimeMillis();
        accoutType.clientUuid = UUID.randomUUID().toString();
        accoutType.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
        // The balance is a string, and a new account starts at "0", not null.
        accoutType.amount = "0";
        // Lists are sorted by eventDate, so a new account appears as most recently used.
        accoutType.eventDate = now;
        accoutType.createTime = now;
        accoutType.updateTime = now;
        accoutType.lastTime = now;
        accoutType.status = 0;
        accoutType.synState = 0;
        return accoutType;
    }

    /**
     * The account was just used: it moves to the top of the lists.
     */
    public void upEventDate() {
        // Only eventDate changes here. synState and updateTime stay, so using an account does not
        // by itself queue it for upload.
        eventDate = System.currentTimeMillis();
    }

    /**
     * Any edit sets synState back to 0 so the account is uploaded again. updateTime and lastTime
     * share one value.
     */
    public void update() {
        long now = System.currentTimeMillis();
        updateTime = now;
        lastTime = now;
        synState = 0;
    }

    /**
     * This replaces the memberId held since creation with the signed-in member's id.
     */
    public void login() {
        memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    public void syncOver() {
        synState = 1;
    }
}
