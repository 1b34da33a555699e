/*
 * Keeps account type records for the current member in the cascade database. Query methods build
 * their SQL by joining small fragment helpers with " and ": a member filter, status 0 for
 * undeleted rows, type other than 4, and synState 0 for unsynced rows. isThereDefaultData seeds
 * three default accounts when the member has fewer than three undeleted ones. Callers reach the
 * shared instance through getInstance.
 */
package com.elrolia.basic.dao;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.elrolia.basic.R;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.table.account.TabBankAccoutType;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import java.util.ArrayList;
import java.util.List;

public class TabBankAccoutTypeDao {

    /**
     * Static and set by the constructor, which runs on the first getInstance call.
     */
    private static LiteOrm mLiteOrm;
    private static TabBankAccoutTypeDao accountDao;

    private TabBankAccoutTypeDao() {
        mLiteOrm = DBManager.getCascadeInstance(Utils.getContext()).liteOrm;
    }

    public static TabBankAccoutTypeDao getInstance() {
        // Creates the instance on first use and returns the same one afterwards.
        if (accountDao == null) {
            accountDao = new TabBankAccoutTypeDao();
        }
        return accountDao;
    }

    //保存一条资产账户数据
    public long saveTabBankAccoutType(TabBankAccoutType tabBankAccoutType) {
        return mLiteOrm.save(tabBankAccoutType);
    }

    //保存多条资产账户数据
    public long saveTabBankAccoutTypes(List<TabBankAccoutType> tabBankAccoutType) {
        return mLiteOrm.save(tabBankAccoutType);
    }

    //删除单个记录
    public long delTabBankAccoutType(TabBankAccoutType tabBankAccoutType) {
        return mLiteOrm.delete(tabBankAccoutType);
    }

    //删除多条记录
    public long delTabBankAccoutTypes(List<TabBankAccoutType> tabBankAccoutType) {
        return mLiteOrm.delete(tabBankAccoutType);
    }

    //根据uuid查询
    public TabBankAccoutType queryTabBankAccoutType(String clientUuid) {
        // Requires the current member, the given uuid and status 0. Returns the first match or
        // null.
        ArrayList<TabBankAccoutType> tabBankAccoutType = mLiteOrm.query(
                QueryBuilder.create(TabBankAccoutType.class)
                        .where(getMember() + " and "
                                + TabBankAccoutType.SQL_CLIENT_UUID + " = ?  and " + getUnDel(), clientUuid));

        if (ListUtils.isEmpty(tabBankAccoutType)) {
            return null;
        } else {
            return tabBankAccoutType.get(0);
        }
    }

    //根据uuid查询
    public TabBankAccoutType queryTabBankAccoutType2(String clientUuid) {
        // Same as queryTabBankAccoutType but without the status test, so soft-deleted rows can be
        // returned.
        ArrayList<TabBankAccoutType> tabBankAccoutType = mLiteOrm.query(
                QueryBuilder.create(TabBankAccoutType.class)
                        .where(getMember() + " and "
                                + TabBankAccoutType.SQL_CLIENT_UUID + " = ? ", clientUuid));

        if (ListUtils.isEmpty(tabBankAccoutType)) {
            return null;
        } else {
            return tabBankAccoutType.get(0);
        }
    }

    //查询所有账户数据(未删除)
    public List<TabBankAccoutType> queryTabBankAccoutTypes() {
        // Undeleted rows for the current member, newest eventDate first.
        List<TabBankAccoutType> list = mLiteOrm.query(QueryBuilder.create(TabBankAccoutType.class)

                .where(getMember() + " and "
                        + getUnDel())
                .appendOrderDescBy("eventDate"));        //条件
        return list;
    }


    //查询’负债以外‘的账户数据  添加条目时使用
    public List<TabBankAccoutType> queryTabBankAccoutTypeNotLiabilities() {
        // Adds type != 4 to the undeleted member filter.
        List<TabBankAccoutType> list = mLiteOrm.query(QueryBuilder.create(TabBankAccoutType.class)
                .where(getMember() + " and "
                        + getUnDel() + " and "
                        + getNotLiabilities())
                .appendOrderDescBy("eventDate"));        //条件
        return list;
    }

    //根据类型查询某个类型的账户
    public List<TabBankAccoutType> queryTabBankAccoutTypes2(final int type) {
        // type goes into the SQL as an integer literal, e.g. 1 gives "type = 1". Results are
        // sorted by ascending createTime.
        List<TabBankAccoutType> list = mLiteOrm.query(QueryBuilder.create(TabBankAccoutType.class)
                .where(getMember() + " and "
                        + getUnDel() + " and "
                        + "type = " + type)
                .appendOrderAscBy("createTime"));        //条件
        return list;
    }

    //账户不足三条时写入默认账户
    public boolean isThereDefaultData() {
        boolean flag = false;

        // Counts only undeleted rows of the current member.
        List<TabBankAccoutType> list = queryTabBankAccoutTypes();

        // A null result is treated like an empty one. Example: 2 undeleted accounts set the flag;
        // 3 or more skip seeding and return false.
        if (list == null || list.size() < 3) {
            flag = true;
        }

        if (flag) {
            // Builds three records with fixed client uuids default3, default2 and default1. The
            // first two are type 1 and the last is type 0, and names come from string resources.
            // Each is saved separately.
            TabBankAccoutType tabBankAccoutType = TabBankAccoutType.creatTabBankAccoutType();
            tabBankAccoutType.clientUuid = "default3";
            tabBankAccoutType.type = 1;
            tabBankAccoutType.defaultFlag = 0;
            tabBankAccoutType.name = StringUtils.getString(R.string.account3_wechat);
            saveTabBankAccoutType(tabBankAccoutType);

            tabBankAccoutType = TabBankAccoutType.creatTabBankAccoutType();
            tabBankAccoutType.clientUuid = "default2";
            tabBankAccoutType.type = 1;
            tabBankAccoutType.defaultFlag = 0;
            tabBankAccoutType.name = StringUtils.getString(R.string.account3_alipay);
            saveTabBankAccoutType(tabBankAccoutType);

            tabBankAccoutType = TabBankAccoutType.creatTabBankAccoutType();
            tabBankAccoutType.clientUuid = "default1";
            tabBankAccoutType.type = 0;
            tabBankAccoutType.defaultFlag = 0;
            tabBankAccoutType.name = StringUtils.getString(R.string.account3_cash_balance);
            saveTabBankAccoutType(tabBankAccoutType);

        }
        return flag;
    }


    //查询未登录的账户数据
    public List<TabBankAccoutType> queryUnLoginTabBankAccoutTypes() {
        // Rows with memberId 0 of any status or sync state.
        List<TabBankAccoutType> list = mLiteOrm.query(QueryBuilder.create(TabBankAccoutType.class)
                .where(getUnLoginMember()));         //条件

        return list;
    }

    //检索所有未同步数据(已登录状态下)
    public List<TabBankAccoutType> queryUnSyncTabBankAccoutTypes() {
        // The current member's rows with synState 0. There is no status test, so rows of any
        // status are returned.
        List<TabBankAccoutType> list = mLiteOrm.query(QueryBuilder.create(TabBankAccoutType.class)
                .where(getMember() + " and "
                        + getUnSync()));        //条件
        return list;
    }

    //获取当前会员Sql
    private String getMember() {
        return "memberId = " + LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    //获取不是负债的数据 Sql
    private String getNotLiabilities() {
        // The leading and trailing spaces in these fragments are harmless once they are joined
        // with " and ".
        return " type != 4";
    }

    //未删除状态Sql
    private String getUnDel() {
        return " status = 0 ";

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
