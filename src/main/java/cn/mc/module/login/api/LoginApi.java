/*
 * Retrofit interface for the login module's HTTP calls. Each method POSTs a prebuilt String as the
 * request body and returns a Flowable that emits the server's BaseResultBean wrapper. The payload
 * type is LoginBean for the login, register, password and binding calls, UserBean for base profile
 * info, and Object for the SMS send.
 */
package cn.mc.module.login.api;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {

    @POST("login/loginByPassword")
    Flowable<BaseResultBean<LoginBean>> loginByPhAndPwdSet(@Body String loginByPhAndPwd);

    @POST("login/loginBySms")
    Flowable<BaseResultBean<LoginBean>> loginByMobileSet(@Body String loginByMobile);

    @POST("register/registerBySms")
    Flowable<BaseResultBean<LoginBean>> registerSet(@Body String register);

    @POST("sms")
    Flowable<BaseResultBean<Object>> sendPhoneCodeSet(@Body String sendPhoneCode);

    @POST("user/backPasswordBySms")
    Flowable<BaseResultBean<LoginBean>> alterPwdSet(@Body String alterPwd);



    @POST("userInfo/viewBaseInfo")
    Flowable<BaseResultBean<UserBean>> UserInfoV2Set(@Body String UserInfoV2);

    @POST("login/loginByCode")
    Flowable<BaseResultBean<LoginBean>> loginByOpenTypeSet(@Body String requestLoginByCodeBean);




    @POST("user/bindUserByPassword")
    Flowable<BaseResultBean<LoginBean>> bindAccountPhoneAndPwdSet(@Body String requestBindAccountPhoneAndPwd);

    @POST("user/bindUserBySms")
    Flowable<BaseResultBean<LoginBean>> bindAccountSmsSet(@Body String requestEnsureOpenID);

    @POST("user/bindUserByOpen")
    Flowable<BaseResultBean<LoginBean>> bindUserByOpenSet(@Body String requestBindWeChat);

    /**
     * Unlike the other paths, this one starts with a slash, so Retrofit resolves it against the
     * host root of the base URL rather than appending it to the base path.
     */
    @POST("/user/bindUserOpenByOpen")
    Flowable<BaseResultBean<LoginBean>> bindUserOpenByOpenSet(@Body String requestBindUserOpenByOpen);

    @POST("user/createUserByTicket")
    Flowable<BaseResultBean<LoginBean>> createUserByTicketSet(@Body String requestCreateUserByTicket);


}
