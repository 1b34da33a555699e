package com.elrolia.basic.utils;

import android.content.Context;

import com.elrolia.basic.api.AppSettingApi;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.appsetting.AppSettingBean;
import com.elrolia.basic.bean.appsetting.AppSettingSetBean;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.table.appsetting.AppCarSetting;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * The per-tab settings (AppCarSetting rows, one per tab id, "conf" holding the tab's JSON):
 * fetched from the server into the local table, and local changes (modifyStatus) sent back.
 */
public final class AppSettingHttpUtil {
    private AppSettingHttpUtil() {
    }

    /**
     * Request of the settings of some tabs ("" for all).
     */
    private static class TabSettingRequest extends BaseRequestBean {
        public String tabIds;

        TabSettingRequest(String tabIds) {
            this.tabIds = tabIds;
        }
    }

    /**
     * The settings of one tab from the server; the caller subscribes.
     */
    public static Flowable<AppSettingBean> getAppSettingByTabId(Context context, String tabId) {
        return HttpManager.getHttpApi(context).create(AppSettingApi.class)
                .getAppSettingsData(new TabSettingRequest(tabId).toJson());
    }

    /**
     * Fetches the settings of all tabs and stores them, when someone is signed in.
     */
    public static void getAllAppSetting(Context context) {
        // Nothing is fetched while signed out.
        if (!LoginInfo.getInstance(context).isLogin()) {
            return;
        }
        // Both the request and the storing run on the pool threads, so the table is never written
        // on the main thread.
        getAppSettingByTabId(context, "")
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .subscribe(new McSubscriber<AppSettingBean>() {
                    @Override
                    public void onNext(AppSettingBean appSettingBean) {
                        handlerAppSettingData(appSettingBean);
                    }
                });
    }

    /**
     * Stores the settings of a server answer; a tab with a local change not yet sent keeps it.
     */
    public static void handlerAppSettingData(AppSettingBean bean) {
        if (bean == null || !bean.isSuccess() || bean.getData() == null || ListUtils.isEmpty(bean.getData().getRecords())) {
            return;
        }
        List<AppCarSetting> keep = new ArrayList<>();
        for (AppCarSetting record : bean.getData().getRecords()) {
            AppCarSetting local = AppCarSettingDAO.getInstance().queryDataByTabId(record.tabId);
            // The local row is kept only when it has an unsent change (modifyStatus false) that is
            // newer than the server's. Otherwise the server copy replaces it, even an unsent
            // change that is not newer.
            if (local != null && !local.modifyStatus && local.modifyTime > record.modifyTime) {
                continue;
            }
            // true marks the row as sent, so queryDataByStatus no longer selects it.
            record.modifyStatus = true;
            keep.add(record);
        }
        if (!keep.isEmpty()) {
            AppCarSettingDAO.getInstance().insertAllAppSetting(keep);
        }
    }

    /**
     * Marks a setting as changed here, to be sent by updateSetting: modifyStatus false, the rows
     * AppCarSettingDAO.queryDataByStatus selects (a row as the server sent it is true).
     */
    public static void updateSettingState(AppCarSetting setting) {
        // Only the object is changed; the caller has to store it for updateSetting to find it.
        long now = System.currentTimeMillis();
        setting.modifyStatus = false;
        setting.modifyTime = now;
        setting.updateTime = now;
        setting.userId = ParseUtil.parseInt(LoginInfo.getInstance(Utils.getContext()).getMemberId());
    }

    /**
     * Sends the changed setting of this tab (all changed ones for "") and stores the answer.
     */
    public static void updateSetting(Context context, String tabId) {
        if (!LoginInfo.getInstance(context).isLogin()) {
            return;
        }
        List<AppCarSetting> changed = new ArrayList<>();
        List<AppCarSetting> pending = AppCarSettingDAO.getInstance().queryDataByStatus();
        if (pending != null) {
            for (AppCarSetting setting : pending) {
                // An empty tabId sends every pending row.
                if (StringUtils.isEmpty(tabId) || tabId.equals(setting.tabId)) {
                    changed.add(setting);
                }
            }
        }
        if (changed.isEmpty()) {
            return;
        }
        AppSettingSetBean request = new AppSettingSetBean();
        request.setConfs(changed);
        HttpManager.getHttpApi(context).create(AppSettingApi.class)
                .updateAllSettingData(request.toJson())
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .subscribe(new McSubscriber<AppSettingBean>() {
                    @Override
                    public void onNext(AppSettingBean appSettingBean) {
                        // The answer is stored as sent, which ends the pending state of the
                        // returned rows.
                        handlerAppSettingData(appSettingBean);
                    }
                });
    }
}
