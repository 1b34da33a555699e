/*
 * Serializable holder for one page's lock state. It records the activity name, page id, package
 * name, tab id and a lock flag, and each value is read and written through a plain getter and
 * setter pair.
 */
package com.elrolia.basic.bean.lock;

import java.io.Serializable;

public class LockPage implements Serializable {

    private String activityName;
    private int pageId;
    private boolean isLock;
    private String packageName;
    private int tabId;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public boolean isLock() {
        return isLock;
    }

    /**
     * The getter isLock() and the setter setLock form a JavaBeans boolean property named lock,
     * even though the field itself is called isLock.
     */
    public void setLock(boolean lock) {
        isLock = lock;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }
}
