/*
 * Declares Retrofit endpoints for the account module, and Retrofit builds the implementation. Each
 * method returns an RxJava Flowable whose request runs once it is subscribed to and which emits
 * the converted BaseResultBean. Every POST sends its single String argument as the request body,
 * converted by whatever converter the Retrofit instance is built with.
 */
package cn.mc.mcxt.account.data.api;

import com.elrolia.basic.base.AccountIconBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.SmartHintText;
import com.elrolia.basic.bean.account.AccountSettingDataBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

//这是retrofit中的注解
public interface AccountApi {

    @POST("tally/new/saveOrUpdate")
    Flowable<BaseResultBean> saveAccount(@Body String request);


    @POST("tally/new/deleteByEsId")
    Flowable<BaseResultBean> getDeleteByEsIdData(@Body String request);

    @POST("classify/findClassify")
    Flowable<BaseResultBean<AccountIconBean>> getAccountTypeData(@Body String request);

    @POST("tally/new/setting/get")
    Flowable<BaseResultBean<AccountSettingDataBean>> getAccountSetting(@Body String request);

    @POST("tally/new/setting/save")
    Flowable<BaseResultBean> saveAccountSetting(@Body String request);

    @POST("tally/new/exportExcel")
    Flowable<BaseResultBean> exportExcel(@Body String request);

    /**
     * The only GET endpoint: type is sent as the query parameter named type, and the result wraps
     * a list.
     */
    @GET("chooseText/list")
    Flowable<BaseResultBean<List<SmartHintText>>> chooseTextList(@Query("type") String type);




}
