package com.elrolia.basic.base;

import com.elrolia.basic.bean.UserBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Account calls of the user center used by the shared dialogs: phone and WeChat binding, SMS
 * codes and the password.
 */
public interface BasicApi {

    @POST("user/setMobileBySms")
    Flowable<BaseResultBean<UserBean>> bindPhone(@Body String params);

    @POST("user/setMobileBySms")
    Flowable<BaseResultBean<UserBean>> mobileBySmsSet(@Body String params);

    @POST("sms")
    Flowable<BaseResultBean<Object>> sendPhoneCodeSet(@Body String params);

    @POST("user/setOpenByCode")
    Flowable<BaseResultBean<UserBean>> bindWechat(@Body String params);

    @POST("user/setPassword")
    Flowable<BaseResultBean<UserBean>> passwordSet(@Body String params);

    @POST("user/modifyPassword")
    Flowable<BaseResultBean<UserBean>> modifyPasswordSet(@Body String params);
}
