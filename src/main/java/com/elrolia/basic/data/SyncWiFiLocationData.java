/*
 * Keeps the signed-in member's WiFi and location reminder records in step with the server through
 * one guarded sync run. A run first downloads pages of server changes and merges each page into
 * the local WiFiDataDAO table. The download resumes from a max id and max last-time cursor kept in
 * SPUtils under keys suffixed with the member id. After the last page, it uploads every unsynced
 * local row and applies the server's reply back to the table. The isSyncing and needSyncAgain
 * flags are shared by both stages, so a request made mid-run becomes a single rerun once the run
 * ends, on success or on error.
 */
package com.elrolia.basic.data;

import android.text.TextUtils;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.wifi.WifiInfo;
import com.elrolia.basic.bean.wifi.WifiListRequestBean;
import com.elrolia.basic.bean.wifi.WifiLocationDataChange;
import com.elrolia.basic.bean.wifi.WifiLocationSynResultBean;
import com.elrolia.basic.bean.wifi.WifiLocationUploadRequestBean;
import com.elrolia.basic.constants.SpConstants;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.table.wifi.WiFiDataDAO;
import com.elrolia.basic.table.wifi.WiFiDataTable;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RetryFactory;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SyncWiFiLocationData {
    private static final String TAG = "SyncWiFiLocationData";
    private static SyncWiFiLocationData sInstance;
    /**
     * True from the first page request until the upload stage finishes or either stage fails; it
     * stays true while one page leads into the next.
     */
    private AtomicBoolean isSyncing = new AtomicBoolean(false);
    /**
     * Collapses any number of startSync calls made during a run into one rerun: three calls while
     * syncing still give only one extra run, because the flag is consumed with getAndSet(false).
     */
    private AtomicBoolean needSyncAgain = new AtomicBoolean(false);

    public static SyncWiFiLocationData getInstance() {
        if (sInstance == null) {
            sInstance = new SyncWiFiLocationData();
        }
        return sInstance;
    }

    private SyncWiFiLocationData() {
    }

    public boolean isSyncing() {
        return isSyncing.get();
    }

    /**
     * Entry point for a sync run; if one is already running it only marks that a rerun is wanted
     * and returns.
     */
    public void startSync() {
        if (isSyncing()) {
            needSyncAgain.set(true);
            LogUtils.i(TAG, "正在同wifi 位置提醒 数据，稍后将重试...");
            return;
        }
        startDownloadData();
    }

    /**
     * Requests one page of at most 100 changes; the subscriber then either requests the next page
     * or moves on to upload, and each page rereads the cursor the previous page stored.
     */
    private void startDownloadData() {
        isSyncing.set(true);
        LogUtils.i(TAG, "开始下载位置和WiFi提醒数据");
        WifiListRequestBean dataBean = new WifiListRequestBean();
        // The cursor keys carry the member id so each account resumes from its own position; 0 is
        // sent when nothing has been stored yet.
        dataBean.setMaxId(SPUtils.getInstance().getLong(SpConstants.WIFI_LIST_MAX_ID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0));
        dataBean.setMaxLastTime(SPUtils.getInstance().getLong(SpConstants.WIFI_LIST_MAX_LAST_TIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0));
        dataBean.setPageSize(100);
        // observeOn to the main thread comes before retryWhen and flatMap, so mergeLocalData and
        // its database writes run on the main thread; a retry resubscribes upstream and repeats
        // the doOnSubscribe merge.
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .downLoadWifiLocationData(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(dataBean)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mergeBeforeLoginData())
                .retryWhen(new RetryFactory(2, true, 4))
                .flatMap(mergeLocalData())
                .subscribe(new Subscriber<BaseResultBean<WifiLocationSynResultBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Unbounded demand is needed, because a Flowable emits nothing to a
                        // subscriber that never requests.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(BaseResultBean<WifiLocationSynResultBean> data) {
                        // Reached only after mergeLocalData has applied the page; a successful
                        // reply whose data is null still goes to the error branch here.
                        if (data.isSuccess() && data.data != null) {
                            // The cursor is saved before choosing the next step, so the recursive
                            // startDownloadData call reads the advanced values.
                            SPUtils.getInstance().put(SpConstants.WIFI_LIST_MAX_ID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), data.data.getMaxId());
                            SPUtils.getInstance().put(SpConstants.WIFI_LIST_MAX_LAST_TIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), data.data.getMaxLastTime());
                            if (data.getData().isLastPage()) {
                                LogUtils.i(TAG, "下载位置和WiFi提醒数据结束！");
                                uploadLocalData();
                            } else {
                                // Starts the next page request while isSyncing stays set, so any
                                // startSync call in between is still deferred.
                                startDownloadData();
                            }
                        } else {
                            onError(new Exception(String.format(Locale.CHINESE, "请求失败code : %d message : %s", data.getCode(), data.getMessage())));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Ends the run on any download failure, including one in the middle of
                        // paging; pages already merged keep their saved cursor, so a later run
                        // continues after them.
                        isSyncing.set(false);
                        // An empty change map is posted under code 2 on failure, the same code the
                        // page merge uses for its real changes.
                        EventBus.getDefault().post(new RxEvent.WifiLocationEditChange(new HashMap<String, List<String>>(), 2));
                        LogUtils.e(TAG, "位置和WiFi提醒数据下载失败: " + t.getMessage());
                        if (needSyncAgain.getAndSet(false)) {
                            startSync();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Runs before each download subscription and folds rows saved before login into the current
     * member through the DAO, unless the member id is the string "0"; the returned count is only
     * logged.
     */
    private Consumer<Subscription> mergeBeforeLoginData() {
        return subscription -> {
            String memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
            if (!"0".equals(memberId)) {
                long num = WiFiDataDAO.getInstance().mergeLocalData(memberId);
                LogUtils.e(String.format(Locale.CHINESE, "合并本地登陆前WiFi 提醒数据%d条", num));
            }
        };
    }
    /**
     * Applies one downloaded page to the local table and passes the bean on unchanged; a
     * non-success reply becomes an error, which skips the subscriber's onNext and ends the run in
     * onError.
     */
    private Function<BaseResultBean<WifiLocationSynResultBean>, Publisher<BaseResultBean<WifiLocationSynResultBean>>> mergeLocalData() {
        return bean -> new Flowable<BaseResultBean<WifiLocationSynResultBean>>() {
            @Override
            protected void subscribeActual(Subscriber<? super BaseResultBean<WifiLocationSynResultBean>> subscriber) {
                if (bean.isSuccess()) {
                    if (bean.data != null && !ListUtils.isEmpty(bean.data.getList())) {
                        List<WifiInfo> infoList = bean.data.getList();
                        Map<String, List<String>> messagePoorMap = new HashMap<>();
                        List<String> deleteIds = new ArrayList<>();
                        List<String> updateIds = new ArrayList<>();
                        List<String> insertIds = new ArrayList<>();
                        // Matching is by client uuid. A local row with lastTime 100 and a server
                        // entry with lastTime 150 is updated; with a server lastTime of 100 or
                        // less it is left alone; status 1 deletes an existing row whatever the
                        // times.
                        for (WifiInfo info : infoList) {
                            WiFiDataTable data = WiFiDataDAO.getInstance().queryDataByClientUuid(info.getClientUuid());
                            if (data != null) {
                                if (info.getStatus() == 1) {
                                    WiFiDataDAO.getInstance().deleteDataByClientUuid(data.getClientUuid());
                                    deleteIds.add(data.getClientUuid());
                                } else if (data.getLastTime() < info.getLastTime()) {
                                    WiFiDataTable table = WifiLocationDataChange.wifiLocationInfoToTable(info, data);
                                    WiFiDataDAO.getInstance().updateData(table);
                                    updateIds.add(data.getClientUuid());
                                }
                            } else if (info.getStatus() != 1 && !TextUtils.isEmpty(info.getContentJson())){
                                WiFiDataTable table = WifiLocationDataChange.wifiLocationInfoToTable(info);
                                WiFiDataDAO.getInstance().insertData(table);
                                insertIds.add(info.getClientUuid());
                            }
                        }
                        // The three uuid lists are posted under code 2 only when the page had
                        // entries; an empty page posts nothing.
                        messagePoorMap.put("delete", deleteIds);
                        messagePoorMap.put("update", updateIds);
                        messagePoorMap.put("insert", insertIds);
                        LogUtils.e(String.format(Locale.CHINESE, "合并本地Wifi 位置提醒数据成功，删除%d条，更新%d条，插入%d条", deleteIds.size(), updateIds.size(), insertIds.size()));
                        EventBus.getDefault().post(new RxEvent.WifiLocationEditChange(messagePoorMap, 2));
                        subscriber.onNext(bean);
                    } else {
                        subscriber.onNext(bean);
                    }
                } else {
                    subscriber.onError(new Exception(String.format(Locale.CHINESE, "请求失败code : %d message : %s", bean.getCode(), bean.getMessage())));
                }
            }
        };
    }
    /**
     * Second stage of a run: collects all unsynced rows, uploads them, applies the reply locally,
     * then ends the run on the main thread.
     */
    private void uploadLocalData() {
        LogUtils.i(TAG, "开始上传位置提醒和WiFi数据");
        // queryAllUnSyncData runs its DAO query at call time, which here is on the main thread
        // inside the download subscriber; the io observeOn then keeps the upload and the local
        // update off the main thread.
        queryAllUnSyncData()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(uploadData2Server())
                .flatMap(updateLocalUnsyncData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Map<String, List<String>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Map<String, List<String>> stringListMap) {
                        try {
                            // The log sits in a try block so that a missing map key cannot prevent
                            // the flag reset and events below.
                            LogUtils.e(String.format(Locale.CHINESE, "上传位置提醒 WiFi 数据成功，同步结束，删除%d条，上传%d条数据", Objects.requireNonNull(stringListMap.get("delete")).size(), Objects.requireNonNull(stringListMap.get("update")).size()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isSyncing.set(false);
                        // Success posts the delete and update uuid lists under code 4, then the
                        // two home events.
                        EventBus.getDefault().post(new RxEvent.WifiLocationEditChange(stringListMap, 4));
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("29"));
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("24"));
                        if (needSyncAgain.getAndSet(false)) {
                            startSync();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.e(TAG, t.getMessage());
                        // Also reached when there is nothing to upload, because uploadData2Server
                        // turns an empty list into an error; that case posts the same empty code 2
                        // event as a real failure.
                        isSyncing.set(false);

                        EventBus.getDefault().post(new RxEvent.WifiLocationEditChange(new HashMap<String, List<String>>(), 2));
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("29"));
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("24"));
                        if (needSyncAgain.getAndSet(false)) {
                            startSync();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Sends all rows in one request after converting them to WifiInfo entries, with the same retry
     * policy as the download.
     */
    private Function<List<WiFiDataTable>, Publisher<BaseResultBean<WifiLocationSynResultBean>>> uploadData2Server() {
        return list -> {
            if (!ListUtils.isEmpty(list)) {
                WifiLocationUploadRequestBean requestBean = new WifiLocationUploadRequestBean();
                requestBean.setList(WifiLocationDataChange.tableToWifiLocationInfoList(list));
                return HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                        .uploadWifiLocationData(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(requestBean))).retryWhen(new RetryFactory(2, true, 4));
            } else {
                return Flowable.error(new Exception("上传 WiFi 位置提醒 数据结束\r\n没有需要提交的上传位置提醒 WiFi  数据"));
            }
        };
    }
    /**
     * Applies the reply to the upload. Status 1 entries are deleted locally and reported even if
     * no local row exists. Other entries overwrite a matching local row through
     * wifiLocationInfoToTable, and entries without a local row are skipped.
     */
    private Function<BaseResultBean<WifiLocationSynResultBean>, Publisher<Map<String, List<String>>>> updateLocalUnsyncData() {
        return bean -> {
            if (bean.isSuccess() && bean.getData() != null) {
                List<WifiInfo> infoList = bean.getData().getList();
                Map<String, List<String>> messagePoorMap = new HashMap<>(3);
                List<String> deleteIds = new ArrayList<>();
                List<String> updateIds = new ArrayList<>();
                for (WifiInfo info : infoList) {
                    WiFiDataTable data = WiFiDataDAO.getInstance().queryDataByClientUuid(info.getClientUuid());
                    if (info.getStatus() == 1) {
                        WiFiDataDAO.getInstance().deleteDataByClientUuid(info.getClientUuid());
                        deleteIds.add(info.getClientUuid());
                    } else {
                        if (data != null) {
                            LogUtils.d("updateLocalUnsyncData", "更新本地未同步数据=====");
                            WiFiDataTable table = WifiLocationDataChange.wifiLocationInfoToTable(info,data);
                            WiFiDataDAO.getInstance().updateData(table);
                            updateIds.add(info.getClientUuid());
                        }
                    }
                }
                messagePoorMap.put("delete", deleteIds);
                messagePoorMap.put("update", updateIds);
                return Flowable.just(messagePoorMap);
            } else {
                return Flowable.error(new Exception(String.format(Locale.CHINESE, "code = %d message = %s", bean.code, bean.getMessage())));
            }
        };
    }
    /**
     * 查询本地所有未同步的位置和WiFi提醒数据
     */
    public Flowable<List<WiFiDataTable>> queryAllUnSyncData() {
        // The DAO query runs once, when this method is called, because Flowable.just receives an
        // already finished list; subscribeOn and observeOn only change the threads it is delivered
        // on.
        return Flowable.just(WiFiDataDAO.getInstance().queryAllUnSyncData())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
