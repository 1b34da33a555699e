/*
 * Retrofit interface with two POST calls that each send a ready-made String body and return a
 * Flowable of the parsed response.
 */
package com.elrolia.basic.base;

import com.elrolia.basic.bean.RegisterResultBean;
import com.elrolia.basic.bean.UserBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 基础请求
 */

public interface BaseHttpApi {
    @POST("userInfo/viewBaseInfo")
    Flowable<BaseResultBean<UserBean>> UserInfoV2Set(
            @Body String params);

    @POST("member/registerAfterInstall")
    Flowable<RegisterResultBean> registerDevice(
            @Body String params);

}
