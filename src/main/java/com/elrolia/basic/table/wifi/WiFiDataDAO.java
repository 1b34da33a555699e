/*
 * Reads and writes wifi rows through a cascade LiteOrm instance taken from DBManager and kept in
 * the static sLiteOrm field by the singleton's constructor. Most queries are limited to the member
 * id that LoginInfo reports at call time. Deletion can be logical, setting status to 1, or
 * physical. synState 0 marks a row that still needs syncing, and queryAllUnSyncData collects those
 * rows. Creating, editing and marking deleted each post a WifiLocationEditChange event and start
 * SyncWiFiLocationData, but only after a write that changed at least one row. The event codes are
 * 0 for create, 1 for edit and 3 for delete.
 */
package com.elrolia.basic.table.wifi;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.data.SyncWiFiLocationData;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * wifi信息操作类
 */
public class WiFiDataDAO {

  public static WiFiDataDAO instance;

  public static LiteOrm sLiteOrm;

  private WiFiDataDAO() {
    sLiteOrm = DBManager.getCascadeInstance(Utils.getContext()).liteOrm;
  }

  public static WiFiDataDAO getInstance() {
    if (instance == null) {
      instance = new WiFiDataDAO();
    }
    return instance;
  }

  /**
   * Hands the whole list to LiteOrm save in one call, with no member filtering or event.
   */
  public void insertAllWifi(List<WiFiDataTable> dataTableList) {
    sLiteOrm.save(dataTableList);
  }

  /**
   * Returns rows of the given type for the current member, newest createTime first.
   */
  public List<WiFiDataTable> queryDataByType(int type) {
    String memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();

    return sLiteOrm.query(
        new QueryBuilder<WiFiDataTable>(WiFiDataTable.class)
            .where(WiFiDataTable.TYPE + " = ?", type)
            .whereAnd(WiFiDataTable.MEMBER_ID_SQL + " = ?", memberId)
            .appendOrderDescBy(WiFiDataTable.CREATE_TIME));
  }

  /**
   * Returns only rows whose type is 1 or 2 for the current member, newest createTime first.
   */
  public List<WiFiDataTable> queryData() {
    String memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    return sLiteOrm.query(
        new QueryBuilder<WiFiDataTable>(WiFiDataTable.class)
            .whereIn(WiFiDataTable.TYPE, 1, 2)
            .whereAnd(WiFiDataTable.MEMBER_ID_SQL + " = ?", memberId)
            .appendOrderDescBy(WiFiDataTable.CREATE_TIME));

  }

  /**
   * 登录用户 获取未登录时候本地操作数据
   * 当有服务端数据以外时
   *
   * @param memberId
   */
  public long mergeLocalData(@NonNull String memberId) {
    // Member id "0" owns rows created while logged out. For any other id, rows with memberId 0 and
    // status 0 are moved to that member, so logically deleted rows are left behind. Their synState
    // is reset to 0 so the next sync uploads them. For example, logging in as "42" turns each such
    // row into memberId "42" with synState 0. The method returns the number of rows updated, and 0
    // for "0".
    if (!"0".equals(memberId)) {
      ArrayList<WiFiDataTable> dataTables = sLiteOrm
          .query(QueryBuilder.create(WiFiDataTable.class).where(WiFiDataTable.MEMBER_ID_SQL + " = 0 and "
              + WiFiDataTable.STATUS_SQL + " = 0 "));
      for (WiFiDataTable dataTable : dataTables) {
        dataTable.setSynState(0);
        dataTable.setMemberId(memberId);
      }
      return updateDatas(dataTables);
    }
    return 0;
  }

  /**
   * An empty list returns 0 without touching the database; otherwise it returns LiteOrm's count of
   * updated rows.
   */
  public long updateDatas(List<WiFiDataTable> dataTables) {
    if (ListUtils.isEmpty(dataTables))
      return 0;
    return (long) sLiteOrm.update(dataTables);
  }

  /**
   * An empty clientUuid returns null without querying. If several rows match, the first row
   * returned by the query is used.
   */
  public WiFiDataTable queryDataByClientUuid(String clientUuid) {
    if (TextUtils.isEmpty(clientUuid))
      return null;
    ArrayList<WiFiDataTable> list = sLiteOrm.query(
        QueryBuilder
            .create(WiFiDataTable.class)
            .whereEquals(WiFiDataTable.CLIENT_UUID, clientUuid));
    if (ListUtils.isEmpty(list)) {
      LogUtils.e("没有查询到数据 wifi 数据=====");
      return null;
    } else {
      return list.get(0);
    }

  }

  /**
   * 删除数据
   *
   * @param clientUuid
   * @return
   */
  public long deleteDataByClientUuid(String clientUuid) {
    // Physically removes the row; returns -1 when no row has this clientUuid.
    WiFiDataTable dataTable = queryDataByClientUuid(clientUuid);
    if (dataTable == null) {
      LogUtils.e("没有查询到数据 wifi 数据，无法删除");
      return -1;
    }
    return sLiteOrm.delete(dataTable);
  }

  /**
   * 标记状态为删除
   *
   * @param clientUuid
   */
  public long markDataDeletedStatus(String clientUuid) {
    // Soft delete: status 1 hides the row from merging, and synState 0 queues the deletion for
    // upload. Returns -1 when the row is missing.
    WiFiDataTable dataTable = queryDataByClientUuid(clientUuid);
    if (dataTable == null) {
      return -1;
    }
    dataTable.setStatus(1);
    dataTable.setSynState(0);
    int update = sLiteOrm.update(dataTable);
    if (update > 0) {
      EventBus.getDefault().post(new RxEvent.WifiLocationEditChange(dataTable.getClientUuid()
          , 3));
      SyncWiFiLocationData.getInstance().startSync();
    }
    return update;
  }

  /**
   * Updates with the Replace conflict algorithm and logs whether any row changed.
   */
  public long updateData(WiFiDataTable dataTable) {
    int update = sLiteOrm.update(dataTable, ConflictAlgorithm.Replace);
    LogUtils.e(update > 0 ? "更新成功===" : "更新失败===");
    return update;
  }

  public long insertData(WiFiDataTable dataTable) {
    return sLiteOrm.insert(dataTable);
  }

  /**
   * Returns the table's clientUuid whether or not the insert succeeded, so callers cannot detect a
   * failed insert from the result. The create event and the sync start only follow a positive
   * insert result.
   */
  public String createWifi(WiFiDataTable table) {
    long result = insertData(table);
    if (result > 0) {
      EventBus.getDefault().post(new RxEvent.WifiLocationEditChange(table.getClientUuid()
          , 0));
      SyncWiFiLocationData.getInstance().startSync();
    }
    return table.getClientUuid();
  }


  /**
   * Like createWifi but for updates: the edit event and the sync start fire only when updateData
   * reports a changed row.
   */
  public String editWifi(WiFiDataTable table) {
    long result = updateData(table);
    if (result > 0) {
      EventBus.getDefault().post(new RxEvent.WifiLocationEditChange(table.getClientUuid()
          , 1));
      SyncWiFiLocationData.getInstance().startSync();
    }
    return table.getClientUuid();
  }

  /**
   * 查询所有未同步的 数据
   */
  public List<WiFiDataTable> queryAllUnSyncData() {
    // Selects the current member's rows with synState 0 and does not filter on status, so
    // soft-deleted rows are included and their deletion reaches the sync.
    String memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    StringBuilder queryBuilder = new StringBuilder();
    queryBuilder.append(WiFiDataTable.MEMBER_ID_SQL + " = ?").append(" and ")
        .append(WiFiDataTable.SYN_STATE + " = 0 ");
    return sLiteOrm.query(QueryBuilder.create(WiFiDataTable.class).where(queryBuilder.toString(), memberId));

  }

}
