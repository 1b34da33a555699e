/*
 * Reads and writes radio play history records through the LiteOrm taken from DBManager's single
 * instance. The query returns only records whose progress is above zero, newest update first,
 * capped at 200 rows. Writes either insert a whole record, replacing any row it collides with, or
 * patch just two columns of the row whose id matches. Callers share one RadioDao obtained through
 * getInstance.
 */
package com.elrolia.basic.dao;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.elrolia.basic.table.radio.RadioPlayHistoryBean;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioDao {
    private LiteOrm mLiteOrm;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static RadioDao instance;

    private RadioDao() {
        mLiteOrm = DBManager.getSingleInstance(Utils.getContext()).liteOrm;
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check, under the
     * class lock, stops two threads that both saw null from each building an instance.
     */
    public static RadioDao getInstance() {
        if (instance == null) {
            synchronized (RadioDao.class) {
                if (instance == null) {
                    instance = new RadioDao();
                }
            }
        }
        return instance;
    }

    /**
     * Rows with progressPercentage 0 are left out. limit(0,200) means offset 0 and at most 200
     * rows, so with 250 started records only the 200 most recently updated come back.
     */
    public List<RadioPlayHistoryBean> queryRadioPlayHistory() {
        return mLiteOrm.query(QueryBuilder
                .create(RadioPlayHistoryBean.class)
                .where("progressPercentage > 0")
                .appendOrderDescBy("updateTime").limit(0,200));
    }

    public long updateRadioPlayHistory(RadioPlayHistoryBean radioPlayHistoryBean) {
        // With the Replace conflict algorithm, a record that clashes with an existing row on a
        // unique or primary key overwrites that row instead of failing. The body is the same as
        // insertRadioPlayHistory.
        return mLiteOrm.insert(radioPlayHistoryBean, ConflictAlgorithm.Replace);
    }

    //修改发布状态和收藏状态
    public long updateRadioPlayHistory(int id, int isPublish,boolean isCollection) {
        // Only isPublish and isCollection are written. Other columns of the row matching id keep
        // their values, and the result is LiteOrm's update count.
        Map<String, Object> map = new HashMap<>();
        map.put("isPublish", isPublish);
        map.put("isCollection", isCollection);
        ColumnsValue cv = new ColumnsValue(map);
        return mLiteOrm.update(WhereBuilder.create(RadioPlayHistoryBean.class).equals("id", id), cv, ConflictAlgorithm.Replace);
    }

    //修改进度百分比
    public long updateProgressPercentage(int id, int progressPercentage,long currentDuration) {
        // Patches only progressPercentage and currentDuration on the row matching id. A value of 0
        // here drops the record from queryRadioPlayHistory.
        Map<String, Object> map = new HashMap<>();
        map.put("progressPercentage", progressPercentage);
        map.put("currentDuration", currentDuration);
        ColumnsValue cv = new ColumnsValue(map);
        return mLiteOrm.update(WhereBuilder.create(RadioPlayHistoryBean.class).equals("id", id), cv, ConflictAlgorithm.Replace);
    }


    public long insertRadioPlayHistory(RadioPlayHistoryBean radioPlayHistoryBean) {
        return mLiteOrm.insert(radioPlayHistoryBean, ConflictAlgorithm.Replace);
    }

    public long deleteRadioPlayHistory(List<RadioPlayHistoryBean> list) {
        return mLiteOrm.delete(list);
    }
}
