/*
 * Stores category budget records for the current member, each tied to a category client uuid and a
 * book client uuid. Queries prefix a memberId equality read from LoginInfo at call time. Most list
 * lookups return null instead of an empty list, so callers must check for null. The single
 * instance is created on the first getInstance call and shares a static LiteOrm from the cascade
 * database.
 */
package com.elrolia.basic.dao;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.table.account.TabCategoryBudget;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import java.util.ArrayList;
import java.util.List;

public class TabCategoryBudgetDao {

    /**
     * Static and assigned by the constructor when getInstance first creates the instance.
     */
    private static LiteOrm mLiteOrm;
    private static TabCategoryBudgetDao tabCategoryBudgetDao;

    private TabCategoryBudgetDao() {
        mLiteOrm = DBManager.getCascadeInstance(Utils.getContext()).liteOrm;
    }

    public static TabCategoryBudgetDao getInstance() {
        if (tabCategoryBudgetDao == null) {
            tabCategoryBudgetDao = new TabCategoryBudgetDao();
        }
        return tabCategoryBudgetDao;
    }

    //插入一条数据
    public long saveTabCategoryBudget(TabCategoryBudget tabCategoryBudget) {
        return mLiteOrm.save(tabCategoryBudget);
    }

    //插入集合
    public long saveTabCategoryBudgets(List<TabCategoryBudget> tabCategoryBudget) {
        return mLiteOrm.save(tabCategoryBudget);
    }

    //删除一条数据
    public long deleteTabCategoryBudget(TabCategoryBudget categoryBudget) {
        return mLiteOrm.delete(categoryBudget);
    }


    //获取当前会员Sql
    private String getMember() {
        // The member id is placed into the SQL as a literal on each call.
        return "memberId = " + LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }


    public TabCategoryBudget queryTabCategoryBudget(String categoryClientUuid, String bookClientUuid) {
        // Matches a category and book pair for the current member and returns only the first row,
        // or null.
        ArrayList<TabCategoryBudget> tabCategoryBudget = mLiteOrm.query(
                QueryBuilder.create(TabCategoryBudget.class)
                        .where(getMember() + " and "
                                + "categoryClientUuid = ? and "
                                + "bookClientUuid = ?", categoryClientUuid, bookClientUuid));

        if (ListUtils.isEmpty(tabCategoryBudget)) {
            return null;
        } else {
            return tabCategoryBudget.get(0);
        }
    }


    public List<TabCategoryBudget> queryTabCategoryBudgetByCategoryClientUuid(String categoryClientUuid) {
        // All of the current member's budgets for a category across every book. Returns null, not
        // an empty list, when none match.
        ArrayList<TabCategoryBudget> tabCategoryBudget = mLiteOrm.query(
                QueryBuilder.create(TabCategoryBudget.class)
                        .where(getMember() + " and "
                                + "categoryClientUuid = ?", categoryClientUuid));

        if (ListUtils.isEmpty(tabCategoryBudget)) {
            return null;
        } else {
            return tabCategoryBudget;
        }
    }

    public List<TabCategoryBudget> queryTabCategoryBudgetByCategoryClientUuid(String categoryClientUuid, String bookClientUuid) {
        // Same filter as queryTabCategoryBudget but returns every match, or null when none match.
        ArrayList<TabCategoryBudget> tabCategoryBudget = mLiteOrm.query(
                QueryBuilder.create(TabCategoryBudget.class)
                        .where(getMember() + " and "
                                + "categoryClientUuid = ? and "
                                + "bookClientUuid = ?"
                                , categoryClientUuid, bookClientUuid));

        if (ListUtils.isEmpty(tabCategoryBudget)){
            return null;
        }else {
            return tabCategoryBudget;
        }
    }


    //检索未同步数据
    public List<TabCategoryBudget> queryUnSyncCategorys() {
        // Current member's rows with synState 0, returned as LiteOrm gives them with no null
        // conversion.
        List<TabCategoryBudget> list = mLiteOrm.query(QueryBuilder.create(TabCategoryBudget.class)
                .where(getMember() + " and "
                        + getUnSync()));        //条件
        return list;
    }


    //根据账本查询金额不为零的类目预算
    public List<TabCategoryBudget> queryTabCategoryBudgetByBook(String bookClientUuid) {
        // amount is compared against string literals, so NULL and zero written as '0', '0.0' or
        // '0.00' are excluded. Rows are ordered by ascending createTime, and null is returned when
        // nothing is left.
        ArrayList<TabCategoryBudget> tabBudgets = mLiteOrm.query(QueryBuilder
                .create(TabCategoryBudget.class)
                .where(getMember() + " and amount is not null  and amount != '0' and amount != '0.00' and amount != '0.0' "
                        + " and bookClientUuid = ?", bookClientUuid).appendOrderAscBy("createTime"));
        if (ListUtils.isEmpty(tabBudgets)) {
            return null;
        } else {
            return tabBudgets;
        }
    }

    //查询未登录的类目预算数据
    public List<TabCategoryBudget> queryUnLoginCategoryBudgets() {
        // Rows with memberId 0, with no sync or amount filter.
        List<TabCategoryBudget> list = mLiteOrm.query(QueryBuilder.create(TabCategoryBudget.class)
                .where(getUnLoginMember()));         //条件

        return list;
    }

    //返回未登录状态的会员Sql
    private String getUnLoginMember() {
        return "memberId = 0";
    }

    //查询未同步状态Sql
    private String getUnSync() {
        return "synState = 0 ";

    }


}
