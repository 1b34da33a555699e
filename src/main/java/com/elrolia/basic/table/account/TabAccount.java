package com.elrolia.basic.table.account;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.utils.Utils;

import java.io.Serializable;
import java.util.UUID;

/**
 * @描述 账单表：一条收支流水（accountChangeType 0）或资产变动记录（转账、余额修改等）
 */
@Table("tab_account")
public class TabAccount implements Serializable {

    //客户端uuid 主键
    @PrimaryKey(AssignType.BY_MYSELF)
    public String clientUuid;
    //用户Id，未登录为0
    public String memberId;
    //金额
    public String amount;
    //账单发生时间
    public long eventDate;
    //时间标识
    public int dateFlag;
    //备注
    public String introduce;
    //地点
    public String place;
    //收支类型 1：收入 2：支出
    public int tradeType;
    //分类uuid
    public String categoryId;
    //账本uuid
    public String bookId;
    //来源
    public int source;
    //资产账户uuid
    public String bankClientUuid;
    //0：普通收支 其他：资产变动
    public int accountChangeType;
    //关联账单uuid（转账、负债）
    public String linkClientUuid;
    //变动前金额
    public String changeBeforeAmount;
    //变动后金额
    public String changeAfterAmount;
    //搜索用的内容拼接
    public String searchContent;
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

    @Ignore
    public static final String SQL_CLIENT_UUID = "clientUuid";
    @Ignore
    public static final String SQL_LINK_CLIENT_UUID = "linkClientUuid";
    @Ignore
    public static final String SQL_BANK_CLIENT_UUID = "bankClientUuid";
    @Ignore
    public static final String SQL_BOOKID = "bookId";
    @Ignore
    public static final String SQL_CATEGORYID = "categoryId";
    @Ignore
    public static final String SQL_TRADE_TYPE = "tradeType";
    @Ignore
    public static final String SQL_AMOUNT = "amount";
    @Ignore
    public static final String SQL_EVENT_TIME = "eventDate";
    @Ignore
    public static final String SQL_CREATE_TIME = "createTime";
    /**
     * Search results are listed by the time of the bill, as the bill lists are.
     */
    @Ignore
    public static final String SQL_SORT_TIME = "eventDate";
    @Ignore
    public static final String SEARCHCONTENT = "searchContent";

    /**
     * A new unsynced bill of the signed-in member, with a random uuid and every time set to now.
     */
    public static TabAccount creatAccount() {
        // Every new bill starts with status 0 and synState 0, so it is queued for upload.
        // eventDate is now until the caller sets the bill's own date.
        TabAccount account = new TabAccount();
        long now = System.currentTimeMillis();
        account.clientUuid = UUID.randomUUID().toString();
        // memberId is taken from the login state at creation time; login() rewrites it later.
        account.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
        account.eventDate = now;
        account.createTime = now;
        account.updateTime = now;
        account.lastTime = now;
        account.status = 0;
        account.synState = 0;
        account.accountChangeType = 0;
        return account;
    }

    /**
     * A new bill object carrying the given uuid, to be filled with edited values.
     */
    public static TabAccount getAccount(String clientUuid) {
        // The random uuid is replaced, so this object stands for the bill with that key.
        // createTime and eventDate are also now and must be set again to keep the bill's own
        // values.
        TabAccount account = creatAccount();
        account.clientUuid = clientUuid;
        return account;
    }

    /**
     * Before a bill is stored: it is marked for upload and its search content is rebuilt (remark,
     * place, amount and category name: search looks for "备注、分类").
     */
    public void save() {
        // save() only prepares fields; nothing is written here. Unlike update(), it leaves
        // updateTime unchanged.
        synState = 0;
        lastTime = System.currentTimeMillis();
        // A null categoryId skips the lookup, and a null result leaves the name part empty.
        TabCategory category = categoryId == null ? null : AccountDao.getInstance().queryCategory(categoryId);
        // Null parts become empty strings and the separators stay. Remark "lunch", no place,
        // amount "12.5" and category "Food" give "lunch  12.5 Food".
        searchContent = (introduce == null ? "" : introduce) + " " + (place == null ? "" : place) + " " + (amount == null ? "" : amount)
                + " " + (category == null ? "" : category.name);
    }

    /**
     * A changed bill: new update time, marked for upload.
     */
    public void update() {
        // Both times share one value, and synState 0 queues the bill for upload again.
        long now = System.currentTimeMillis();
        updateTime = now;
        lastTime = now;
        synState = 0;
    }

    /**
     * A bill made while logged out now belongs to the signed-in member.
     */
    public void login() {
        memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    /**
     * The server has the bill.
     */
    public void syncOver() {
        // update() and save() set synState back to 0, so a bill changed after sync is uploaded
        // again.
        synState = 1;
    }
}
