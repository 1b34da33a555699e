/*
 * Merges menstrual data after login: it moves data recorded while logged out into the logged-in
 * account, then starts a download. A single shared instance holds an AtomicBoolean that makes a
 * second call return early while a merge is in progress, and isMegerLoginData exposes that flag to
 * other callers.
 */
package com.elrolia.basic;

import com.elrolia.basic.data.DownLoadMenstrualData;
import com.elrolia.basic.table.menstrual.service.SyncMenstrualDataService;
import com.elrolia.basic.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoginSyncMenstrualData {

    private static String TAG = "LoginSyncMenstrualData";

    private static LoginSyncMenstrualData instance;

    private LoginSyncMenstrualData() {
    }

    public static LoginSyncMenstrualData getInstance() {
        if (null == instance) {
            instance = new LoginSyncMenstrualData();
        }
        return instance;
    }

    /**
     * 是否开始合并登录
     */
    private AtomicBoolean isMegerLoginData = new AtomicBoolean(false);

    /**
     * 开始合并登录操作
     */
    public void startMegerLogin(boolean isFromTimeTask) {
        // 1、判断是否开启过合子操作
        if (isMegerLoginData.get()) {
            LogUtils.i(TAG, "正在合并本地数据到现登录帐号");
            return;
        }
        LogUtils.i("LoginSyncMenstrualData", "用户没有使用过开始合并本地数据去当前登录帐户");
        // The flag is set before the two calls and cleared as soon as they return; the merge call
        // is always made before the download call.
        isMegerLoginData.set(true);
        SyncMenstrualDataService.getInstance().unLoginToLoginDataSet();
        DownLoadMenstrualData.getInstance().startDownLoad();
       isMegerLoginData.set(false);
    }


    public boolean isMegerLoginData() {
        return isMegerLoginData.get();
    }
}
