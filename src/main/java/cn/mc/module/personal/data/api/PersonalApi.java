/*
 * Retrofit interface declaring the account and profile calls, each a POST that returns an RxJava
 * Flowable. Every method but changeHeadIconSet2 takes its body as a String, so the body is built
 * as text before the call; changeHeadIconSet2 instead takes an OkHttp RequestBody and sends JSON
 * content-type and accept headers. Results come either wrapped in BaseResultBean or as module
 * beans such as BaseDataBean and LoginListBean.
 */
package cn.mc.module.personal.data.api;

import cn.mc.module.personal.beans.AccountBean;
import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.beans.LoginListBean;
import cn.mc.module.personal.beans.UserInfoBgBean;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PersonalApi {

    @POST("member/bind/email")
    Flowable<BaseDataBean> BindEmailSet(@Body String params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the relative paths used by most methods here.
     */
    @POST("/noticeWaySetting/unSet")
    Flowable<BaseResultBean<UserBean>> NoticeWaySet(@Body String params);

    /**
     * Same endpoint as ThirdOpenByCodeSet apart from the leading slash, but the response is parsed
     * as LoginListBean instead of BaseResultBean<LoginBean>.
     */
    @POST("user/setOpenByCode")
    Flowable<LoginListBean> OpenByCodeSet(@Body String params);

    @POST("user/scanningLogin")
    Flowable<BaseResultBean<Object>> PCLogin(@Body String params);

    @POST("user/logOut")
    Flowable<BaseResultBean<Object>> PCLogout(@Body String params);

    /**
     * Posts to the same path as UserInfoV2Set and expects the same result type.
     */
    @POST("userInfo/viewBaseInfo")
    Flowable<BaseResultBean<UserBean>> QueryUserSet(@Body String params);

    /**
     * Leading slash again, so this resolves from the host root rather than under the base URL
     * path.
     */
    @POST("/user/setOpenByCode")
    Flowable<BaseResultBean<LoginBean>> ThirdOpenByCodeSet(@Body String params);

    @POST("member/unbind/email")
    Flowable<BaseDataBean> UnBindEmailSet(@Body String params);

    @POST("userInfo/viewBaseInfo")
    Flowable<BaseResultBean<UserBean>> UserInfoV2Set(@Body String params);

    @POST("userInfo/changeBaseInfo")
    Flowable<BaseResultBean<UserBean>> changeBaseInfoSet(@Body String params);

    @POST("userInfo/changeHeadIcon")
    Flowable<BaseResultBean<UserBean>> changeHeadIconSet(@Body String params);

    /**
     * The only method taking an OkHttp RequestBody rather than a String; the headers declare JSON
     * for both the sent body and the expected response.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("userInfo/changeHeadIcon2")
    Flowable<BaseResultBean<UserBean>> changeHeadIconSet2(@Body RequestBody params);

    @POST("userSetting/changeInfoBg")
    Flowable<BaseResultBean<UserInfoBgBean>> changeInfoBgSet(@Body String params);

    @POST("rechargeInfo/showAccount")
    Flowable<BaseResultBean<AccountBean>> getAccountInfo(@Body String params);

    @POST("login/loginByCode")
    Flowable<BaseResultBean<LoginBean>> loginByOpenTypeSet(@Body String params);

    @POST("user/setMobileBySms")
    Flowable<BaseResultBean<UserBean>> mobileBySmsSet(@Body String params);

    /**
     * Raw BaseResultBean with no type argument, so the payload type is not fixed here; passwordSet
     * does the same.
     */
    @POST("user/modifyPassword")
    Flowable<BaseResultBean> modifyPasswordSet(@Body String params);

    @POST("user/setPassword")
    Flowable<BaseResultBean> passwordSet(@Body String params);

    @POST("member/send/email")
    Flowable<BaseDataBean> sendEmailCodeSet(@Body String params);

    @POST("sms")
    Flowable<BaseResultBean<Object>> sendPhoneCodeSet(@Body String params);

    @POST("user/unbindUserByOpenAndType")
    Flowable<BaseDataBean> unbindUserByOpenAndTypeSet(@Body String params);

    /**
     * Leading slash, so the path resolves from the host root.
     */
    @POST("/user/updateUniqueNumber")
    Flowable<BaseDataBean> updateUniqueNumberSet(@Body String params);

    @POST("userSetting/get")
    Flowable<BaseResultBean<UserInfoBgBean>> userSettingGetSet(@Body String params);

    @POST("userSetting/save")
    Flowable<BaseResultBean<UserInfoBgBean>> userSettingSaveSet(@Body String params);

}
