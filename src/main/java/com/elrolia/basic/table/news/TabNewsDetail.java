/*
 * LiteOrm entity for table tb_news_detail, one notice detail keyed by detailId, with a parent
 * notice id, a JSON body, a time and a read status.
 */
package com.elrolia.basic.table.news;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * @描述 消息内容详情
 */
@Table("tb_news_detail")
public class TabNewsDetail implements Serializable {
    /**
     * BY_MYSELF means the app, not the database, supplies detailId before saving.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public long detailId; //详情Id

    public int parentId; //通知消息Id

    public int responseDataType;

    public long noticeTime;

    public String detailJson;

    @Column("readStatus")
    @Default("0")
    public int readStatus;

}
