/*
 * Stores app settings as AppCarSetting rows in a LiteOrm database, one row per tabId, and merges
 * them with lists the server returns. A lazily created singleton puts DBManager's cascade LiteOrm
 * into a static field that every query and save here uses. compareData and compareAccountData
 * match server entries to local rows by tabId and copy local values into the server objects when
 * the local modifyTime is later; modifyAccountData zeroes the time for tabId "15".
 * getCurrentSuperBellTimeBean parses the JSON conf of tabId "35", rebuilds and saves default
 * periods when needed, aligns period volumes, then picks the selected period that covers the
 * current time.
 */
package com.elrolia.basic.dao;

import android.text.TextUtils;
import android.util.Log;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.elrolia.basic.R;
import com.elrolia.basic.bean.appsetting.ChatSettingBean;
import com.elrolia.basic.bean.superbell.SettingSuperBellBean;
import com.elrolia.basic.bean.superbell.SuperBellTimeBean;
import com.elrolia.basic.bean.superbell.TempVolume;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.utils.AppSettingHttpUtil;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;
import com.elrolia.basic.utils.json.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

/**
 * 车机应用设置
 */
public class AppCarSettingDAO {
    /**
     * Static and reassigned each time the constructor runs; every method of this class reads it.
     */
    public static LiteOrm sLiteOrm;

    public static AppCarSettingDAO instance;

    private AppCarSettingDAO() {
        sLiteOrm = DBManager.getCascadeInstance(Utils.getContext()).liteOrm;
    }

    /**
     * The instance is built on the first call, and later calls return that same object.
     */
    public static AppCarSettingDAO getInstance() {
        if (instance == null) {
            instance = new AppCarSettingDAO();
        }
        return instance;
    }


    public void insertAllAppSetting(List<AppCarSetting> list) {
        sLiteOrm.save(list);
    }

    /**
     * 比较并获取最新的数据
     * 本地数据的修改时间比接口数据新时，用本地数据覆盖接口数据
     *
     * @param list 接口返回的数据
     */
    public void compareData(List<AppCarSetting> list) {
        //查询的结果本地保存的数据
        List<AppCarSetting> queryList = queryAppSettingData();
        // With no local rows there is nothing to merge, so the server list is left exactly as
        // returned.
        if (ListUtils.isEmpty(queryList)) {//当前数据库为空
            return;
        }
        if (ListUtils.isEmpty(list)) {
            return;//接口返回数据为空
        }
        int localDataSize = queryList.size();
        int interfaceSize = list.size();
        // Each local row is compared against each server entry, so a tabId that appears twice in
        // the server list gets both entries overwritten.
        for (int i = 0; i < localDataSize; i++) {
            for (int j = 0; j < interfaceSize; j++) {
                if (queryList.get(i) != null && !TextUtils.isEmpty(queryList.get(i).tabId) && list.get(j) != null && !TextUtils.isEmpty(list.get(j).tabId)) {
                    if (queryList.get(i).tabId.equals(list.get(j).tabId)) {
                        // Despite its name, this holds the local row's modifyTime.
                        long interfaceModifyTime = queryList.get(i).modifyTime;//本地数据库更新时间
                        // Strictly greater, so equal times keep the server values. Example: local
                        // 200 against server 100 gives the server entry modifyTime 200 plus the
                        // local conf, needChange and updateTime.
                        if (interfaceModifyTime > list.get(j).modifyTime) {
                            if (queryList.get(i).tabId.equals("15")) {
                                LogUtils.d("记账 本地数据:" + queryList.get(i).conf + ",记账服务器数据:" + list.get(j).conf);
                            }
                            //更新为最新的数据
                            list.get(j).modifyTime = interfaceModifyTime;
                            // Results are written into the caller's list objects only; nothing is
                            // saved to the database here.
                            list.get(j).modifyStatus = false;
                            list.get(j).conf = queryList.get(i).conf;
                            list.get(j).needChange = queryList.get(i).needChange;
                            list.get(j).updateTime = queryList.get(i).updateTime;
                        }
                    }
                }
            }
        }
    }

    /**
     * 退出登录将更新时间更新为0
     * @param list 服务器返回的数据
     */
    public void modifyAccountData(List<AppCarSetting> list){
        // A null or empty list is returned unchanged.
        if (ListUtils.isEmpty(list)) {
            return ;//接口返回数据为空
        }
        int interfaceSize = list.size();
        for (int j = 0; j < interfaceSize; j++) {
            if (list.get(j) != null && !TextUtils.isEmpty(list.get(j).tabId)) {
                if (list.get(j).tabId.equals("15")) {
                    LogUtils.d("记账服务器数据:" + list.get(j).modifyTime );
                    // Only tabId "15" entries are changed. Because the merge methods need the
                    // local time to be strictly greater, a server time of 0 loses to any local row
                    // with a positive modifyTime.
                    list.get(j).modifyTime=0;
                    LogUtils.d("退出登录把服务器下发的记账更新时间设置为0:" + list.get(j).modifyTime);
                }
            }
        }
    }


    /**
     * 登录后合并记账设置：本地记账数据的修改时间比服务器下发的新时，用本地数据覆盖服务器数据
     *
     * @param list 服务器返回的数据
     */
    public void compareAccountData(List<AppCarSetting> list) {
        //查询的结果本地保存的数据
        List<AppCarSetting> queryList = queryAppSettingData();
        if (ListUtils.isEmpty(queryList)) {//当前数据库为空
            return;
        }
        if (ListUtils.isEmpty(list)) {
            return;//接口返回数据为空
        }
        int localDataSize = queryList.size();
        int interfaceSize = list.size();
        for (int i = 0; i < localDataSize; i++) {
            for (int j = 0; j < interfaceSize; j++) {
                if (queryList.get(i) != null && !TextUtils.isEmpty(queryList.get(i).tabId) && list.get(j) != null && !TextUtils.isEmpty(list.get(j).tabId)) {
                    if (queryList.get(i).tabId.equals(list.get(j).tabId)) {
                        long interfaceModifyTime = queryList.get(i).modifyTime;//本地数据库更新时间
                        // Same time test as compareData, but only tabId "15" is merged below;
                        // other matching tabIds keep their server values.
                        if (interfaceModifyTime > list.get(j).modifyTime) {
                            //登录合并
                            if (queryList.get(i).tabId.equals("15")) {
                                LogUtils.d("登录合并 记账 本地数据:" + queryList.get(i).conf + ",记账服务器数据:" + list.get(j).conf);
                                //更新为最新的数据
                                list.get(j).modifyTime = interfaceModifyTime;
                                list.get(j).modifyStatus = false;
                                list.get(j).conf = queryList.get(i).conf;
                                list.get(j).needChange = queryList.get(i).needChange;
                                list.get(j).updateTime = queryList.get(i).updateTime;
                                // Leaves the inner loop after the first server entry that gets
                                // this local row's data, so a duplicate tabId later in the server
                                // list is not overwritten.
                                break;
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * 保存应用设置
     */
    public void insertAppSetting(AppCarSetting appCarSetting) {
        // The long that LiteOrm returns is only logged, not checked.
        long insertResult = sLiteOrm.save(appCarSetting);
        Log.i("appCarSetting", "insert" + insertResult);
    }


    /**
     * 更新应用设置
     */
    public void updateAppSetting(AppCarSetting appCarSetting) {
        long updateResult = sLiteOrm.update(appCarSetting);
        Log.i("appCarSetting", "update:" + updateResult);
    }


    /**
     * 获取应用设置 modifyStatus 的查询条件
     */
    private String getModifyStatus() {
        // Raw SQL fragment that compares the modify-status column with 0.
        return AppCarSetting.MODIFY_STATUS + " = 0";
    }

    /**
     * 通过修改状态获取数据
     */
    public List<AppCarSetting> queryDataByStatus() {
        // Returns the rows that match the modify-status condition above.
        QueryBuilder<AppCarSetting> queryBuilder = new QueryBuilder<>(AppCarSetting.class).where(getModifyStatus());
        return sLiteOrm.query(queryBuilder);
    }

    /**
     * 通过模块类型获取，没有数据时返回新建的空设置
     */
    public AppCarSetting queryDataByTabId(String tabId) {
        // The ? placeholder is bound to tabId instead of being pasted into the SQL.
        QueryBuilder<AppCarSetting> queryBuilder = new QueryBuilder<>(AppCarSetting.class).where(AppCarSetting.TAB_ID + " = ?", tabId);
        List<AppCarSetting> list = sLiteOrm.query(queryBuilder);
        // Never returns null: when no row exists, a new unsaved AppCarSetting comes back, so the
        // null checks on the results at 212 and 244 never trigger.
        if (ListUtils.isEmpty(list)) {
            list = new ArrayList<>();
            list.add(new AppCarSetting());
        }
        return list.get(0);
    }

    /**
     * 删除对应tabid 的设置
     */
    public void deleteSettingData(String tabid) {
        // The row is looked up first so that LiteOrm deletes a mapped object rather than a bare
        // id.
        AppCarSetting appCarSetting = queryDataByTabId(tabid);
        sLiteOrm.delete(appCarSetting);
        LogUtils.d("deleteSettingData", "删除 tabId:" + tabid);
    }

    //初始化记录设置
    public ChatSettingBean initChatSetting() {
        // This default is returned when the conf is empty, parses to null, or throws during
        // parsing.
        ChatSettingBean dbBean = new ChatSettingBean();
        AppCarSetting appCarSetting = AppCarSettingDAO.getInstance().queryDataByTabId("30");
        if (appCarSetting != null) {
            String conf = appCarSetting.conf;
            if (!TextUtils.isEmpty(conf)) {
                try {
                    dbBean = GsonUtils.fromJson(conf, ChatSettingBean.class);
                    if (dbBean == null) {
                        dbBean = new ChatSettingBean();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dbBean = new ChatSettingBean();
                }
            }
        }

        return dbBean;
    }

    //获取应用设置数据
    public List<AppCarSetting> queryAppSettingData() {
        // A QueryBuilder with no condition returns every settings row.
        QueryBuilder<AppCarSetting> queryBuilder = new QueryBuilder<>(AppCarSetting.class);
        return sLiteOrm.query(queryBuilder);
    }

    /**
     * 获取当前时间所在的超级大声时段
     */
    public SuperBellTimeBean getCurrentSuperBellTimeBean() {
        SuperBellTimeBean currentSuperBellTimeBean = null;

        AppCarSetting appCarSetting = queryDataByTabId("35");
        SettingSuperBellBean settingBean = null;
        // Because queryDataByTabId never returns null, only an empty conf leads to the default
        // period with volume 80 in the else branch.
        if (appCarSetting != null && !TextUtils.isEmpty(appCarSetting.conf)) {
            try {
                // Malformed JSON falls back to an empty bean instead of throwing.
                settingBean = GsonUtils.fromJson(appCarSetting.conf, SettingSuperBellBean.class);
            } catch (Exception e) {
                settingBean = new SettingSuperBellBean();
            }

            List<SuperBellTimeBean> times = settingBean.getTimes();

            // Old-format data is recognised by a period whose name contains "其他". The stored conf
            // is then reset and replaced by the three default periods.
            boolean needRemoveOldData = false;
            if (!ListUtils.isEmpty(settingBean.getTimes())) {
                for (SuperBellTimeBean time : times) {
                    if (time.getName().contains("其他")) {
                        needRemoveOldData = true;
                        break;
                    }
                }
                if (needRemoveOldData){
                    //因为新的超级大声设置只有三个时间段，我们需要把老的数据删除掉
                    settingBean = removeOldData(appCarSetting);
                    setNewTime(appCarSetting, settingBean, settingBean.getTimes());
                    times = settingBean.getTimes();
                }

                //判断每个时段的音量是否一致，如果不一致那就取其中一个不为零的数据作为一致的音量
                double havedVolume = 0;
                for (SuperBellTimeBean time : times) {
                    int indexOf = times.indexOf(time);
                    if (indexOf <= 0) {
                        continue;
                    }
                    if (time.getVolume() != times.get(indexOf - 1).getVolume()) {
                        if (time.getVolume() > 0) {
                            havedVolume = time.getVolume();
                            break;
                        } else if (times.get(indexOf - 1).getVolume() > 0) {
                            havedVolume = times.get(indexOf - 1).getVolume();
                            break;
                        }
                        break;
                    }
                }
                // Aligned volumes stay in memory; nothing is persisted here.
                if (havedVolume != 0) {
                    for (SuperBellTimeBean time : times) {
                        time.setVolume(havedVolume);
                    }
                }


            } else {
                setNewTime(appCarSetting, settingBean, settingBean.getTimes());
            }
            // Only selected periods count, and the first match in list order wins.
            for (SuperBellTimeBean tempBean : times) {
                if (tempBean.isSelect()) {
                    String time = tempBean.getName();
                    String nextDayString = Utils.getContext().getString(R.string.next_day);
                    // Drops the localized next-day marker so only "start ~ end" is left to split.
                    time = time.replace(nextDayString, "");
                    time = time.trim();
                    String[] timeSpinner = time.split("~");
                    // Zero-padded HH:mm strings sort the same way as times, so plain string
                    // comparison works.
                    String now = DateTime.now().toString("HH:mm");
                    if (timeSpinner.length == 2) {
                        String end = timeSpinner[1].trim();
                        String start = timeSpinner[0].trim();
                        // A start later than the end means the period crosses midnight. For 22:00
                        // ~ 06:00, now matches unless it falls in [06:00, 22:00), so 23:30 matches
                        // and 06:00 does not.
                        if (start.compareTo(end) > 0) {
                            if (!(now.compareTo(end) >= 0 && now.compareTo(start) < 0)) {
                                currentSuperBellTimeBean = tempBean;
                                break;
                            }
                        } else {
                            // Both ends are inclusive: 07:00 ~ 12:00 matches 12:00 but not 12:01.
                            if (now.compareTo(start) >= 0 && now.compareTo(end) <= 0) {
                                currentSuperBellTimeBean = tempBean;
                                break;
                            }
                        }
                    }

                }

            }
        } else {
            currentSuperBellTimeBean = new SuperBellTimeBean();
            currentSuperBellTimeBean.setVolume(80);

        }

        // Can be null. With the defaults, 12:30 is outside both selected periods, and the all-day
        // period is never selected.
        return currentSuperBellTimeBean;
    }

    @NotNull
    private SettingSuperBellBean removeOldData(AppCarSetting appCarSetting) {
        SettingSuperBellBean settingBean;
        settingBean = new SettingSuperBellBean();
        // Replaces the conf with an empty bean. updateSettingState runs on the row before it is
        // saved locally, then updateSetting syncs tabId "35".
        appCarSetting.conf = GsonUtils.toJson(settingBean);
        AppSettingHttpUtil.updateSettingState(appCarSetting);
        AppCarSettingDAO.getInstance().insertAppSetting(appCarSetting);
        AppSettingHttpUtil.updateSetting(Utils.getContext(), "35");
        return settingBean;
    }

    /**
     * Builds two selected periods, 07:00 ~ 12:00 and 13:00 ~ 23:00, plus an unselected all-day
     * 00:00 ~ 23:59, all at volume 80 with vibration 1. They are appended to the given list
     * without clearing it, and the result is persisted.
     */
    private void setNewTime(AppCarSetting appCarSetting, SettingSuperBellBean settingBean, List<SuperBellTimeBean> list) {
            String spinnerString = "07:00" + " ~ " + "12:00";
            String spinnerString2 = "13:00" + " ~ " + "23:00";
            String spinnerString3 = "00:00" + " ~ " + "23:59";
            TempVolume tempVolume = new TempVolume();
            tempVolume.setVolume(80);
            tempVolume.setIsVibration(1);
            SuperBellTimeBean tempBean1 = new SuperBellTimeBean();
            tempBean1.setName(spinnerString);
            tempBean1.setVolume(80);
            tempBean1.setIsVibration(1);
            tempBean1.setAllDay(false);
            tempBean1.setSelect(true);
            SuperBellTimeBean tempBean2 = new SuperBellTimeBean();
            tempBean2.setName(spinnerString2);
            tempBean2.setVolume(80);
            tempBean2.setIsVibration(1);
            tempBean2.setAllDay(false);
            tempBean2.setSelect(true);
            SuperBellTimeBean tempBean3 = new SuperBellTimeBean();
            tempBean3.setName(spinnerString3);
            tempBean3.setVolume(80);
            tempBean3.setIsVibration(1);
            tempBean3.setAllDay(true);
        tempBean3.setSelect(false);
            list.add(tempBean1);
            list.add(tempBean2);
            list.add(tempBean3);
            settingBean.setTempVolume(tempVolume);
            settingBean.setTimes(list);
            updateSuperBellSetting(appCarSetting, settingBean);

    }

    /**
     * Same save-and-sync order as removeOldData, but it stores the given bean, and a null row
     * makes it return without saving anything.
     */
    private void updateSuperBellSetting(AppCarSetting appCarSetting, SettingSuperBellBean settingBean) {
        if (appCarSetting == null) {
            return;
        }
        appCarSetting.conf = GsonUtils.toJson(settingBean);
        AppSettingHttpUtil.updateSettingState(appCarSetting);
        AppCarSettingDAO.getInstance().insertAppSetting(appCarSetting);
        AppSettingHttpUtil.updateSetting(Utils.getContext(), "35");
    }


}
