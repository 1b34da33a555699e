/*
 * Retrofit interface for WeChat binding and checks, feedback, member info, notice lists, module
 * unlock order and logout, each a POST with a String body returning an RxJava Flowable. Some
 * results come wrapped in BaseResultBean, others as their own bean types such as
 * CheckWeChatListBean, UserInfoBean or RegisterResultBean.
 */
package cn.mc.module.personal.data.api;

import cn.mc.module.personal.beans.BindWeChatListBean;
import cn.mc.module.personal.beans.CheckWeChatListBean;
import cn.mc.module.personal.beans.FeedBackListBean;
import cn.mc.module.personal.beans.ListNoticeBean;
import com.elrolia.basic.bean.RegisterResultBean;
import cn.mc.module.personal.beans.UserInfoBean;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.lock.LockSortResultBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PersonalExitApi {

    @POST("member/bind/weixin")
    Flowable<BaseResultBean<BindWeChatListBean>> BinWeChatSet(@Body String params);

    @POST("member/weixin")
    Flowable<CheckWeChatListBean> CheckWeChatSet(@Body String params);

    @POST("feedback/save")
    Flowable<FeedBackListBean> FeedBackSet(@Body String params);

    @POST("member/info")
    Flowable<UserInfoBean> PersonalSet(@Body String params);

    /**
     * The payload is a list of ListNoticeBean inside the BaseResultBean wrapper.
     */
    @POST("tab/set/listNotice")
    Flowable<BaseResultBean<List<ListNoticeBean>>> RemindSetSet(@Body String params);

    /**
     * Raw BaseResultBean, so the payload type is left open.
     */
    @POST("member/unbind/weixin")
    Flowable<BaseResultBean> UnBindWeChatSet(@Body String params);

    @POST("tab/unLockList")
    Flowable<BaseResultBean<LockSortResultBean>> getModuleSort(@Body String params);

    @POST("member/loginOut")
    Flowable<RegisterResultBean> loginOutSet(@Body String params);

}
