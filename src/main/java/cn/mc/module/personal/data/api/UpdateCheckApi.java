/*
 * Retrofit interface with one POST call that sends a String body to the upgrade check path and
 * returns a Flowable of the wrapped update info.
 */
package cn.mc.module.personal.data.api;

import cn.mc.module.personal.beans.McUpdateAppBean;

import com.elrolia.basic.base.BaseResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpdateCheckApi {

    @POST("app/upgrade/check")
    Flowable<BaseResultBean<McUpdateAppBean>> checkVersionSet(@Body String params);
}
