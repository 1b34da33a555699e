/*
 * Declares the app's server endpoints as a Retrofit interface, where each method is one HTTP call
 * whose relative path is resolved against the base URL of the Retrofit instance that builds the
 * implementation. Almost every call is a POST returning an RxJava Flowable that emits a
 * BaseResultBean envelope, typed with a payload bean when data comes back. Bodies are either a
 * String, encoded by whatever converter that Retrofit instance registers, or a RequestBody the
 * caller builds with its own media type. The methods share no state, and the two methods that take
 * a full @Url reach addresses chosen at call time.
 */
package com.elrolia.basic.di;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.card.bean.AllCardBean;
import com.elrolia.basic.bean.MqttRegisterDeviceResult;
import com.elrolia.basic.bean.OssFileCombindResultBean;
import com.elrolia.basic.bean.OssFileIdResultBean;
import com.elrolia.basic.bean.OssFileSTSBean;
import com.elrolia.basic.bean.OssFileUploadInfoResultBean;
import com.elrolia.basic.bean.RegisterResultBean;
import com.elrolia.basic.bean.SaveNumberResultBean;
import com.elrolia.basic.bean.SaveOrUpdateShortHandAutoTextHtmlResult;
import com.elrolia.basic.bean.SaveOrUpdateShortHandFolderResult;
import com.elrolia.basic.bean.SplashBean;
import com.elrolia.basic.bean.base.BaseResultMemberIdBean;
import com.elrolia.basic.bean.chat.ChatContactBean;
import com.elrolia.basic.bean.chat.ChatInvitationBean;
import com.elrolia.basic.bean.chat.ChatMessageBean;
import com.elrolia.basic.bean.healthy.MedicineToHealthyBean;
import com.elrolia.basic.bean.holiday.BaseHoliday;
import com.elrolia.basic.bean.lock.LockSortResultBean;
import com.elrolia.basic.bean.menstrual.MenstrualSyncResultBean;
import com.elrolia.basic.bean.news.NewsListBean;
import com.elrolia.basic.bean.notes.NotesSyncResultBean;
import com.elrolia.basic.bean.record.EnclosureListResponseBean;
import com.elrolia.basic.bean.record.EncosureResponeBean;
import com.elrolia.basic.bean.record.RecordListResponseBean;
import com.elrolia.basic.bean.record.RecordSynResponeBean;
import com.elrolia.basic.bean.sort.FunctionSortBean;
import com.elrolia.basic.bean.upcoming.BeUpcoming;
import com.elrolia.basic.bean.wifi.WifiLocationSynResultBean;
import com.elrolia.basic.mqtt.paho.BeApplyMqttToken;
import com.elrolia.basic.mqtt.paho.BeRegisterDevice;
import com.elrolia.basic.table.recycle.SynchDataBean;
import com.elrolia.basic.table.upcoming.TableMatters;
import com.elrolia.basic.table.upcoming.TableUpcoming;
import com.elrolia.basic.table.v2Memo.ShortHandFolderListResult;

import io.reactivex.Flowable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Each Flowable is cold: the RxJava adapter sends the request only when it is subscribed, and
 * again for every new subscription.
 */
public interface PublicHttpApi {

    /*检查密码是否有效*/
    @POST("login/validByPassword")
    Flowable<BaseResultBean> validPassword(@Body String bodyStr);

    /*查询节假日日历数据*/
    @POST("calendar/data")
    Flowable<BaseResultBean<BaseHoliday>> findHoliday(@Body String bodyStr);


    /*查功能卡片数据*/
    @POST("index/tabdata")
    Flowable<BaseResultBean<AllCardBean>> getCardInfoById(@Body String bodyStr);

    /*查询闪屏数据信息*/
    @POST("sysConf/getConfigByBusinessTypeAndKey")
    Flowable<BaseResultBean<SplashBean>> getConfigByBusinessTypeAndKey(@Body String bodyStr);


    /*查功能合并排序*/
    @POST("tab/discoverMergeList")
    Flowable<BaseResultBean<FunctionSortBean>> getFunctionSort(@Body String bodyStr);

    /*保存卡片排序*/
    @POST("index/updateTabdataSetting")
    Flowable<SaveNumberResultBean> saveNumberByIndex(@Body String bodyStr);

    /*查询锁定列表*/
    @POST("tab/unLockList")
    Flowable<BaseResultBean<LockSortResultBean>> getModuleSort(@Body String bodyStr);

    //申请MQTT令牌
    @POST("mqtt/applyMqttToken")
    Flowable<BaseResultBean<BeApplyMqttToken>> getMqttToken(@Body String bodyStr);

    //注册MQTT设备
    @POST("mqtt/newRegisterDevice")
    Flowable<BaseResultBean<BeRegisterDevice>> getMqttDevices(@Body String bodyStr);
    /*
     * 标注 最近使用
     */
    @POST("userTab/statistics/recentlyUsed")
    Flowable<BaseResultBean> reportrRecently(@Body String bodyStr);

    /*
     * 退出登录
     */
    @POST("member/loginOut")
    Flowable<BaseResultBean> loginOutSet(@Body String bodyStr);


    //同步短语数据
    @POST("shortHandAutoText/saveOrUpdate")
    Flowable<BaseResultBean> synchData(@Body String json);

    /*同步获取短语数据*/
    @POST("shortHandAutoText/list")
    Flowable<BaseResultBean<SynchDataBean>> findShortHandData(@Body String constantParam);

    /*保存或者修改速记文件夹*/
    @POST("shortHandFolder/saveOrUpdate")
    Flowable<BaseResultBean<SaveOrUpdateShortHandFolderResult>> saveOrUpdateShortHandFolder(@Body String bodyStr);

    /*保存或者修改短语文字标签*/
    @POST("shortHandAutoText/html/saveOrUpdate")
    Flowable<BaseResultBean<SaveOrUpdateShortHandAutoTextHtmlResult>> saveOrUpdateShortHandAutoTextHtml(@Body String bodyStr);

    /*查询速记文件夹*/
    @POST("shortHandFolder/list")
    Flowable<BaseResultBean<ShortHandFolderListResult>> listShortHandFolder(@Body String bodyStr);


    /**
     * The response reuses the generic BeUpcoming wrapper, here holding TableUpcoming rows, just as
     * the matters, friend-request and friend lists do with their own types.
     */
    @POST("listing/list")
    Flowable<BaseResultBean<BeUpcoming<TableUpcoming>>> upcomingList(@Body String bodyStr);

    /**
     * Same wrapper typed with TableMatters, so a change to BeUpcoming reaches every list that uses
     * it.
     */
    @POST("listing/content/list")
    Flowable<BaseResultBean<BeUpcoming<TableMatters>>> mattersList(@Body String bodyStr);

    /**
     * Both listing saveOrUpdate calls decode into BaseResultMemberIdBean and differ only in path.
     */
    @POST("listing/content/saveOrUpdate")
    Flowable<BaseResultBean<BaseResultMemberIdBean>> saveOrUpdatematters(@Body String bodyStr);

    @POST("listing/saveOrUpdate")
    Flowable<BaseResultBean<BaseResultMemberIdBean>> saveOrUpdateupcoming(@Body String bodyStr);

    /**
     * A second device registration next to getMqttDevices, with a different URL and result type:
     * MqttRegisterDeviceResult here, BeRegisterDevice there.
     */
    @POST("mqtt/registerDevice")
    Flowable<BaseResultBean<MqttRegisterDeviceResult>> mqttRegisterDevice(@Body String bodyStr);


    /**
     * Upload and download share MenstrualSyncResultBean as payload and take a RequestBody, so the
     * caller fixes the media type of what it sends.
     */
    @POST("physiology/saveOrUpdate")
    Flowable<BaseResultBean<MenstrualSyncResultBean>> uploadMenstrualData(@Body RequestBody requestBody);

    @POST("physiology/list")
    Flowable<BaseResultBean<MenstrualSyncResultBean>> downloadMenstrualData(@Body RequestBody requestBody);


    /**
     * Same upload/list pair pattern as the menstrual calls, with WifiLocationSynResultBean as the
     * shared payload.
     */
    @POST("position/wiFi/saveOrUpdate")
    Flowable<BaseResultBean<WifiLocationSynResultBean>> uploadWifiLocationData(@Body RequestBody requestBody);

    @POST("position/wiFi/list")
    Flowable<BaseResultBean<WifiLocationSynResultBean>> downLoadWifiLocationData(@Body RequestBody requestBody);

    /**
     * Raw BaseResultBean with no payload type, so callers can read only the envelope.
     */
    @POST("message/updateBadgeCount")
    Flowable<BaseResultBean> requestUpdateBadgeCount(@Body RequestBody requestBody);

    @POST("message/get")
    Flowable<BaseResultBean<NewsListBean>> requestNewsList(@Body String bodyStr);

    /**
     * Returns RegisterResultBean directly rather than inside BaseResultBean, so handling written
     * for the common envelope does not apply to this response.
     */
    @POST("member/registerAfterInstall")
    Flowable<RegisterResultBean> registerDevice(@Body String bodyStr);

    @POST("member/refreshDeviceTokenByMember")
    Flowable<BaseResultBean> refreshDeviceTokenByMember(@Body String body);

    @POST("member/refreshIdfaByMember")
    Flowable<BaseResultBean> refreshIdfaByMember(@Body String body);


    /*
     * 请求加好友状态通知接口
     * */
    @POST("friendConf/set")
    Flowable<BaseResultBean> requestUpdateRequestBadgeCount(@Body String body);

    /*查询加好友请求列表*/
    @POST("friendReq/list")
    Flowable<BaseResultBean<BeUpcoming<ChatInvitationBean>>> friendReqList(
            @Body RequestBody requestBody);

    /*查询好友列表信息*/
    @POST("friend/list")
    Flowable<BaseResultBean<BeUpcoming<ChatContactBean>>> friendList(
            @Body RequestBody requestBody);

    /**
     * Timer messages and downChatMessage both decode into ChatMessageBean, so a change to that
     * bean affects both.
     */
    @POST("chat/timerMessage/list")
    Flowable<BaseResultBean<ChatMessageBean>> queryTimerMessage(
            @Body RequestBody requestBody);

    /**
     * Beauty records come as two list/saveOrUpdate pairs, one for records and one for their
     * enclosures, each pair with its own response beans.
     */
    @POST("beautyRecord/list")
    Flowable<BaseResultBean<RecordListResponseBean>> requestRecordListInfo(@Body RequestBody requestBody);

    @POST("beautyRecord/enclosure/list")
    Flowable<BaseResultBean<EnclosureListResponseBean>> requestEncosureListInfo(@Body RequestBody requestBody);

    @POST("beautyRecord/saveOrUpdate")
    Flowable<BaseResultBean<RecordSynResponeBean>> syncRecordInfo(@Body RequestBody requestBody);

    @POST("beautyRecord/enclosure/saveOrUpdate")
    Flowable<BaseResultBean<EncosureResponeBean>> syncEncosureInfo(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("log/sendLog")
    Flowable<BaseResultBean> sendLog(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("ossFile/uploadFile")
    Flowable<BaseResultBean> uploadOssFile(@Body RequestBody requestBody);

    /**
     * The OSS calls each decode a different bean: a file id here, STS credentials from the token
     * call, upload info from the download call and a combined-file result from the complete call.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("ossFile/new/cdnUpload")
    Flowable<BaseResultBean<OssFileIdResultBean>> getOssFileId(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("ossFile/new/distribute/token")
    Flowable<BaseResultBean<OssFileSTSBean>> getOssFileStsInfo(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("ossFile/new/dowmload")
    Flowable<BaseResultBean<OssFileUploadInfoResultBean>> getUploadFileInfo(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("ossFile/new/uploadFile/complete")
    Flowable<BaseResultBean<OssFileCombindResultBean>> uploadOssConbindFile(@Body RequestBody requestBody);

    @POST("friend/saveOrUpdate")
    Flowable<BaseResultBean> saveOrUpdate(@Body RequestBody requestBody);


    @POST("chat/message/get")
    Flowable<BaseResultBean<ChatMessageBean>> downChatMessage(
            @Body RequestBody requestBody);

    /*
     * 提醒其他设备
     * */
    @POST()
    Flowable<BaseResultBean> remindOther(@retrofit2.http.Url String url, @Body RequestBody requestBody);


    @POST("event/medicine/convertToTarget")
    Flowable<BaseResultBean<MedicineToHealthyBean>> convertToTarget(
            @Body RequestBody requestBody);



    /*注销账号*/
    @POST()
    Flowable<BaseResultBean> logofAccount(@retrofit2.http.Url String url, @Body RequestBody requestBody);


    @GET
    Call<ResponseBody> downLoadFile(@Url String fileUrl);

    /**
     * One bean, NotesSyncResultBean, serves both the list download and the saveOrUpdate upload
     * response.
     */
    @POST("note/list")
    Flowable<BaseResultBean<NotesSyncResultBean>> downloadNotesData(@Body RequestBody requestBody);

    @POST("note/saveOrUpdate")
    Flowable<BaseResultBean<NotesSyncResultBean>> uploadNotesData(@Body RequestBody requestBody);



}
