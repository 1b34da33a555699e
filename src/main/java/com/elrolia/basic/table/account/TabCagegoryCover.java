package com.elrolia.basic.table.account;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * @描述 分类图标表（服务端下发的分类图标）
 */
@Table("tab_category_cover")
public class TabCagegoryCover implements Serializable {

    //图标id 主键
    @PrimaryKey(AssignType.BY_MYSELF)
    public String id;
    //图片地址
    public String img;
    //深色图片地址
    public String imgDark;
    //收支类型 1：收入 2：支出
    public int tradeType;
}
