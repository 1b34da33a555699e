/*
 * Maps one row of the app_car_setting table through LiteOrm; a new object starts with modifyStatus
 * true, and the two static strings give column names for queries.
 */
package com.elrolia.basic.table.appsetting;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("app_car_setting")
public class AppCarSetting implements Serializable {
    @Ignore
    public static String MODIFY_STATUS = "modifyStatus";
    @Ignore
    public static String TAB_ID = "tabId";
    /**
     * The caller must set tabId before saving, because BY_MYSELF means the ORM does not generate
     * the key.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String tabId;
    public int userId;// 分区用户ID
    public String conf;// 设置项配置
    public long modifyTime;// 修改时间
    public int needChange;// 是否需要下发
    public long updateTime;// 操作时间
    public boolean modifyStatus = true;
}
