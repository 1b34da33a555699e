/*
 * Retrofit service for per-user app settings, password validation and lock upload; every call
 * posts a raw String body, and the two settings calls decode straight into AppSettingBean without
 * the BaseResultBean wrapper.
 */
package com.elrolia.basic.api;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.appsetting.AppSettingBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppSettingApi {

    @POST("userTab/set/getUserTabConfs")
    Flowable<AppSettingBean> getAppSettingsData(@Body String postData);

    @POST("userTab/set/setUserTabConfs")
    Flowable<AppSettingBean> updateAllSettingData(@Body String postData);

    @POST("login/validByPassword")
    Flowable<BaseResultBean> validPassword(@Body String postData);

    @POST("userTab/tabFunLock")
    Flowable<BaseResultBean> uploadLock(@Body String postData);

}
