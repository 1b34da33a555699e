package com.elrolia.basic.table.radio;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * @描述 电台播放历史：每个节目一行，以节目id为主键
 */
@Table("radio_play_history")
public class RadioPlayHistoryBean implements Serializable {

    //节目id 主键
    @PrimaryKey(AssignType.BY_MYSELF)
    public int id;
    //发布状态
    public int isPublish;
    //是否收藏
    public boolean isCollection;
    //播放进度百分比
    public int progressPercentage;
    //当前播放位置（毫秒）
    public long currentDuration;
    //最后播放时间
    public long updateTime;
}
