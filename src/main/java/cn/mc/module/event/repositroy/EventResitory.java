/*
 * Wraps EventApi calls in RxJava streams that subscribe on a Scheduler built from the
 * ThreadPoolUtils executor and deliver results on the Android main thread, so subscribers can
 * update views directly. Most methods pass the caller's JSON string unchanged to the matching
 * EventApi method and add the same scheduling chain. Two of them first wrap the JSON in an
 * application/json RequestBody. remindListEvent picks one of three list endpoints by type, and
 * findHoliday builds its own request from a stored date and unwraps the response. The only state
 * is the EventApi set at construction, so no call depends on an earlier one.
 */
package cn.mc.module.event.repositroy;

import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.BlessingsTextData;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.EventTemplates;
import cn.mc.module.event.bean.HandleResultBean;
import cn.mc.module.event.bean.MedicineDetailBean;
import cn.mc.module.event.bean.MinuteNoticeAddResult;
import cn.mc.module.event.bean.NotifyMessagesBean;
import cn.mc.module.event.bean.RemindStatusListBean;
import cn.mc.module.event.bean.request.PresetNameListBean;
import cn.mc.module.event.data.api.EventApi;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.EventDetailBean;
import com.elrolia.basic.bean.EventResult;
import com.elrolia.basic.bean.event.UploadImgResult;
import com.elrolia.basic.bean.holiday.BaseHoliday;
import com.elrolia.basic.bean.holiday.RequestHoliday;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

public class EventResitory {
    /**
     * Set once by the injected constructor and used by every method; it is package-private and not
     * final.
     */
    EventApi eventApi;

    /**
     * Dagger constructor injection: EventResitory_Factory calls this with the EventApi from its
     * provider.
     */
    @Inject
    public EventResitory(EventApi eventApi) {
        this.eventApi = eventApi;
    }

    public Flowable<BaseResultBean<EventResult>> saveEvent(String json) {
        // subscribeOn runs the request on a Scheduler made from the ThreadPoolUtils executor,
        // unsubscribeOn moves disposal onto that executor as well, and observeOn hands items and
        // errors to the main thread. Most later methods repeat this chain, so a threading change
        // has to be made in each of them.
        return eventApi
                .saveImportantEvent(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<PresetNameListBean>> getPresetNameEvent(String json) {
        // Wraps the JSON in an application/json RequestBody, because presetNameEvent takes a body.
        // String-taking methods such as saveEvent pass the raw string instead.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), json);
        return eventApi
                .presetNameEvent(jsonBody)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<EventResult>> saveBirthdayEvent(String json) {
        // Same chain as saveEvent, but against the birthday save endpoint; the caller's JSON is
        // not checked here.
        return eventApi
                .saveBirthdayEvent(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResultBean<EventResult>> saveMedicineEvent(String json) {
        // Same chain again, for the medicine save endpoint, with the same EventResult wrapper as
        // the other two save methods.
        return eventApi
                .saveMedicineEvent(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }




    /**
     * Chooses the list endpoint by type: 0 or 5 use remindListEvent, 1 or 2 use
     * remindListEventOfBirthday, and 3 uses remindListEventOfMedicine. Any other value, for
     * example 4 or -1, matches no case, so flowable keeps its null start value and null is
     * returned. Callers that subscribe to the result need to pass 0, 1, 2, 3 or 5.
     */
    public Flowable<BaseResultBean<EventListBean>> remindListEvent(String json, int type) {
        Flowable<BaseResultBean<EventListBean>> flowable=null;
        switch (type) {

            // Types 0 and 5 fall through to the same request. Across the three branches only the
            // endpoint differs; the threading chain is identical.
            case 0:
            case 5://查询奇招列表数据
                flowable=  eventApi
                    .remindListEvent(json)
                    .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                    .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread());
                    // Without this break, types 0 and 5 would fall into the birthday branch and
                    // overwrite flowable with the birthday request.
                    break;
            case 1:
            case 2://查询生日纪念日列表数据
                flowable=  eventApi
                    .remindListEventOfBirthday(json)
                    .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                    .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread());
                break;
            case 3://查询用药列表数据
                    flowable=  eventApi
                    .remindListEventOfMedicine(json)
                    .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                    .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread());
                break;

        }

        return flowable;
    }

    public Flowable<EventDetailBean> remindDetailEvent(String json) {
        // The stream's item type is EventDetailBean itself, not a BaseResultBean wrapper as in the
        // other detail methods.
        return eventApi
                .remindDetailEvent(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Flowable<BaseResultBean<MedicineDetailBean>> getMedicineDetail(String json) {
            // Returns MedicineDetailBean inside a BaseResultBean, unlike remindDetailEvent, which
            // emits its bean unwrapped.
            return eventApi
                    .getMedicineDetail(json)
                    .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                    .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<BirthdayAniveryDetailResult>> getBirthdayAniversaryDetail(String json) {
        // Same chain, yielding a BirthdayAniveryDetailResult wrapped in a BaseResultBean.
        return eventApi
                .getBirthdayAniversaryDetail(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除事件
     */
    public Flowable<BaseResultBean> deleteEvent(String json) {
        // The response type is a raw BaseResultBean, so its data is untyped for subscribers. The
        // same holds for nowEndEvent, changeStatus, both log deletions, contactsUpload,
        // batchImportData and remindStatusData.
        return eventApi
                .deleteEvent(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 立即结束事件
     */
    public Flowable<BaseResultBean> nowEndEvent(String json) {
        return eventApi
                .nowEndEvent(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改事件状态
     */
    public Flowable<BaseResultBean> changeStatus(String json) {
        return eventApi
                .changeStatus(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 清空所有通知日志
     */
    public Flowable<BaseResultBean> deleteAllLogs(String json) {
        // Still takes a JSON string even though it clears every log; what that JSON must hold is
        // set by the EventApi endpoint, not here.
        return eventApi
                .deleteAllLogs(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 删除指定通知日志
     */
    public Flowable<BaseResultBean> deletelog(String json) {
        return eventApi
                .deletelog(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取更多通知、通知日志
     */
    public Flowable<BaseResultBean<NotifyMessagesBean>> getNoticeLogNewsLog(String json) {

        // Shares the NotifyMessagesBean result type and the same doc comment with getNoticeLogList
        // below; the two differ only in which EventApi method they call.
        return eventApi
                .getNoticeLogNewsLog(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取更多通知、通知日志
     */
    public Flowable<BaseResultBean<NotifyMessagesBean>> getNoticeLogList(String json) {

        return eventApi
                .getNoticeLogList(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加分钟通知
     */
    public Flowable<BaseResultBean<MinuteNoticeAddResult>> minuteNoticeAdd(String json) {
        // On a response, subscribers receive a MinuteNoticeAddResult inside the usual wrapper, on
        // the main thread.
        return eventApi
                .minuteNoticeAdd(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 处理项
     */
    public Flowable<BaseResultBean<HandleResultBean>> handle(String json) {
        return eventApi
                .handle(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取对应类型祝福语列表数据
     */
    public Flowable<BaseResultBean<List<BlessingsTextData>>> blessingsText(String json) {
        // The whole blessing list arrives at once, as a List inside one BaseResultBean, not item
        // by item.
        return eventApi
                .blessingsText(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The stream is returned typed as Publisher, so callers see only subscribe(). To chain RxJava
     * operators, they must wrap it, for example with Flowable.fromPublisher.
     */
    public Publisher<BaseResultBean<EventTemplates>> templatesData(String json) {
        return eventApi.templatesData(json)
                .map(new Function<BaseResultBean<EventTemplates>, BaseResultBean<EventTemplates>>() {
                    @Override
                    public BaseResultBean<EventTemplates> apply(BaseResultBean<EventTemplates> eventTemplatesBaseResultBean) throws Exception {

                        return eventTemplatesBaseResultBean;
                    }
                })

                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 上传联系人数据
     */
    public Flowable<BaseResultBean> contactsUpload(String json) {
        // Sends the contacts JSON through EventApi.contactsUploadData and gets back only a raw
        // BaseResultBean.
        return eventApi
                .contactsUploadData(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 上传事件图片
     */
    public Flowable<BaseResultBean<UploadImgResult>> uploadEventImg(String json) {
        // Builds an application/json RequestBody, as uploadEventImgData takes a body rather than a
        // String. Only this JSON text is sent, so any image content must already be inside it.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), json);
        return eventApi
                .uploadEventImgData(jsonBody)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 批量导入强提醒数据
     */
    public Flowable<BaseResultBean> batchImportData(String json) {
        // Delegates to EventApi.batchImportSet, so the whole batch travels in one JSON string and
        // one request.
        return eventApi
                .batchImportSet(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取通知列表数据
     */
    public Flowable<BaseResultBean<EventListBean>> scheduleListData(String json) {
        // Uses getNotifications but yields the same EventListBean type as remindListEvent, so both
        // feed the same bean type.
        return eventApi
                .getNotifications(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<EventListBean>> scheduleBirthdayListData(String json) {
            // Birthday counterpart of scheduleListData, with the same EventListBean result and
            // threading.
            return eventApi
                    .getBirthdayNotifications(json)
                    .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                    .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread());
    }
    public Flowable<BaseResultBean<RemindStatusListBean>> remindStatusListData(String json) {
            // Calls getClosedNotifications and yields a RemindStatusListBean in the usual wrapper.
            return eventApi
                    .getClosedNotifications(json)
                    .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                    .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread());
    }
    public Flowable<BaseResultBean> remindStatusData(String json) {
        // The getRemindStatus response is exposed only as a raw BaseResultBean.
        return eventApi
                .getRemindStatus(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }




    public Flowable<BaseHoliday> findHoliday() {
        // Reads the string stored under lastUpdateDate from SPUtils on every call and sends it
        // inside RequestHoliday's JSON, so each request reflects the latest saved value.
        RequestHoliday requestHoliday=new RequestHoliday(SPUtils.getInstance().getString("lastUpdateDate"));

        // Threading differs from the rest of the class: the request runs on Schedulers.io rather
        // than the ThreadPoolUtils executor, and there is no unsubscribeOn. Because map comes
        // after observeOn, the unwrapping step runs on the main thread.
        return eventApi.findHoliday(requestHoliday.toJson()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function<BaseResultBean<BaseHoliday>, BaseHoliday>() {
            @Override
            public BaseHoliday apply(BaseResultBean<BaseHoliday> holidayBaseResultBean) throws Exception {
                // Only a response whose isSuccess() is true has its data passed on as the
                // BaseHoliday item.
                if (holidayBaseResultBean.isSuccess()){
                    return holidayBaseResultBean.data;
                }
                return null;
            }
        });
    }
}
