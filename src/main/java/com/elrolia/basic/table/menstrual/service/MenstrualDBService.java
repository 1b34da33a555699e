/*
 * Reads the cycles from the DAO and pairs each with its day records, for display or export. The
 * two public methods differ only in the cycle query, with or without deleted cycles, and share
 * withRecords, which makes one more DAO query per cycle.
 */
package com.elrolia.basic.table.menstrual.service;

import com.elrolia.basic.dao.MenstrualDao;
import com.elrolia.basic.table.menstrual.TabMenstrualRange;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 当前用户的经期数据：周期连同它的记录
 */
public class MenstrualDBService {
    private static MenstrualDBService instance;

    private MenstrualDBService() {
    }

    /**
     * Made on first use; the class keeps no state beyond this instance.
     */
    public static MenstrualDBService getInstance() {
        if (instance == null) {
            instance = new MenstrualDBService();
        }
        return instance;
    }

    /**
     * 未删除的周期，按开始时间升序
     */
    public List<MenstrualData> getAllMenstrualData() {
        return withRecords(MenstrualDao.getInstance().queryAllRange());
    }

    /**
     * 全部周期（包括已删除），按开始时间升序
     */
    public List<MenstrualData> getAllMenstrualDataInclueDel() {
        return withRecords(MenstrualDao.getInstance().queryAllRangeInclueDel());
    }

    private List<MenstrualData> withRecords(List<TabMenstrualRange> ranges) {
        List<MenstrualData> datas = new ArrayList<>();
        // A null result from the DAO gives an empty list, so callers never get null.
        if (ranges == null) {
            return datas;
        }
        for (TabMenstrualRange range : ranges) {
            // Records are looked up by the cycle's clientUuid, one query per cycle, and kept in
            // the order the DAO returns the cycles.
            datas.add(new MenstrualData(range, MenstrualDao.getInstance().queryRecordsByRangeId(range.clientUuid)));
        }
        return datas;
    }
}
