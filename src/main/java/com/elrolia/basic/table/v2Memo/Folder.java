/*
 * Stores one memo folder as a row of memo_folder, and Gson also fills it from JSON. Its local
 * identity is the auto-increment clientId, while serviceId, clientUuid and memberId link it to the
 * server and the account. The fields status, updateState and synState record deletion, renaming
 * and sync progress. The nested SynState and Status classes name the codes used by synState and
 * status. Setters return the same Folder, so fields can be filled in one chain, while isSelected
 * is screen state only.
 */
package com.elrolia.basic.table.v2Memo;

import com.google.gson.annotations.SerializedName;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("memo_folder")
public class Folder implements Serializable {

    /**
     * The database assigns this on insert, so it is 0 on a Folder not yet stored.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int clientId;

    /**
     * The JSON key serviceId is read into this field.
     */
    @SerializedName("serviceId")
    public int serviceId;

    /**
     * The column is declared NOT NULL, so the database does not accept a Folder without memberId.
     */
    @NotNull
    public String memberId;

    /**
     * 每条数据的创建时间
     */
    public long createTime;


    /**
     * 最后的更新时间
     */
    public long lastTime;


    /**
     * 更新时间
     */
    public long updateTime;


    /**
     * 文件夹状态  0=未删除   1=已删除
     */
    public int status;


    /**
     * 0无修改   1  修改了名字
     */
    public int updateState;

    public String clientUuid;

    public String name;


    /**
     * 状态 0未同步  1已同步
     */
    public int synState;

    public int getSynState() {
        return synState;
    }

    /**
     * 里面的笔记数量
     */
    public int number;

    public int sort;

    @Ignore
    public boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public Folder setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public int getClientId() {
        return clientId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getMemberId() {
        return memberId;
    }

    public long getCreateTime() {
        return createTime;
    }


    public int getStatus() {
        return status;
    }

    public int getUpdateState() {
        return updateState;
    }

    public String getClientUuid() {
        return clientUuid;
    }


    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }


    public int getSort() {
        return sort;
    }


    public long getLastTime() {
        return lastTime;
    }

    public Folder setClientId(int clientId) {
        this.clientId = clientId;
        return this;
    }

    public Folder setServiceId(int serviceId) {
        this.serviceId = serviceId;
        return this;
    }

    public Folder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public Folder setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public Folder setStatus(int status) {
        this.status = status;
        return this;
    }

    public Folder setUpdateState(int updateState) {
        this.updateState = updateState;
        return this;
    }

    public Folder setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
        return this;
    }

    public Folder setName(String name) {
        this.name = name;
        return this;
    }

    public Folder setNumber(int number) {
        this.number = number;
        return this;
    }

    public Folder setSynState(int synState) {
        this.synState = synState;
        return this;
    }

    public Folder setSort(int sort) {
        this.sort = sort;
        return this;
    }


    public Folder setLastTime(long lastTime) {
        this.lastTime = lastTime;
        return this;
    }

    /**
     * Named values for synState, matching the 0/1 meaning in its field note.
     */
    public static class SynState {
        public static final int UNSYNC = 0;
        public static final int SYNC = 1;
    }

    /**
     * Named values for status: NORMAL is 0 and DELETE is 1, so a deleted folder can remain as a
     * row flagged 1.
     */
    public static class Status {
        public static final int NORMAL = 0;
        public static final int DELETE = 1;
    }
}
