/*
 * Holds one user-behaviour log entry, and the constructor used decides its logType. A launch entry
 * carries a launch time and a start type. A browse entry carries enter and leave times plus module
 * and menu ids. A click entry also carries a type or an ad name. Fields are public and can be set
 * directly or through the accessors, so a bean built with the no-argument constructor has a null
 * logType until one is assigned. Entries are Serializable and are collected into the list carried
 * by BaseLogger.
 */
package com.elrolia.basic.logger.request;

import com.elrolia.basic.constants.PublicConstants;

import java.io.Serializable;
import java.util.Objects;

public class LoggerBean implements Serializable {

    //启动页数据
    public String launchTime;

    public LoggerBean() {
    }

    /**
     * Launch entry: only launchTime, starttype and logType are set, so the browse and click fields
     * stay null.
     */
    public LoggerBean(String launchTime, String starttype) {
        this.launchTime = launchTime;
        this.logType = PublicConstants.LOGGER_LAUNCHER;
        this.starttype = starttype;
    }

    //日志类型
    public String logType;

    //启动方式
    public String starttype;

    //模块名
    public String moduleID;

    //当前操作的模块名称
    public String content;

    /**
     * Browse entry: records when the module identified by moduleID and menuid was entered and
     * left; type and content stay null.
     */
    public LoggerBean(String leaveTime, String moduleID, String menuid, String enterTime) {
        this.logType = PublicConstants.LOGGER_BROWSE;
        this.leaveTime = leaveTime;
        this.menuid = menuid;
        this.moduleID = moduleID;
        this.enterTime = enterTime;
    }

    /**
     * Click entry; the type argument is stored in the type field.
     */
    public LoggerBean(String leaveTime, String moduleID, String menuid, String enterTime, String type) {
        this.logType = PublicConstants.LOGGER_CLICK;
        this.type = type;
        this.leaveTime = leaveTime;
        this.menuid = menuid;
        this.moduleID = moduleID;
        this.enterTime = enterTime;
    }

    /**
     * Click entry that stores adName in content; only the fields assigned below are set, and
     * everything else stays null.
     */
    public LoggerBean(String leaveTime, String moduleID, String menuid, String enterTime, String type, String adName) {
        this.logType = PublicConstants.LOGGER_CLICK;
        this.leaveTime = leaveTime;
        this.menuid = menuid;
        this.moduleID = moduleID;
        this.enterTime = enterTime;
        this.content = adName;
    }

    //离开时间
    public String leaveTime;
    //功能模块id
    public String menuid;
    //进入时间
    public String enterTime;

    //用户行为日志部分数据 开始
    public String type;
    public String adName;
    //用户行为日志部分数据 结束

    public String getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(String launchTime) {
        this.launchTime = launchTime;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getStarttype() {
        return starttype;
    }

    public void setStarttype(String starttype) {
        this.starttype = starttype;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getMenuid() {
        return menuid;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    /**
     * Two entries are equal when launchTime, logType, starttype, leaveTime, menuid, moduleID and
     * enterTime all match, with null matching null. Content, type and adName are not compared, so
     * two click entries that differ only in those are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LoggerBean that = (LoggerBean) o;
        return Objects.equals(launchTime, that.launchTime) &&
                Objects.equals(logType, that.logType) &&
                Objects.equals(starttype, that.starttype) &&
                Objects.equals(leaveTime, that.leaveTime) &&
                Objects.equals(menuid, that.menuid) &&
                Objects.equals(moduleID, that.moduleID) &&
                Objects.equals(enterTime, that.enterTime);
    }

    /**
     * Hashes the same seven fields that equals compares, so entries that are equal always produce
     * the same hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(launchTime, logType, starttype, leaveTime, menuid,moduleID, enterTime);
    }
}
