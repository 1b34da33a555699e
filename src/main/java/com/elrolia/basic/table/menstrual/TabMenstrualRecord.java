/*
 * Row of one day's record inside a cycle, linked to its cycle by rangeId, which holds the cycle's
 * clientUuid. Like the cycle row it has a client-made key, a server id, a deletion flag and a sync
 * flag; the constants name the columns used in queries.
 */
package com.elrolia.basic.table.menstrual;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * @描述 经期每日记录表：属于 rangeId 所指的周期，dayStr 为当天0点的毫秒值
 */
@Table("tab_menstrual_record")
public class TabMenstrualRecord implements Serializable {

    //客户端uuid 主键
    @PrimaryKey(AssignType.BY_MYSELF)
    public String clientUuid;
    //服务端id
    public long id;
    //用户Id，未登录为0（列名与 TabMenstrualRange.MEMBER_ID 相同）
    public String memberId;
    //所属周期的clientUuid
    public String rangeId;
    //记录日期
    public long dayStr;
    //状态 0：正常 1：删除
    public int status;
    //同步状态 0：未同步 1：已同步
    public int synState;
    //更新时间
    public long updateTime;

    @Ignore
    public static final String CLIENT_UUID_SQL = "clientUuid";
    /**
     * rangeId matches TabMenstrualRange.clientUuid, not the cycle's server id, so a record can
     * point at a cycle that was never uploaded.
     */
    @Ignore
    public static final String RANG_ID_SQL = "rangeId";
    @Ignore
    public static final String DAY_STR_SQL = "dayStr";
    @Ignore
    public static final String STATUS_SQL = "status";
    @Ignore
    public static final String SYNSTATE_SQL = "synState";
}
