/*
 * Syncs lock and function settings for the logged-in member with the server. startUploadLock sends
 * the IDs of locked tabs once, then stores -1 under the member's update-time key so that later
 * calls return early. getFunctionSort sends the cached last-update date and caches the returned
 * lock and discover lists through SPUtils. Both requests subscribe on the ThreadPoolUtils executor
 * and handle results on the main thread.
 */
package com.elrolia.basic.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.api.AppSettingApi;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.FindRequestBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.lock.LockModulesBean;
import com.elrolia.basic.bean.lock.LockPage;
import com.elrolia.basic.bean.sort.FunctionSortBean;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LockPageUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 上传服务
 */

public class UpLoadLockService {
    /**
     * A lazily created single instance; the class keeps no other state, and all data lives in
     * SPUtils.
     */
    private static UpLoadLockService mUpLoadLockService;
    private UpLoadLockService(){

    }

    public static UpLoadLockService getInstance(){
        if (mUpLoadLockService == null) {
            mUpLoadLockService = new UpLoadLockService();
        }
        return mUpLoadLockService;
    }
    public void startUploadLock(){
        // The stored long is turned into a string. The default 0 becomes "0", and only the -1
        // marker written after a successful upload skips the work.
        String updateTime = SPUtils.getInstance().getLong(LockConstants.APP_MODULE_LOCK_UPDATE_TIME
                + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0L) +"";
        if ("-1".equals(updateTime)) {
            LogUtils.i("uploadLock","锁信息已上傳過");
            return;
        }

        List<LockPage> mLists = LockPageUtils.getInstance(Utils.getContext()).getLockPages();
        LockModulesBean lockModulesBean = new LockModulesBean();
        String module = "";
        // Builds a comma-separated list of tab IDs above zero; for example, tabs 3, 0 and 7 give
        // "3,7". An empty or null list leaves "", which is still uploaded.
        if (!ListUtils.isEmpty(mLists)) {
            for (LockPage lockPage : mLists){
                if (lockPage.getTabId() > 0){
                    if (TextUtils.isEmpty(module)){
                        module += lockPage.getTabId();
                    }else{
                        module += "," + lockPage.getTabId();
                    }
                }
            }
        }
        lockModulesBean.setTabIds(module);
        LogUtils.i("uploadLock", JSON.toJSONString(lockModulesBean));
        HttpManager.getHttpApi(Utils.getContext()).create(AppSettingApi.class)
                .uploadLock(lockModulesBean.toJson())
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BaseResultBean>() {
                    @Override
                    public void onNext(BaseResultBean lockBean) {
                        // Only a non-null, successful response writes the -1 marker; on any
                        // failure the key stays unchanged, so the next call tries again.
                        if (lockBean != null) {
                            if (lockBean.isSuccess()) {
                                SPUtils.getInstance().put(LockConstants.APP_MODULE_LOCK_UPDATE_TIME
                                        + LoginInfo.getInstance(Utils.getContext()).getMemberId(), -1L);
                                LogUtils.i("uploadLock",JSON.toJSONString(lockBean));
                            }
                        }
                    }
                });
    }

    public void getFunctionSort(){
        FindRequestBean requestBean = new FindRequestBean();
        // The last-update date is stored per member as a string and parsed to a long for the
        // request.
        requestBean.lastUpdateDate = ParseUtil.parseLong(SPUtils.getInstance().getString(LockConstants.FUNCTION_LAST_UPDATE_TIME
                + LoginInfo.getInstance(Utils.getContext()).getMemberId()));
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .getFunctionSort(requestBean.toJson())
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BaseResultBean<FunctionSortBean>>() {
                    @Override
                    public void onNext(BaseResultBean<FunctionSortBean> resultBean) {
                        if (resultBean != null ) {
                            LogUtils.i("lockmodule", JSON.toJSONString(resultBean));
                            if (resultBean.isSuccess()) {
                                if (resultBean.getData() != null) {
                                    // Each list is cached only when it is not empty, and the
                                    // last-update date is saved with either one. A response with
                                    // both lists empty leaves the caches and the date unchanged.
                                    if (!ListUtils.isEmpty(resultBean.getData().lock)){
                                        SPUtils.getInstance().put(LockConstants.LOCK_MODULE_CACHE
                                                + LoginInfo.getInstance(Utils.getContext()).getMemberId(),
                                                JSON.toJSONString(resultBean.getData().lock));
                                        LogUtils.i("function sort >>> lockFunction update");
                                        LogUtils.json("function sort >>> " + JSON.toJSONString(resultBean.getData().lock));
                                        SPUtils.getInstance().put(LockConstants.FUNCTION_LAST_UPDATE_TIME
                                                + LoginInfo.getInstance(Utils.getContext()).getMemberId(),
                                                resultBean.getData().lastUpdateDate);
                                    }

                                    if (!ListUtils.isEmpty(resultBean.getData().discover)){
                                        // Unlike the lock cache, this key has no member ID
                                        // appended, so every member on the device shares it.
                                        SPUtils.getInstance().put("find_data_cache",
                                                JSON.toJSONString(resultBean.getData().discover));
                                        LogUtils.i("function sort >>> all function update");
                                        LogUtils.json("function sort >>> " + JSON.toJSONString(resultBean.getData().discover));
                                        SPUtils.getInstance().put(LockConstants.FUNCTION_LAST_UPDATE_TIME
                                                + LoginInfo.getInstance(Utils.getContext()).getMemberId(),
                                                resultBean.getData().lastUpdateDate);
                                    }
                                }
                            }
                        }
                    }
                });
    }

}
