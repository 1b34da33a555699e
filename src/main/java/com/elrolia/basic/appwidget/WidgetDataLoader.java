/*
 * Fetches the single record each home-screen widget displays and delivers it to an McSubscriber on
 * the Android main thread. Three loaders call McAppWidgetApi endpoints on the RxJava io scheduler
 * and take the first row of the response. They turn that row into the caller's class by writing it
 * to JSON with GsonUtils and parsing it back. loadLocalData instead reads the local upcoming or
 * notes tables on the ThreadPoolUtils executor, with getNotesSort supplying the notes ordering.
 */
package com.elrolia.basic.appwidget;

import android.content.Context;
import android.text.TextUtils;

import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.base.card.bean.AllCardBean;
import com.elrolia.basic.base.card.bean.BaseCardBean;
import com.elrolia.basic.bean.WidgetDataBean;
import com.elrolia.basic.bean.appsetting.NoteSettingBean;
import com.elrolia.basic.bean.request.EventWidgetDataRequest;
import com.elrolia.basic.constants.HomeConstants;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.dao.NotesDao;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.table.notes.NotesRecord;
import com.elrolia.basic.table.upcoming.UpcomingDAO;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WidgetDataLoader {
    /**
     * Holds only static loaders, so the constructor is private and never called.
     */
    private WidgetDataLoader() {
    }

    /**
     * Requests the card with this id as a decimal string and a default BaseRequestBean JSON body,
     * then maps the response to the first element of the first card's data.
     */
    public static <T> void loadOnlineData(Context context, Class<T> clazz, int id, McSubscriber<T> subscriber) {
        Flowable<BaseResultBean<AllCardBean>> flowable = HttpManager.getHttpApi(context)
                .create(McAppWidgetApi.class).getCardInfoByIdV3_5(String.valueOf(id), new BaseRequestBean().toJson());
        flowable.map(new Function<BaseResultBean<AllCardBean>, T>() {
                    @Override
                    public T apply(BaseResultBean<AllCardBean> bean) throws Exception {
                        // Each step of the chain may be absent; any missing level falls through to
                        // the null result below.
                        if (bean != null
                                && bean.getData() != null
                                && bean.getData().rows != null
                                && !bean.getData().rows.isEmpty()) {
                            List<BaseCardBean> list = bean.getData().rows;
                            // The list is non-empty here, but its first slot can still hold null.
                            if (list.get(0) != null) {
                                // Writes the card's data back to JSON and parses it as a list of
                                // clazz. If data holds two objects, this gives a two-element list
                                // and only the first is returned.
                                String data = GsonUtils.toJson(list.get(0).data);
                                List<T> tList = GsonUtils.jsonToArrayList(data, clazz);
                                if (tList != null && !tList.isEmpty()) {
                                    return tList.get(0);
                                }
                            }
                        }
                        // RxJava 2's map does not accept a null result, so this outcome reaches
                        // the subscriber through onError with a NullPointerException rather than
                        // through onNext.
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Wraps the id in an EventWidgetDataRequest body, unlike the card loader, and maps only the
     * first row of the event list.
     */
    public static <T> void loadEventData(Context context, Class<T> clazz, int id, McSubscriber<T> subscriber) {
        Flowable<BaseResultBean<WidgetDataBean>> flowable = HttpManager.getHttpApi(context)
                .create(McAppWidgetApi.class).getWidgetEventList(new EventWidgetDataRequest(String.valueOf(id)).toJson());
        flowable.map(new Function<BaseResultBean<WidgetDataBean>, T>() {
                    @Override
                    public T apply(BaseResultBean<WidgetDataBean> bean) throws Exception {
                        if (bean != null && bean.getData() != null && bean.getData().rows != null && !bean.getData().rows.isEmpty()) {
                            // Converts the row by a JSON round trip, so only fields whose JSON
                            // names match clazz carry over; all other fields are left at their
                            // defaults.
                            return GsonUtils.fromJson(GsonUtils.toJson(bean.getData().rows.get(0)), clazz);
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Takes no id; the endpoint is called with a default request body and the first row is
     * converted the same way as in loadEventData.
     */
    public static <T> void loadHealthyData(Context context, Class<T> clazz, McSubscriber<T> subscriber) {
        Flowable<BaseResultBean<WidgetDataBean>> flowable = HttpManager.getHttpApi(context)
                .create(McAppWidgetApi.class).getHealthyWidgetData(new BaseRequestBean().toJson());
        flowable.map(new Function<BaseResultBean<WidgetDataBean>, T>() {
                    @Override
                    public T apply(BaseResultBean<WidgetDataBean> bean) throws Exception {
                        if (bean != null && bean.getData() != null && bean.getData().rows != null && !bean.getData().rows.isEmpty()) {
                            return GsonUtils.fromJson(GsonUtils.toJson(bean.getData().rows.get(0)), clazz);
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Reads from local storage instead of the network, on the shared ThreadPoolUtils executor. Any
     * typeId other than the two handled below yields null.
     */
    public static <T> void loadLocalData(int typeId, McSubscriber<T> subscriber) {
        // Flowable.just only drives the chain; the branches test the captured typeId, which is the
        // same value as id.
        Flowable.just(typeId).map(new Function<Integer, T>() {
            @Override
            public T apply(Integer id) throws Exception {
                // 18: upcoming, 28: notes
                if (typeId == 18) {
                    // The cast to T is unchecked, so the caller's T must match what
                    // queryIndexUpcoming returns; a mismatch appears only where the subscriber
                    // uses the value. At most HomeConstants.upcomingNum items are requested.
                    return (T) UpcomingDAO.queryIndexUpcoming(HomeConstants.upcomingNum);
                } else if (typeId == 28) {
                    // Queries with 1, HomeConstants.recordNum and the stored sort, and keeps only
                    // the first record returned.
                    List<NotesRecord> list = NotesDao.getInstance().queryNotesRecords(1, HomeConstants.recordNum, getNotesSort());
                    if (list != null && !list.isEmpty()) {
                        return (T) list.get(0);
                    }
                }
                return null;
            }
        }).subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Reads the settings row stored under tab id "28", the id loadLocalData uses for notes, and
     * parses its conf JSON as a NoteSettingBean. The result is 0 when the row is missing, conf is
     * empty, or parsing or getRecordSort throws; a null bean also lands in the catch.
     */
    private static int getNotesSort() {
        AppCarSetting setting = AppCarSettingDAO.getInstance().queryDataByTabId("28");
        int recordSort = 0;
        if (setting != null && !TextUtils.isEmpty(setting.conf)) {
            try {
                NoteSettingBean bean = GsonUtils.fromJson(setting.conf, NoteSettingBean.class);
                recordSort = bean.getRecordSort();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return recordSort;
    }
}
