/*
 * Describes one notice setting entry shown by RemindSetAdapter, adding a sort order, tab id, name,
 * introduction and status to BaseResultBean. The adapter reads name for both the label and the
 * icon lookup, and noticeStatusDesc for the status text.
 */
package cn.mc.module.personal.beans;

import android.os.Parcel;

import com.elrolia.basic.base.BaseResultBean;

public class ListNoticeBean extends BaseResultBean {

    private int sort;
    private int tabId;
    private String name;
    private String introduce;
    /**
     * An integer status kept beside its text form, noticeStatusDesc. The two are set
     * independently, and nothing here keeps them in step.
     */
    private int noticeStatus;
    private String noticeStatusDesc;

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getNoticeStatusDesc() {
        return noticeStatusDesc;
    }

    public void setNoticeStatusDesc(String noticeStatusDesc) {
        this.noticeStatusDesc = noticeStatusDesc;
    }

    /**
     * Both constructors only forward their arguments to BaseResultBean.
     */
    public ListNoticeBean(int code, String message) {
        super(code, message);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    protected ListNoticeBean(Parcel in) {
        super(in);
    }


}
