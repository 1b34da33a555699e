/*
 * Synchronises notes in two phases: it pages down server changes and merges them into the local
 * database, then uploads local unsynced notes and applies the server's answer. A shared instance
 * holds isSyncing and needSyncAgain. A startSync call during a run only raises needSyncAgain, and
 * every ending clears isSyncing and starts one more sync if that flag was set. The download cursor
 * (maxId, maxTime) is stored in SPUtils under keys suffixed with the member id, so each member
 * resumes from their own position. Changes reach the UI as RxEvent.NoteEditChange maps keyed
 * "delete", "update" and "insert", followed by HomeByIdEvent("28").
 */
package com.elrolia.basic.data;

import android.text.TextUtils;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.notes.NotesDownLoadRequestBean;
import com.elrolia.basic.bean.notes.NotesSyncRequestBean;
import com.elrolia.basic.bean.notes.NotesSyncResultBean;
import com.elrolia.basic.dao.NotesDao;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.table.notes.NotesRecord;
import com.elrolia.basic.table.notes.service.NotesDBService;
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

/**
 * 同步便签数据
 */
public class SyncNotesData {
    private static final String TAG = "SyncNotesData";
    /**
     * Created lazily on the first getInstance call; later calls return the same object and its
     * flags.
     */
    private static SyncNotesData sInstance;

    public static SyncNotesData getInstance() {
        if (sInstance == null) {
            sInstance = new SyncNotesData();
        }
        return sInstance;
    }

    //是否正在同步
    private AtomicBoolean isSyncing = new AtomicBoolean(false);
    //同步过程中再次请求同步时置位，本次结束后再同步一次
    private AtomicBoolean needSyncAgain = new AtomicBoolean(false);
    /**
     * maxId and maxTime are the download cursor: they are read from SPUtils before each page
     * request and overwritten from each successful page reply.
     */
    private long maxId;
    private long maxTime;

    private SyncNotesData() {
    }

    public boolean isSyncing() {
        return isSyncing.get();
    }

    /**
     * Several calls made during one run collapse into a single follow-up sync, because
     * needSyncAgain is a boolean and not a counter.
     */
    public void startSync() {
        if (isSyncing()) {
            needSyncAgain.set(true);
           LogUtils.i(TAG,"正在同步便签数据，稍后将重试...");
        } else {
            startDownloadData();
        }
    }

    /**
     * Also called again for each further page, so one sync may make several requests here before
     * the upload phase begins.
     */
    private void startDownloadData() {
        isSyncing.set(true);
        LogUtils.i(TAG,"开始下载便签数据");
        NotesDownLoadRequestBean bean = new NotesDownLoadRequestBean();
        // The key is the fixed prefix plus the member id, for example "notes_maxid42" for member
        // "42". When nothing is stored yet, 0 is sent.
        maxId = SPUtils.getInstance().getLong("notes_maxid" + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0);
        maxTime = SPUtils.getInstance().getLong("notes_maxlasttime" + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0);
        bean.setMaxId(maxId);
        bean.setMaxLastTime(maxTime);
        bean.setPageSize(100);
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .downloadNotesData(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(bean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mergeBeforeLoginData())
                .retryWhen(new RetryFactory(2, true, 4))
                .flatMap(mergeLocalData())
                .subscribe(new Subscriber<BaseResultBean<NotesSyncResultBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(BaseResultBean<NotesSyncResultBean> responseBean) {
                        // The new cursor is saved before branching, so an interrupted sync resumes
                        // after the last page that was merged.
                        if (responseBean.isSuccess() && responseBean.data != null) {
                            maxId = responseBean.data.getMaxId();
                            maxTime = responseBean.data.getMaxLastTime();
                            SPUtils.getInstance().put("notes_maxid" + LoginInfo.getInstance(Utils.getContext()).getMemberId(), maxId);
                            SPUtils.getInstance().put("notes_maxlasttime" + LoginInfo.getInstance(Utils.getContext()).getMemberId(), maxTime);
                            // Only the last page moves on to the upload phase; any other page
                            // requests the next one using the cursor just saved.
                            if (responseBean.getData().isLastPage()) {
                                LogUtils.i(TAG,"下载便签数据结束！");
                                uploadLocalData();
                            } else {
                                startDownloadData();

                            }
                        } else {
                            // mergeLocalData has already turned failure replies into errors, so
                            // this branch mainly catches a successful reply whose data is null.
                            onError(new Exception(String.format(Locale.CHINESE, "请求失败code : %d message : %s", responseBean.getCode(), responseBean.getMessage())));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        isSyncing.set(false);
                        EventBus.getDefault().post(new RxEvent.NoteEditChange(new HashMap<String, List<String>>(), 2));
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("28"));
                        LogUtils.e(TAG,"便签数据下载失败: " + t.getMessage());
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
     * Before each page request, merges notes stored locally under other ownership into the current
     * member via NotesDao. It is skipped when the member id is the string "0", and only the merged
     * count is logged.
     */
    private Consumer<Subscription> mergeBeforeLoginData() {
        return new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {
                String memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
                if (!"0".equals(memberId)) {
                    long count = NotesDao.getInstance().mergeLocalData(memberId);
                    LogUtils.e(String.format(Locale.CHINESE, "合并本地登陆前便签数据%d条", count));
                }
            }
        };
    }

    /**
     * Merges one downloaded page into the local table. This runs on the main thread, because
     * observeOn(mainThread) comes before this flatMap. A page with no list is passed through
     * unchanged, and a failure reply becomes an error.
     */
    private Function<BaseResultBean<NotesSyncResultBean>, Publisher<BaseResultBean<NotesSyncResultBean>>> mergeLocalData() {
        return new Function<BaseResultBean<NotesSyncResultBean>, Publisher<BaseResultBean<NotesSyncResultBean>>>() {
            @Override
            public Publisher<BaseResultBean<NotesSyncResultBean>> apply(final BaseResultBean<NotesSyncResultBean> bean) {
                return new Flowable<BaseResultBean<NotesSyncResultBean>>() {
                    @Override
                    protected void subscribeActual(Subscriber<? super BaseResultBean<NotesSyncResultBean>> s) {
                        if (bean.isSuccess()) {
                            if (bean.data == null || ListUtils.isEmpty(bean.data.getList())) {
                                s.onNext(bean);
                            } else {
                                List<NotesRecord> notesList = bean.data.getList();
                                Map<String, List<String>> map = new HashMap<>();
                                List<String> listDelete = new ArrayList<>();
                                List<String> listUpdate = new ArrayList<>();
                                List<String> listInsert = new ArrayList<>();
                                for (NotesRecord notesRecord : notesList) {
                                    // Notes are matched on clientUuid. A status of 1 deletes the
                                    // local copy. Otherwise, the server copy replaces the local
                                    // one only when it is strictly newer: local time 100 against
                                    // server time 200 updates, while equal times leave the local
                                    // note untouched.
                                    NotesRecord localNote = NotesDao.getInstance().queryNotesRecordByClientUuid(notesRecord.getClientUuid());
                                    if (localNote != null) {
                                        if (notesRecord.getStatus() == 1) {
                                            NotesDao.getInstance().deleteNotesRecord(localNote.getClientUuid());
                                            listDelete.add(localNote.getClientUuid());
                                        } else if (localNote.getLastUpdateTime() < notesRecord.getLastUpdateTime()) {
                                            NotesDao.getInstance().updateNotesRecord(notesRecord);
                                            listUpdate.add(localNote.getClientUuid());
                                        }
                                    } else {
                                        // A server note with no local copy is inserted only when
                                        // it is not status 1 and has non-empty content, so server
                                        // deletions of unknown notes are ignored.
                                        if (notesRecord.getStatus() != 1 && !TextUtils.isEmpty(notesRecord.getContent())) {
                                            NotesDao.getInstance().insertNotesRecord(notesRecord);
                                            listInsert.add(notesRecord.getClientUuid());
                                        }
                                    }
                                }
                                // All three keys are always present, even when the lists are
                                // empty, and the map is posted before the page moves on.
                                map.put("delete", listDelete);
                                map.put("update", listUpdate);
                                map.put("insert", listInsert);
                                LogUtils.e(String.format(Locale.CHINESE, "合并本地便签数据成功，删除%d条，更新%d条，插入%d条", listDelete.size(), listUpdate.size(), listInsert.size()));
                                EventBus.getDefault().post(new RxEvent.NoteEditChange(map, 2));
                                s.onNext(bean);
                            }
                        } else {
                            s.onError(new Exception(String.format(Locale.CHINESE, "请求失败code : %d message : %s", bean.getCode(), bean.getMessage())));
                        }
                    }
                };
            }
        };
    }

    /**
     * 上传本地便签数据
     */
    private void uploadLocalData() {
        // Reads every unsynced note, sends them in one request, applies the server's returned list
        // locally and reports the result on the main thread. Database and network work run on io
        // threads.
        LogUtils.i(TAG,"开始上传便签数据");
        NotesDBService.getInstance().queryAllUnsyncNotesRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(uploadData2Server())
                .flatMap(updateLocalUnsyncData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Map<String, List<String>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Map<String, List<String>> listMap) {
                        try {
                            // A missing key would only skip this log line, because of the catch;
                            // the "upload" count shown is the size of the "update" list.
                            LogUtils.e(String.format(Locale.CHINESE, "上传便签数据成功，同步结束，删除%d条，上传%d条数据", Objects.requireNonNull(listMap.get("delete")).size(), Objects.requireNonNull(listMap.get("update")).size()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Ends a successful sync the same way onError does: it clears the flag,
                        // posts the change map, and re-runs the sync once if one was requested
                        // meanwhile.
                        isSyncing.set(false);
                        EventBus.getDefault().post(new RxEvent.NoteEditChange(listMap, 2));
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("28"));
                        if (needSyncAgain.getAndSet(false)) {
                            startSync();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.e(TAG,t.getMessage());
                        isSyncing.set(false);
                        EventBus.getDefault().post(new RxEvent.NoteEditChange(new HashMap<String, List<String>>(), 2));
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("28"));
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
     * A non-empty list is sent as one JSON request wrapped in the same RetryFactory retry. An
     * empty or null list ends the chain as an error without any network call.
     */
    private Function<List<NotesRecord>, Publisher<BaseResultBean<NotesSyncResultBean>>> uploadData2Server() {
        return new Function<List<NotesRecord>, Publisher<BaseResultBean<NotesSyncResultBean>>>() {
            @Override
            public Publisher<BaseResultBean<NotesSyncResultBean>> apply(List<NotesRecord> notesRecords) {
                if (!ListUtils.isEmpty(notesRecords)) {
                    NotesSyncRequestBean bean = new NotesSyncRequestBean();
                    bean.setList(notesRecords);
                    PublicHttpApi api = HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class);
                    String json = GsonUtils.toJson(bean);
                    return api.uploadNotesData(RequestBody.create(MediaType.parse("application/json"), json)).retryWhen(new RetryFactory(2, true, 4));
                }
                return Flowable.error(new Exception("上传便签数据结束\r\n没有需要提交的便签数据"));
            }
        };
    }

    /**
     * 更新本地便签数据
     */
    private Function<BaseResultBean<NotesSyncResultBean>, Publisher<Map<String, List<String>>>> updateLocalUnsyncData() {
        // Applies the server's answer to the uploaded notes. Status 1 deletes the local note; any
        // other status overwrites it with the server copy. The map holds only "delete" and
        // "update", and a failure reply becomes an error carrying bean.code and the message.
        return new Function<BaseResultBean<NotesSyncResultBean>, Publisher<Map<String, List<String>>>>() {
            @Override
            public Publisher<Map<String, List<String>>> apply(final BaseResultBean<NotesSyncResultBean> bean) {
                if (bean.isSuccess() && bean.getData() != null) {
                    List<NotesRecord> lists = bean.getData().getList();
                    Map<String, List<String>> map = new HashMap<>(3);
                    List<String> listDelete = new ArrayList<>();
                    List<String> listUpdate = new ArrayList<>();
                    for (NotesRecord bean1 : lists) {
                        if (bean1.getStatus() == 1) {
                            NotesDao.getInstance().deleteNotesRecord(bean1.getClientUuid());
                            listDelete.add(bean1.getClientUuid());
                        } else {
                            NotesDao.getInstance().updateNotesRecord(bean1);
                            listUpdate.add(bean1.getClientUuid());
                        }
                    }
                    map.put("delete", listDelete);
                    map.put("update", listUpdate);
                    return Flowable.just(map);
                } else {
                    return Flowable.error(new Exception(String.format(Locale.CHINESE, "code = %d message = %s", bean.code, bean.getMessage())));
                }
            }
        };
    }
}
