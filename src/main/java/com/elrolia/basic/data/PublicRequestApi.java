/*
 * Static wrappers that send requests through a PublicHttpApi built by HttpManager and hand the
 * results to a caller's subscriber or callback. Each method picks which client to build
 * (getHttpApi or getUploadHttpApi) and which thread the request runs on and which thread results
 * arrive on, so callers must know where their subscriber will run. Several bodies start from a
 * BaseRequestBean serialized as JSON, sometimes with an extra field spliced in. getFestivalHoliday
 * also keeps state between calls in SPUtils, ACache and the static CalendarUtils day lists.
 */
package com.elrolia.basic.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.base.card.bean.AllCardBean;
import com.elrolia.basic.bean.OssFileCombindResultBean;
import com.elrolia.basic.bean.OssFileIdResultBean;
import com.elrolia.basic.bean.OssFileInfoRequest;
import com.elrolia.basic.bean.OssFileSTSBean;
import com.elrolia.basic.bean.OssFileUploadInfoResultBean;
import com.elrolia.basic.bean.RegisterResultBean;
import com.elrolia.basic.bean.SplashBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.healthy.MedicineToHealthyBean;
import com.elrolia.basic.bean.holiday.BaseHoliday;
import com.elrolia.basic.bean.holiday.Holiday;
import com.elrolia.basic.bean.holiday.RequestHoliday;
import com.elrolia.basic.bean.request.OssFileIdRequest;
import com.elrolia.basic.bean.request.OssFileUploadCombindRequest;
import com.elrolia.basic.bean.request.OssFileUploadPartRequest;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.mqtt.paho.BeApplyMqttToken;
import com.elrolia.basic.mqtt.paho.BeRegisterDevice;
import com.elrolia.basic.mqtt.paho.request.MqttToeknRequest;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RetryFactory;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.UpLoadThreadPoolUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.utils.calendar.CalendarUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Holds no fields; every method is static and starts its own request without waiting for it to
 * finish.
 */
public class PublicRequestApi {

    /**
     * The request runs on the shared ThreadPoolUtils executor and results come back on the Android
     * main thread, so the subscriber may update views directly.
     */
    public static void getIndex(String spType, McSubscriber<BaseResultBean<SplashBean>> subscriber) {
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class).getConfigByBusinessTypeAndKey(spType).subscribeOn(Schedulers.
                from(ThreadPoolUtils.getExecutor())).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void registerDevice(String token, McSubscriber<RegisterResultBean> subscriber) {
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class).registerDevice(
                token).subscribeOn(Schedulers.
                from(ThreadPoolUtils.getExecutor())).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Unlike the other methods, this one uses a raw OkHttp call, so the callback runs on an OkHttp
     * worker thread, not the main thread.
     */
    public static void updateEventList(RxEvent.EventList event, Callback callback) {
        String defaultUrl;
        // Only type 0 and type 1 have their own path; any other value, including negatives, goes
        // to the medicine list path. For example, type 2 with eventId 5 posts to defBaseUrl +
        // "event/medicine/list/5".
        if (event.type == 0) {
            defaultUrl = ApiConstant.defBaseUrl + "event/listview" + "/" + event.eventId;
        } else if (event.type == 1) {
            defaultUrl = ApiConstant.defBaseUrl + "event/birthday/list" + "/" + event.eventId;
        } else {
            defaultUrl = ApiConstant.defBaseUrl + "event/medicine/list" + "/" + event.eventId;
        }
        OkHttpClient okHttpClient = HttpManager.provideOkHttp(Utils.getContext());
        // The body is only the base request JSON; the event is identified by the id in the URL.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new BaseRequestBean().toJson());
        Request request = new Request.Builder()
                .url(defaultUrl)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
    }

    /**
     * The response is only logged, and both the request and the result stay on IO threads, so
     * nothing is returned to the caller.
     */
    public static void reportrRecently(int id) {
        String base = new BaseRequestBean().toJson2();
        StringBuffer stringBuffer = new StringBuffer(base);
        // Splices the tab id in just before the last character, which assumes toJson2 returns an
        // object ending in "}". For example, {"a":"b"} with id 7 becomes {"a":"b","tabId":"7"}.
        // The id goes in as a quoted string. An empty base string would make the offset -1 and
        // throw StringIndexOutOfBoundsException.
        stringBuffer.insert(base.length() - 1, ",\"tabId\":\"" + id + "\"");
        // The spliced JSON goes through StringUtil.jami before it is sent, unlike in
        // getCardInfoById.
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class).reportrRecently(StringUtil.jami(stringBuffer.toString())).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new McSubscriber<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    LogUtils.i("上报成功");
                } else {
                    LogUtils.i("上报失败");
                }
            }
        });
    }


    /**
     * Builds the same tabId-spliced body as reportrRecently but sends it as is, and delivers the
     * result on the main thread.
     */
    public static void getCardInfoById(int id, McSubscriber<BaseResultBean<AllCardBean>> subscriber) {
        String base = new BaseRequestBean().toJson2();
        StringBuffer stringBuffer = new StringBuffer(base);
        stringBuffer.insert(base.length() - 1, ",\"tabId\":\"" + id + "\"");
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class).getCardInfoById(stringBuffer.toString()).subscribeOn(Schedulers.
                from(ThreadPoolUtils.getExecutor())).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * The OSS methods run the request on the upload executor but deliver results on the general
     * ThreadPoolUtils executor, so their subscribers run off the main thread and must switch
     * threads before touching views.
     */
    public static void getOssFileId(OssFileIdRequest request, McSubscriber<BaseResultBean<OssFileIdResultBean>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(request));
        HttpManager.getUploadHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .getOssFileId(body).subscribeOn(Schedulers.from(UpLoadThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).subscribe(subscriber);
    }

    /**
     * Each call sends one part request, serialized with fastjson, through the upload client.
     */
    public static void uploadOssFile(OssFileUploadPartRequest ossFileUploadPartRequest, McSubscriber<BaseResultBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(ossFileUploadPartRequest));
        HttpManager.getUploadHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .uploadOssFile(body).subscribeOn(Schedulers.from(UpLoadThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).subscribe(subscriber);
    }


    /**
     * Uses the regular getHttpApi client rather than the upload client, but keeps the same upload
     * and worker-pool schedulers as the other OSS calls.
     */
    public static void uploadConbindOssFile(OssFileUploadCombindRequest ossFileUploadCombindRequest,
                                            McSubscriber<BaseResultBean<OssFileCombindResultBean>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(ossFileUploadCombindRequest));
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .uploadOssConbindFile(body).subscribeOn(Schedulers.from(UpLoadThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).subscribe(subscriber);
    }

    /**
     * Serializes the info request with fastjson and queries the upload client for the file's
     * upload info.
     */
    public static void getOssFileIfo(OssFileInfoRequest ossFileInfoRequest,
                                     McSubscriber<BaseResultBean<OssFileUploadInfoResultBean>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(ossFileInfoRequest));
        HttpManager.getUploadHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .getUploadFileInfo(body).subscribeOn(Schedulers.from(UpLoadThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).subscribe(subscriber);
    }


    /**
     * retry(3) resubscribes after each error up to three times, so there are at most four attempts
     * before onError reaches the subscriber. trampoline means the subscriber runs on the same
     * single-scheduler thread that received the response.
     */
    public static void getOssFileStsInfo(McSubscriber<BaseResultBean<OssFileSTSBean>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(new BaseRequestBean()));
        HttpManager.getUploadHttpApi(Utils.getContext()).create(PublicHttpApi.class).getOssFileStsInfo(body).retry(3).subscribeOn(Schedulers.single()).observeOn(Schedulers.trampoline()).subscribe(subscriber);
    }

    /**
     * Retries are handled by RetryFactory instead of a fixed count, and both the request and the
     * result use the single scheduler.
     */
    public static void getMqttToken(McSubscriber<BaseResultBean<BeApplyMqttToken>> subscriber) {
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .getMqttToken(new MqttToeknRequest("1").toJson())
                .retryWhen(new RetryFactory(2, true, 0)).subscribeOn(Schedulers.single()).observeOn(Schedulers.single()).subscribe(subscriber);
    }

    /**
     * Uses the same retry and single-thread scheduling as getMqttToken, with a plain base request
     * as the payload.
     */
    public static void getMqttDevices(McSubscriber<BaseResultBean<BeRegisterDevice>> subscriber) {
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .getMqttDevices(new BaseRequestBean().toJson())
                .retryWhen(new RetryFactory(2, true, 0)).subscribeOn(Schedulers.single()).observeOn(Schedulers.single()).subscribe(subscriber);
    }

    /**
     * Sends an empty base request. The result arrives on the single-scheduler thread because of
     * trampoline, not on the main thread.
     */
    public static void convertToTarget(McSubscriber<BaseResultBean<MedicineToHealthyBean>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(new BaseRequestBean()));
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .convertToTarget(body).subscribeOn(Schedulers.single()).observeOn(Schedulers.trampoline()).subscribe(subscriber);
    }


    /**
     * The server reply is received but ignored, so callers get no success or failure signal.
     */
    public static void loginOut() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(new BaseRequestBean()));
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .loginOutSet(new BaseRequestBean().toJson()).subscribeOn(Schedulers.single()).observeOn(Schedulers.trampoline()).subscribe(new McSubscriber<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {

            }
        });
    }

    /**
     * Incremental holiday sync. The last lastUpdateDate saved in SPUtils is sent, and on success
     * the new value replaces it. Because observeOn comes before map, all the parsing and
     * persisting in map runs on the main thread.
     */
    public static void getFestivalHoliday() {
        RequestHoliday requestFestival = new RequestHoliday(SPUtils.getInstance().getString("lastUpdateDate"));
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .findHoliday(requestFestival.toJson())
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<BaseHoliday>, BaseHoliday>() {
                    @Override
                    public BaseHoliday apply(BaseResultBean<BaseHoliday> baseResultBean) throws Exception {
                        // When the result is unsuccessful or its data is null, the method returns
                        // null. RxJava 2's map treats a null return as an error, so onNext is
                        // skipped and the empty onError swallows it.
                        if (baseResultBean.isSuccess() && baseResultBean.data != null) {
                            SPUtils.getInstance().put("lastUpdateDate", baseResultBean.getData().lastUpdateDate);
                            // This cached JSON is the value onNext checks before it posts the
                            // refresh event.
                            ACache.get(Utils.getContext()).put("type_calendar_festival", GsonUtils.toJson(baseResultBean.data));
                            DateTime now = DateTime.now();
                            String newHolidayData = SPUtils.getInstance().getString("NEW_HOLIDAY_DATA");
                            // NEW_HOLIDAY_DATA maps each year to a flag. On the first sync
                            // (nothing stored), the current year is marked true, and so is every
                            // year found in this response. On later syncs, the stored map is
                            // loaded and only years not already in it are added, marked false.
                            boolean isOld = TextUtils.isEmpty(newHolidayData);
                            Map<Integer, Boolean> map;
                            if (isOld) {
                                map = new HashMap<>(2);
                                map.put(now.getYear(), true);
                            } else {
                                Type type = new TypeToken<Map<Integer, Boolean>>() {
                                }.getType();
                                map = new Gson().fromJson(newHolidayData, type);
                            }
                            List<Holiday> holidayList = baseResultBean.getData().getHoliday();
                            for (int i = 0; i < holidayList.size(); i++) {
                                Holiday holiday = holidayList.get(i);
                                // The date must match yyyy-M-d. A parse failure throws inside map
                                // and ends in the silent onError, so nothing after it is saved,
                                // including NEW_HOLIDAY_DATA and the festival months.
                                DateTime holidayDateTime = DateTime.parse(holiday.date, DateTimeFormat.forPattern("yyyy-M-d"));
                                // Existing entries are never overwritten, so a year already marked
                                // keeps its flag.
                                if (!map.containsKey(holidayDateTime.getYear())) {
                                    map.put(holidayDateTime.getYear(), isOld);
                                }
                                List<Holiday.HolidayCalendarList> holidayCalendarLists = holiday.holidayCalendarList;
                                for (int j = 0; j < holidayCalendarLists.size(); j++) {
                                    Holiday.HolidayCalendarList holidayCalendarList = holidayCalendarLists.get(j);
                                    //找到这个节日，存下
                                    String key = DateTime.parse(holiday.date, DateTimeFormat.forPattern("yyyy-M-d")).toString("yyyy-M-d");
                                    // A status of 1 puts the date in holidayList. Any other status
                                    // puts it in workdayList.
                                    if (holidayCalendarList.status == 1) {
                                        CalendarUtils.holidayList.add(key);
                                    } else {
                                        CalendarUtils.workdayList.add(key);
                                    }

                                }
                            }

                            // The year map is written back only after every holiday has parsed, so
                            // a failure part way leaves the stored map unchanged.
                            SPUtils.getInstance().put("NEW_HOLIDAY_DATA", new Gson().toJson(map));

                            List<BaseHoliday.Festival> fes = baseResultBean.data.festival;
                            // Groups festivals by month. The yyyyMMdd string cut to six characters
                            // gives a yyyyMM key, so all festivals in the same month share one
                            // list.
                            Map<String, List<BaseHoliday.Festival>> map2 = new HashMap<>(10);
                            for (BaseHoliday.Festival fz : fes) {
                                String timeStamp = DateUtil.timeStampToString(fz.date, "yyyyMMdd");
                                String key = timeStamp.substring(0, 6);
                                //有当前月日历数据
                                if (map2.containsKey(key)) {
                                    List<BaseHoliday.Festival> festivals = map2.get(key);
                                    // Lists in map2 are created with one element, so this check
                                    // always passes and each festival is appended.
                                    if (!ListUtils.isEmpty(festivals)) {
                                        festivals.add(fz);
                                    }
                                } else {
                                    List<BaseHoliday.Festival> festivals = new ArrayList<>();
                                    festivals.add(fz);
                                    map2.put(key, festivals);
                                }

                            }

                            // Each month's festivals are saved under
                            // "type_calendar_month_festival" plus yyyyMM. A month's entry is
                            // replaced only if this response has festivals for that month; other
                            // months keep their older values.
                            Set<Map.Entry<String, List<BaseHoliday.Festival>>> set = map2.entrySet();
                            for (Map.Entry entry : set) {
                                String key = (String) entry.getKey();
                                List<BaseHoliday.Festival> value = (List<BaseHoliday.Festival>) entry.getValue();
                                SPUtils.getInstance().put("type_calendar_month_festival" + key, GsonUtils.toJson(value));
                            }

                            // Returning the data lets onNext run, but onNext only reads the cache,
                            // not this value.
                            return baseResultBean.data;
                        }
                        return null;
                    }
                })
                .subscribe(new Subscriber<BaseHoliday>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // The upstream is a Flowable, so without this request for unbounded demand
                        // it would never emit, and onNext would never run.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(BaseHoliday baseResultBean) {
                        // The refresh event is posted only when the festival cache is non-empty,
                        // which is the case after any successful map step above.
                        if (!StringUtils.isEmpty(ACache.get(Utils.getContext()).getAsString("type_calendar_festival"))) {
                            EventBus.getDefault().post(new RxEvent.HomeByIdEvent("9"));
                        }

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
