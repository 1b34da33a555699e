/*
 * Declares the calendar module's server endpoints for Retrofit, which CalApiModule turns into a
 * single implementation on the shared OkHttpClient and base URL. Every method is a POST that takes
 * its body as a String, except changeBaseInfoSet. That method takes an OkHttp RequestBody, and a
 * full @Url in place of a relative path. Each method returns an RxJava Flowable of the decoded
 * response.
 */
package cn.mc.module.calendar.data.api;

import cn.mc.module.calendar.bean.FestivalChoiceListBean;
import cn.mc.module.calendar.bean.FestivalDetailsBean;
import cn.mc.module.calendar.bean.FestivalSetBean;
import cn.mc.module.calendar.bean.FestivalSetSaveBean;
import cn.mc.module.calendar.bean.HistoryResult;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.HoroscopeBean;
import com.elrolia.basic.bean.SaveNumberResultBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.holiday.BaseHoliday;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * No request is sent until a returned Flowable is subscribed, and each new subscription sends the
 * request again, so subscribe once per intended call.
 */
public interface CalendarApi {

    //     首页数据
    @POST("index/tablist")
    Flowable<String> indexData(@Body String json);

    // 设置数字化生活首页设置
    @POST("index/updateTabdataSetting")
    Flowable<SaveNumberResultBean> saveNumberByIndex(@Body String json);

    // 修改用户资料
    @POST
    Flowable<BaseResultBean<UserBean>> changeBaseInfoSet(@Url String url, @Body RequestBody json);

    // 获取星座列表
    @POST("constellation/list")
    Flowable<BaseResultBean<List<HoroscopeBean>>> getHoroscopesByDate(@Body String params);

    // 历史上的今天
    @POST("affair/findList")
    Flowable<BaseResultBean<HistoryResult>> findHistoryList(@Body String json);


    // 节假日
    @POST("calendar/data")
    Flowable<BaseResultBean<BaseHoliday>> festivalData(@Body String json);


    // 节日提醒
    @POST("festival/remind/save")
    Flowable<FestivalSetSaveBean> festivalSave(@Body String json);

    // 选择节日类型
    @POST("festival/type/festival_list")
    Flowable<FestivalChoiceListBean> festivalType(@Body String json);

    // 节日详情
    @POST("festival/detail")
    Flowable<FestivalDetailsBean> festivalDetail(@Body String json);

    //节日提醒--设置
    @POST("festival/tab_set")
    Flowable<FestivalSetSaveBean> festivalSetSave(@Body String json);

    // 获取节日提醒设置
    @POST("festival/tab_info")
    Flowable<FestivalSetBean> festivalSet(@Body String json);


}
