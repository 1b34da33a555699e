/*
 * Row of the daily totals of one book, with day as midnight of that day and ukMonth as midnight of
 * the first of its month, so rows can be picked by either day or month. login only rewrites
 * memberId to the signed-in member and touches no amount.
 */
package com.elrolia.basic.table.account;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.utils.Utils;

import java.io.Serializable;

/**
 * @描述 按天统计表：一个账本一天的收入和支出
 */
@Table("tab_statistics_day")
public class TabStatisticsDay implements Serializable {

    //uuid 主键
    @PrimaryKey(AssignType.BY_MYSELF)
    public String uuid;
    //用户Id，未登录为0
    public String memberId;
    //当天0点的毫秒值
    public long day;
    //当月1日0点的毫秒值
    public long ukMonth;
    //账本uuid
    public String ukBook;
    //收入
    public String income;
    //支出
    public String expenses;

    public void login() {
        memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }
}
