package com.elrolia.basic.table.account;

import java.math.BigDecimal;

/**
 * @描述 统计参数：一条账单的变化要记到日、月、分类统计中的内容
 */
public class StatisticeHelper {
    //金额变化（绝对值）
    public BigDecimal amountDiff;
    //true 加上 amountDiff，false 减去
    public boolean isAdd;
    //分类统计中 true 加上 categoryAmount，false 减去
    public boolean isCategoryAdd;
    //分类统计变化的金额
    public BigDecimal categoryAmount;
    //账单时间
    public long eventDate;
    //收支类型 1：收入 2：支出
    public int tradeType;
    //分类uuid
    public String categoryId;
    //修改前的分类uuid
    public String oldCategoryId;
    //账本uuid
    public String bookId;
    //是否删除账单
    public boolean isDataDel;
}
