/*
 * Defines the LiteOrm entity for table tab_notes_record, one note row keyed by a client-generated
 * UUID string. New notes come from creatNotesBean, which stamps a fresh UUID, the logged-in member
 * id and one shared timestamp, then fills the rest with defaults through the private all-field
 * constructor. The public fields serve as LiteOrm columns and are also reachable through plain
 * getters and setters. The @Ignore string constants carry column names for building queries.
 */
package com.elrolia.basic.table.notes;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.utils.Utils;

import java.io.Serializable;
import java.util.UUID;

/**
 * @描述 记事表
 */
@Table("tab_notes_record")
public class NotesRecord implements Serializable {

    //客户端uuid 主键
    @PrimaryKey(AssignType.BY_MYSELF)
    public String clientUuid;
    //备忘录内容
    @NotNull
    public String content;
    //用户Id
    public String memberId;
    //最后修改时间
    public long lastTime;
    //同步状态
    public int synState;
    //状态
    public int status;
    //创建时间
    public long createTime;
    //内容更新时间
    public long updateTime;
    //最后一次任务更新时间
    public long lastUpdateTime;
    /**
     * Private with no getter or setter, so only the constructor writes it; STYLE_TYPE_SQL holds
     * this field's name, not that of styleType1.
     */
    @Deprecated
    private int styleType;
    /**
     * Starts at -1, here and in creatNotesBean, rather than the 0 used for styleType.
     */
    public int styleType1 = -1;
    //一条数据中包含的条数
    public int contentCount;
    //搜索用的item拼接
    public String searchContent;

    @Ignore
    public static final String CLIENT_UUID_SQL = "clientUuid";
    @Ignore
    public static final String MEMBER_ID_SQL = "memberId";
    @Ignore
    public static final String SYNSTATE_SQL = "synState";
    @Ignore
    public static final String STATUS_SQL = "status";
    @Ignore
    public static final String CREATETIME = "createTime";
    @Ignore
    public static final String UPDATETIME = "updateTime";
    @Ignore
    public static final String STYLE_TYPE_SQL = "styleType";
    @Ignore
    public static final String SEARCH_CONTENT_SQL = "searchContent";

    /**
     * Private, so code outside the class gets new instances from creatNotesBean.
     */
    private NotesRecord() {
    }

    /**
     * Takes lastUpdateTime before updateTime, unlike the field order, so the argument order in
     * creatNotesBean must match this signature.
     */
    private NotesRecord(String clientUid, String content, String memberId, long lastTime, int synState, int status,
                        long createTime, long lastUpdateTime, long updateTime, int styleType, int styleType1, int contentCount, String searchContent) {
        this.clientUuid = clientUid;
        this.content = content;
        this.memberId = memberId;
        this.lastTime = lastTime;
        this.synState = synState;
        this.status = status;
        this.createTime = createTime;
        this.lastUpdateTime = lastUpdateTime;
        this.updateTime = updateTime;
        this.styleType = styleType;
        this.styleType1 = styleType1;
        this.contentCount = contentCount;
        this.searchContent = searchContent;
    }

    /**
     * Reads the clock once so lastTime, createTime, updateTime and lastUpdateTime start equal;
     * content and searchContent start as empty strings, synState, status, styleType and
     * contentCount as 0, and styleType1 as -1.
     */
    public static NotesRecord creatNotesBean() {
        String clientUuid;
        String content = "";
        String memberId;
        long lastTime;
        int synState = 0;
        int status = 0;
        long createTime;
        long updateTime;
        long lastUpdateTime;
        int styleType = 0;
        int styleType1 = -1;
        int contentCount = 0;
        lastTime = System.currentTimeMillis();
        // A random UUID string becomes the primary key, which BY_MYSELF requires the app to
        // supply.
        clientUuid = UUID.randomUUID().toString();
        // memberId is taken from the login state at creation time; this class does not refresh it
        // later.
        memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
        createTime = lastTime;
        updateTime = lastTime;
        lastUpdateTime = lastTime;

        return new NotesRecord(clientUuid, content, memberId, lastTime, synState, status, createTime, lastUpdateTime, updateTime, styleType, styleType1, contentCount, "");
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getSynState() {
        return synState;
    }

    public void setSynState(int synState) {
        this.synState = synState;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getStyleType1() {
        return styleType1;
    }

    public void setStyleType1(int styleType1) {
        this.styleType1 = styleType1;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
