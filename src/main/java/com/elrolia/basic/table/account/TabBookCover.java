package com.elrolia.basic.table.account;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * @描述 账本封面表（服务端下发的封面图片）
 */
@Table("tab_book_cover")
public class TabBookCover implements Serializable {

    //封面id 主键
    @PrimaryKey(AssignType.BY_MYSELF)
    public String id;
    //图片地址
    public String img;
}
