/*
 * Declares the event module's server calls as a Retrofit interface. Each method maps to one
 * relative endpoint path and returns an RxJava Flowable that sends the request when it is
 * subscribed. Nearly every call is a POST whose single String body the caller builds beforehand.
 * presetNameEvent and uploadEventImgData take a prebuilt OkHttp RequestBody instead, and
 * getRemindPackage and chooseTextList are GETs. Most responses are decoded into BaseResultBean,
 * typed with a payload class where one is expected. saveNumberByIndex and remindDetailEvent are
 * the exceptions: they return their bean directly.
 */
package cn.mc.module.event.data.api;

import cn.mc.module.event.bean.AccountBean;
import cn.mc.module.event.bean.ActivityGroupBean;
import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.BlessingsTextData;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.EventTemplates;
import cn.mc.module.event.bean.HandleResultBean;
import cn.mc.module.event.bean.LogCount;
import cn.mc.module.event.bean.MedicineDetailBean;
import cn.mc.module.event.bean.MinuteNoticeAddResult;
import cn.mc.module.event.bean.NotifyMessagesBean;
import cn.mc.module.event.bean.PayResultBean;
import cn.mc.module.event.bean.PreBirthdayData;
import cn.mc.module.event.bean.RemindStatusListBean;
import cn.mc.module.event.bean.request.PresetNameListBean;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.EventDetailBean;
import com.elrolia.basic.bean.EventResult;
import com.elrolia.basic.bean.SaveNumberResultBean;
import com.elrolia.basic.bean.SmartHintText;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.event.UploadImgResult;
import com.elrolia.basic.bean.holiday.BaseHoliday;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 事件接口
 */

public interface EventApi {
    /**
     * 变更事件状态
     */
    @POST("event/status")
    Flowable<BaseResultBean> changeStatus(@Body String route);

    /**
     * 删除事件
     */
    @POST("event/delete")
    Flowable<BaseResultBean> deleteEvent(@Body String route);

    /**
     * 删除已关闭的事件
     */
    @POST("event/delAllForClosed")
    Flowable<BaseResultBean> delAllForClosed(@Body String route);


    /**
     * Posts to the index tab-data setting endpoint. Unlike most calls here, the response is a bare
     * SaveNumberResultBean, not one inside BaseResultBean, so callers read its fields directly.
     */
    @POST("index/updateTabdataSetting")
    Flowable<SaveNumberResultBean> saveNumberByIndex(@Body String route);

    /**
     * 查询事件详情
     */
    @POST("event/detail")
    Flowable<EventDetailBean> remindDetailEvent(@Body String route);

    /**
     * 查询提醒事件列表
     */
    @POST("event/listview")
    Flowable<BaseResultBean<EventListBean>> remindListEvent(@Body String route);

    /**
     * 获取主页上新的分页列表
     */
    @POST("event/index/list")
    Flowable<BaseResultBean<EventListBean>> remindListEventAll(@Body String route);

    /**
     * 获取生日纪念日列表
     */
    @POST("event/birthday/list")
    Flowable<BaseResultBean<EventListBean>> remindListEventOfBirthday(@Body String route);

    /**
     * 获取生日纪念日 明细数据
     */
    @POST("event/birthday/detail")
    Flowable<BaseResultBean<BirthdayAniveryDetailResult>> getBirthdayAniversaryDetail(@Body String route);

    /**
     * 获取服药提醒列表
     */
    @POST("event/medicine/list")
    Flowable<BaseResultBean<EventListBean>> remindListEventOfMedicine(@Body String route);

    /**
     * 搜索事件
     */
    @POST("event/search")
    Flowable<BaseResultBean<EventListBean>> searchEvent(@Body String route);

    /**
     * 多端通知方式--查询、修改
     */
    @POST("noticeWaySetting/unSet")
    Flowable<BaseResultBean<UserBean>> noticeWaySet(@Body String route);

    /**
     * 获取预设名称列表
     */
    @POST("chooseText/getList")
    Flowable<BaseResultBean<PresetNameListBean>> presetNameEvent(@Body RequestBody route);

    /**
     * 日历提醒事件
     */
    @POST("event/calendar/getNotifications")
    Flowable<BaseResultBean<EventListBean>> getNotifications(@Body String route);

    /**
     * 生日天数计算
     */
    @POST("event/getPreBirthdayData")
    Flowable<BaseResultBean<PreBirthdayData>> getPreBirthdayData(@Body String route);

    /**
     * 生日纪念日通知
     */
    @POST("birthday/calendar/getNotifications")
    Flowable<BaseResultBean<EventListBean>> getBirthdayNotifications(@Body String route);

    /**
     *  查询账户信息
     */
    @POST("rechargeInfo/showAccount")
    Flowable<BaseResultBean<AccountBean>> getAccountInfo(@Body String route);


    /**
     * 删除指定通知日志
     */
    @POST("notice/log/delete")
    Flowable<BaseResultBean> deletelog(@Body String route);

    /**
     * 删除所有通知日志
     */
    @POST("notice/log/deleteall")
    Flowable<BaseResultBean> deleteAllLogs(@Body String route);

    /**
     * 微信支付
     */
    @POST("recharge/wxCreateOrder")
    Flowable<BaseResultBean<PayResultBean>> payWx(@Body String route);

    /**
     * 查询事件提醒套餐
     */
    @GET("rechargeInfo/setMealTypeListAndroid")
    Flowable<BaseResultBean<List<ActivityGroupBean>>> getRemindPackage();

    /**
     * 系统默认数据接口
     */
    @POST("app/form/templates")
    Flowable<BaseResultBean<EventTemplates>> templatesData(@Body String route);

    /**
     * 保存事件
     */
    @POST("event/save")
    Flowable<BaseResultBean<EventResult>> saveImportantEvent(@Body String route);

    /**
     * 保存生日纪念日事件
     */
    @POST("event/birthday/save")
    Flowable<BaseResultBean<EventResult>> saveBirthdayEvent(@Body String route);

    /**
     * 保存服药事件
     */
    @POST("event/medicine/save")
    Flowable<BaseResultBean<EventResult>> saveMedicineEvent(@Body String route);


    /**
     * 手机通讯录批量导入数据
     */
    @POST("contacts/upload")
    Flowable<BaseResultBean> contactsUploadData(@Body String body);


    /**
     * 通知日志列表
     */
    @POST("notice/log/list")
    Flowable<BaseResultBean<NotifyMessagesBean>>getNoticeLogList(@Body String body);

    /**
     * Fetches the newest notice logs. The response is decoded into the same NotifyMessagesBean
     * shape as getNoticeLogList, so both results can be handled the same way.
     */
    @POST("notice/log/newestLogs")
    Flowable<BaseResultBean<NotifyMessagesBean>>getNoticeLogNewsLog(@Body String body);


    /**
     * 上传事件图片
     */
   @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("ossFile/new/uploadIcon")
    Flowable<BaseResultBean<UploadImgResult>> uploadEventImgData(@Body RequestBody body);


    /**
     * The parameter is named text, but it travels as the POST body and not as a query. The payload
     * is a list of BlessingsTextData, so an empty list is a valid result.
     */
    @POST("blessingsText/findAll")
    Flowable<BaseResultBean<List<BlessingsTextData>>> blessingsText(@Body String text);

    /**
     * One of the two GET calls. type is appended as a query parameter, and Retrofit leaves it out
     * of the URL when type is null.
     */
    @GET("chooseText/list")
    Flowable<BaseResultBean<List<SmartHintText>>> chooseTextList(@Query("type") String type);

    /**
     * 获取日历数据
     */
    @POST("calendar/data")
    Flowable<BaseResultBean<BaseHoliday>> findHoliday(@Body String route);

    /**
     * 获取日历提醒状态
     */
    @POST("event/calendar/status")
    Flowable<BaseResultBean> getRemindStatus(@Body String route);


    /**
     * Unlike getNotifications, which yields an EventListBean, closed calendar notifications come
     * back as a RemindStatusListBean.
     */
    @POST("event/calendar/getClosedNotifications")
    Flowable<BaseResultBean<RemindStatusListBean>> getClosedNotifications(@Body String route);

    /**
     * 通知日志数量
     */
    @POST("notice/log/count")
    Flowable<BaseResultBean<LogCount>> logCount(@Body String route);

    /**
     * Posts the caller's body to event/handle and decodes a HandleResultBean from the wrapper.
     */
    @POST("event/handle")
    Flowable<BaseResultBean<HandleResultBean>> handle(@Body String route);

    /**
     * Reads the detail of a medicine reminder into MedicineDetailBean. Birthday details use
     * getBirthdayAniversaryDetail instead.
     */
    @POST("event/medicine/detail")
    Flowable<BaseResultBean<MedicineDetailBean>> getMedicineDetail(@Body String route);


    /**
     * Posts to notice/log/minuteNoticeAdd. The wrapper's payload is decoded as a
     * MinuteNoticeAddResult.
     */
    @POST("notice/log/minuteNoticeAdd")
    Flowable<BaseResultBean<MinuteNoticeAddResult>>  minuteNoticeAdd(@Body String route);

    /**
     * Declared with the raw BaseResultBean type, so no payload class is named for the batch import
     * response.
     */
    @POST("event/batchImportData")
    Flowable<BaseResultBean> batchImportSet(@Body String route);


    /**
     * 将未结束的事件设置为已完成
     */

    @POST("event/toFinished")
    Flowable<BaseResultBean> nowEndEvent(@Body String route);

}
