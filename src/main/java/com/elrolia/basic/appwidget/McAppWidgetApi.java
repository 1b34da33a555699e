/*
 * Retrofit service supplying widget data: two list calls post a String body and decode a
 * WidgetDataBean, and a card call fetches AllCardBean for one tab.
 */
package com.elrolia.basic.appwidget;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.card.bean.AllCardBean;
import com.elrolia.basic.bean.WidgetDataBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface McAppWidgetApi {

    /**
     * 健康小部件数据接口
     *
     * @param postData 入参
     * @return 小部件数据的响应式封装
     */
    @POST("regularlife/widget/list")
    Flowable<BaseResultBean<WidgetDataBean>> getHealthyWidgetData(@Body String postData);


    @POST("event/widget/list")
    Flowable<BaseResultBean<WidgetDataBean>> getWidgetEventList(@Body String postData);

    /**
     * The id is substituted into the URL path, so a tab id of 18 posts to index/tabdata/18.
     */
    @POST("index/tabdata/{id}")
    Flowable<BaseResultBean<AllCardBean>> getCardInfoByIdV3_5(@Path("id") String id, @Body String postData);

}
