/*
 * Saves and looks up account book covers and category icons through one LiteOrm instance. A lazily
 * created singleton takes the cascade database from DBManager on first use. Single-row queries
 * return the first match, or null when nothing matches, and list queries return every matching
 * row.
 */
package com.elrolia.basic.dao;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.elrolia.basic.table.account.TabBookCover;
import com.elrolia.basic.table.account.TabCagegoryCover;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 记账资源（账本封面、分类图标）数据库操作；资源不分用户
 */
public class AccountResouceDao {
    /**
     * Static, but set only in the private constructor, so it holds a value once getInstance has
     * run.
     */
    private static LiteOrm mLiteOrm;
    private static AccountResouceDao accountResouceDao;

    private AccountResouceDao() {
        mLiteOrm = DBManager.getCascadeInstance(Utils.getContext()).liteOrm;
    }

    /**
     * Created on the first call and reused by every later one.
     */
    public static AccountResouceDao getInstance() {
        if (accountResouceDao == null) {
            accountResouceDao = new AccountResouceDao();
        }
        return accountResouceDao;
    }

    //--------------------------账本封面------------------------------------------------

    public long saveBookCovers(List<TabBookCover> covers) {
        return mLiteOrm.save(covers);
    }

    /**
     * 根据封面id获取账本封面
     */
    public TabBookCover queryBookCover(String id) {
        // If several rows share the id, only the first one returned is used; an empty result gives
        // null.
        ArrayList<TabBookCover> arrays = mLiteOrm.query(new QueryBuilder<>(TabBookCover.class).where("id = ?", id));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * 根据图片地址获取账本封面
     */
    public TabBookCover queryBookCoverByPath(String img) {
        ArrayList<TabBookCover> arrays = mLiteOrm.query(new QueryBuilder<>(TabBookCover.class).where("img = ?", img));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    public List<TabBookCover> queryAllBookCover() {
        // No filter, so every stored cover is returned.
        return mLiteOrm.query(new QueryBuilder<>(TabBookCover.class));
    }

    //--------------------------分类图标------------------------------------------------

    public long saveCategoryCovers(List<TabCagegoryCover> covers) {
        return mLiteOrm.save(covers);
    }

    /**
     * 根据图标id获取分类图标
     */
    public TabCagegoryCover queryCategoryCover(String id) {
        ArrayList<TabCagegoryCover> arrays = mLiteOrm.query(new QueryBuilder<>(TabCagegoryCover.class).where("id = ?", id));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * 根据图片地址和收支类型获取分类图标
     */
    public TabCagegoryCover queryCategoryCoverByPath(String img, int tradeType) {
        // Both the image path and the trade type must match, so an image stored under two trade
        // types is looked up separately for each.
        ArrayList<TabCagegoryCover> arrays = mLiteOrm.query(new QueryBuilder<>(TabCagegoryCover.class).where("img = ? and tradeType = ?", img, tradeType));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * 获取某收支类型的分类图标，0 为全部
     */
    public List<TabCagegoryCover> queryAllCategoryCover(int tradeType) {
        // 0 skips the filter and returns icons of every trade type; any other value returns only
        // rows with that trade type.
        if (tradeType == 0) {
            return mLiteOrm.query(new QueryBuilder<>(TabCagegoryCover.class));
        }
        return mLiteOrm.query(new QueryBuilder<>(TabCagegoryCover.class).where("tradeType = ?", tradeType));
    }
}
