/*
 * Keeps local cycles and records in step with the server in four steps: collect what is unsynced,
 * mark the server's answer to an upload as synced, merge a download, and move data made before
 * sign-in to the member now signed in. Cycles and records are matched by clientUuid throughout,
 * and synState decides which side wins. mergeData keeps a local unsynced change that is newer than
 * the server copy, so the next getUnSyncMenstrualDatas sends it again.
 */
package com.elrolia.basic.table.menstrual.service;

import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.dao.MenstrualDao;
import com.elrolia.basic.table.menstrual.TabMenstrualRange;
import com.elrolia.basic.table.menstrual.TabMenstrualRecord;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 经期数据同步：待上传数据、上传结果回写、下载数据合并、未登录数据转到登录用户
 */
public class SyncMenstrualDataService {
    private static final String TAG = "SyncMenstrualDataService";
    private static SyncMenstrualDataService instance;
    /**
     * Taken once when the service is made and used for every query and write.
     */
    private final MenstrualDao menstrualDao = MenstrualDao.getInstance();

    private SyncMenstrualDataService() {
    }

    public static SyncMenstrualDataService getInstance() {
        if (instance == null) {
            instance = new SyncMenstrualDataService();
        }
        return instance;
    }

    /**
     * 未同步的周期（包括已删除），以及有未同步记录的周期；每个周期只带未同步的记录
     */
    public List<MenstrualData> getUnSyncMenstrualDatas() {
        List<MenstrualData> datas = new ArrayList<>();
        // Deleted cycles are included so that a deletion, which is only a status change, is
        // uploaded too.
        List<TabMenstrualRange> ranges = menstrualDao.queryAllRangeInclueDel();
        if (ListUtils.isEmpty(ranges)) {
            return datas;
        }
        for (TabMenstrualRange range : ranges) {
            List<TabMenstrualRecord> records = menstrualDao.queryAllUnSyncRecord(range.clientUuid);
            // A synced cycle goes along when it has unsynced records, so each record travels with
            // its parent; an unsynced cycle goes even with none.
            if (range.synState == 0 || !ListUtils.isEmpty(records)) {
                datas.add(new MenstrualData(range, records));
            }
        }
        return datas;
    }

    /**
     * 上传成功：服务端返回的数据标记为已同步，并记下服务端id
     */
    public void syncData(List<MenstrualData> serverDatas) {
        if (ListUtils.isEmpty(serverDatas)) {
            return;
        }
        for (MenstrualData serverData : serverDatas) {
            TabMenstrualRange serverRange = serverData.getPhysiologyRange();
            if (serverRange == null) {
                continue;
            }
            // The server copy is not stored; only the local row gets the server id and synState 1,
            // so local fields stay as they are.
            TabMenstrualRange range = menstrualDao.queryRangeByClientUuid(serverRange.clientUuid);
            if (range != null) {
                range.id = serverRange.id;
                range.synState = 1;
                menstrualDao.updateMenstrualRange(range);
            }
            if (!ListUtils.isEmpty(serverData.getPhysiologyRecordList())) {
                // Records are marked and written as the server sent them, without a local lookup.
                for (TabMenstrualRecord record : serverData.getPhysiologyRecordList()) {
                    record.synState = 1;
                }
                menstrualDao.updateMenstrualRecords(serverData.getPhysiologyRecordList());
            }
        }
    }

    /**
     * 下载结束：服务端较新的周期和记录写入本地；本地未同步且较新的数据保留，之后再上传
     */
    public void mergeData(List<MenstrualData> serverDatas) {
        if (ListUtils.isEmpty(serverDatas)) {
            return;
        }
        // Downloaded rows take the signed-in member's id, whatever memberId the server sent.
        String memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
        List<TabMenstrualRange> ranges = new ArrayList<>();
        List<TabMenstrualRecord> records = new ArrayList<>();
        for (MenstrualData serverData : serverDatas) {
            TabMenstrualRange serverRange = serverData.getPhysiologyRange();
            if (serverRange == null) {
                continue;
            }
            TabMenstrualRange range = menstrualDao.queryRangeByClientUuid(serverRange.clientUuid);
            // The server copy wins when there is no local row, when the local row is already
            // synced, or when the server is at least as new. Example: local unsynced at updateTime
            // 200 and server at 150 keeps the local row, while server at 200 replaces it.
            if (range == null || range.synState == 1 || serverRange.updateTime >= range.updateTime) {
                serverRange.memberId = memberId;
                serverRange.synState = 1;
                ranges.add(serverRange);
            }
            if (!ListUtils.isEmpty(serverData.getPhysiologyRecordList())) {
                for (TabMenstrualRecord serverRecord : serverData.getPhysiologyRecordList()) {
                    TabMenstrualRecord record = menstrualDao.queryRecordByClientUuid(serverRecord.clientUuid);
                    // Each record is judged on its own with the same rule, so a record can be
                    // replaced even when its cycle was kept.
                    if (record == null || record.synState == 1 || serverRecord.updateTime >= record.updateTime) {
                        serverRecord.memberId = memberId;
                        serverRecord.synState = 1;
                        records.add(serverRecord);
                    }
                }
            }
        }
        // Both saves run inside this log call, so removing or moving the log line also drops the
        // writes.
        LogUtils.i(TAG, "合并周期 " + menstrualDao.saveMenstrualRanges(ranges) + " 条，记录 " + menstrualDao.saveRecords(records) + " 条");
    }

    /**
     * 未登录时记录的周期和记录转到当前登录用户，标记为待上传
     */
    public void unLoginToLoginDataSet() {
        String memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
        // Only cycles found as signed-out ones are moved; records move only through their cycle.
        List<TabMenstrualRange> ranges = menstrualDao.queryAllUnLoginRange();
        if (ListUtils.isEmpty(ranges)) {
            return;
        }
        List<TabMenstrualRecord> records = new ArrayList<>();
        for (TabMenstrualRange range : ranges) {
            range.memberId = memberId;
            range.synState = 0;
            // Records are found by the cycle's clientUuid, which does not change when memberId
            // does.
            List<TabMenstrualRecord> rangeRecords = menstrualDao.queryRecordsByRangeId(range.clientUuid);
            if (!ListUtils.isEmpty(rangeRecords)) {
                for (TabMenstrualRecord record : rangeRecords) {
                    record.memberId = memberId;
                    record.synState = 0;
                }
                records.addAll(rangeRecords);
            }
        }
        // Cycles and records are written in two batches after the loop; with no records the second
        // call gets an empty list.
        menstrualDao.updateMenstrualRanges(ranges);
        menstrualDao.updateMenstrualRecords(records);
    }
}
