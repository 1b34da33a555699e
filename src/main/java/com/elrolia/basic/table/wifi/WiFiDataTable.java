/*
 * Maps one wifi entry to a row of the LiteOrm table "wifi_data_table", with private fields exposed
 * through plain getters and setters. The static String constants are column names that WiFiDataDAO
 * puts into its query strings. status and synState carry the soft-delete and pending-sync flags
 * that the DAO sets and filters on. The primary key is the auto-increment clientId, not the
 * separate id field; rows are looked up by clientUuid.
 */
package com.elrolia.basic.table.wifi;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * wifi 存储数据库model
 */
@Table("wifi_data_table")
public class WiFiDataTable implements Serializable {
  /**
   * Each constant's value matches the name of a field below and is used as a column name in
   * WiFiDataDAO queries, so renaming a field requires changing the matching constant too.
   */
  @Ignore
  public final static String CLIENT_UUID = "clientUuid";
  @Ignore
  public final static String CREATE_TIME = "createTime";
  @Ignore
  public final static String UPDATE_TIME = "updateTime";
  @Ignore
  public final static String LAST_TIME = "lastTime";
  @Ignore
  public final static String SYN_STATE = "synState";
  @Ignore
  public final static String MEMBER_ID_SQL = "memberId";
  /**
   * Kept as a String; "0" marks rows created while no member was logged in, which mergeLocalData
   * later reassigns.
   */
  private String memberId;
  private String searchContent;
  private String clientUuid;
  private String wifiClientUuid;
  private String extraContent;
  /**
   * WiFiDataDAO writes 1 here on logical deletion, and mergeLocalData only picks up rows with 0.
   */
  private int status;//逻辑删除
  private long createTime;
  private long updateTime;
  private long lastTime;
  /**
   * WiFiDataDAO sets 0 whenever a row still needs uploading, and queryAllUnSyncData selects rows
   * with 0.
   */
  private int synState;//同步状态
  /**
   * Auto-increment primary key assigned on insert, independent of id and clientUuid.
   */
  @PrimaryKey(AssignType.AUTO_INCREMENT)
  private int clientId;
  @Ignore
  public static final String STATUS_SQL = "status";
  //每日强制响铃时间
  private long strikeTime;
  private String wifiName;

  /**
   * A plain persisted long, not the primary key.
   */
  private long id;
  private String contentJson;
  private int per;
  private int enable;
  /**
   * queryData returns only types 1 and 2, and queryDataByType filters on an exact value.
   */
  private int type;
  private String ring;
  private long volume;
  @Ignore
  public static final String SEARCH_CONTENT_SQL = "searchContent";
  @Ignore
  public static final String TYPE = "type";



  public boolean isSuperBell() {
    return superBell;
  }

  public void setSuperBell(boolean superBell) {
    this.superBell = superBell;
  }

  private boolean superBell;

  public String getWifiName() {
    return wifiName;
  }

  public void setWifiName(String wifiName) {
    this.wifiName = wifiName;
  }

  public int getSynState() {
    return synState;
  }

  public void setSynState(int synState) {
    this.synState = synState;
  }

  public String getMemberId() {
    return memberId;
  }

  public void setMemberId(String memberId) {
    this.memberId = memberId;
  }

  public long getLastTime() {
    return lastTime;
  }

  public void setLastTime(long lastTime) {
    this.lastTime = lastTime;
  }

  public String getClientUuid() {
    return clientUuid;
  }

  public void setClientUuid(String clientUuid) {
    this.clientUuid = clientUuid;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getWifiClientUuid() {
    return wifiClientUuid;
  }

  public void setWifiClientUuid(String wifiClientUuid) {
    this.wifiClientUuid = wifiClientUuid;
  }

  public long getCreateTime() {
    return createTime;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public long getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(long updateTime) {
    this.updateTime = updateTime;
  }

  public long getStrikeTime() {
    return strikeTime;
  }

  public void setStrikeTime(long strikeTime) {
    this.strikeTime = strikeTime;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getContentJson() {
    return contentJson;
  }

  public void setContentJson(String contentJson) {
    this.contentJson = contentJson;
  }

  public int getPer() {
    return per;
  }

  public void setPer(int per) {
    this.per = per;
  }

  public int getEnable() {
    return enable;
  }

  public void setEnable(int enable) {
    this.enable = enable;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getRing() {
    return ring;
  }

  public void setRing(String ring) {
    this.ring = ring;
  }

  public String getSearchContent() {
    return searchContent;
  }

  public void setSearchContent(String searchContent) {
    this.searchContent = searchContent;
  }

  public String getExtraContent() {
    return extraContent;
  }

  public void setExtraContent(String extraContent) {
    this.extraContent = extraContent;
  }

  public long getVolume() {
    return volume;
  }

  public void setVolume(long volume) {
    this.volume = volume;
  }
}
