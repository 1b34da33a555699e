/*
 * Row of a menstrual cycle, keyed by a client-made UUID and carrying the server id once known.
 * Deletion is the status flag, so a deleted cycle stays in the table and can still be synced, and
 * synState tells whether the row matches the server. The _SQL constants and MEMBER_ID name the
 * columns for queries.
 */
package com.elrolia.basic.table.menstrual;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * @描述 经期周期表：一个周期从 beginTime（经期第一天）到 rangeEndTime（周期最后一天），时间为当天0点的毫秒值
 */
@Table("tab_menstrual_range")
public class TabMenstrualRange implements Serializable {

    //客户端uuid 主键
    @PrimaryKey(AssignType.BY_MYSELF)
    public String clientUuid;
    //服务端id
    public long id;
    //用户Id，未登录为0
    public String memberId;
    //周期开始时间
    public long beginTime;
    //周期结束时间
    public long rangeEndTime;
    //状态 0：正常 1：删除
    public int status;
    //同步状态 0：未同步 1：已同步
    public int synState;
    //更新时间
    public long updateTime;

    @Ignore
    public static final String CLIENT_UUID_SQL = "clientUuid";
    @Ignore
    public static final String MEMBER_ID = "memberId";
    @Ignore
    public static final String BEGIN_TIME_SQL = "beginTime";
    @Ignore
    public static final String RANGE_END_TIME_SQL = "rangeEndTime";
    @Ignore
    public static final String STATUS_SQL = "status";
    @Ignore
    public static final String SYNSTATE_SQL = "synState";
}
