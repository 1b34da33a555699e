/*
 * Serializable description of one tracked page: McLoggerRecord finds it by an exact equals on
 * pageName and copies its moduleID and pageID into each page-view entry it buffers.
 */
package com.elrolia.basic.logger;

import java.io.Serializable;

/**
 * 功能描述: 统计界面显示日志
 */
public class PageBean implements Serializable {
    /**
     * With the no-argument constructor, fields never set afterwards keep logger true and both ids
     * "1".
     */
    public boolean logger = true;
    public String moduleID = "1";
    public String pageID = "1";
    public String pageName;// 页面名称

    public PageBean() {
    }

    public PageBean(boolean logger, String moduleID, String pageID, String pageName) {
        this.logger = logger;
        this.moduleID = moduleID;
        this.pageID = pageID;
        this.pageName = pageName;
    }

    public boolean isLogger() {
        return logger;
    }

    public void setLogger(boolean logger) {
        this.logger = logger;
    }

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public String getPageID() {
        return pageID;
    }

    public void setPageID(String pageID) {
        this.pageID = pageID;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
