/*
 * Wraps each LoginApi call in a Flowable that performs the request on the executor from
 * ThreadPoolUtils and delivers results on the Android main thread, so subscribers can touch views
 * directly. Every method follows one pattern: the single string argument goes to the api
 * unchanged, then the subscribe and observe schedulers are applied. No state is kept besides the
 * injected api.
 */
package cn.mc.module.login.repository;

import cn.mc.module.login.api.LoginApi;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.ThreadPoolUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginResitory {

    /**
     * Set only by the constructor, from the singleton provider in LoginApiModule.
     */
    LoginApi loginApi;

    @Inject
    public LoginResitory(LoginApi loginApi) {
        this.loginApi = loginApi;
    }

    /**
     * subscribeOn chooses where the request runs and observeOn where onNext and onError arrive.
     * Neither takes effect until someone subscribes, so calling this method alone sends nothing.
     */
    public Flowable<BaseResultBean<LoginBean>> getLoginByMobile(String userphone) {
        return loginApi.loginByMobileSet(userphone).
                subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The phone string is not checked here; an empty or null value goes straight to
     * bindAccountSmsSet.
     */
    public Flowable<BaseResultBean<LoginBean>> getBindAccountSms(String userphone) {
        return loginApi.bindAccountSmsSet(userphone).
                subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The body type is Object, so callers get no typed payload from this call, only the wrapper.
     */
    public Flowable<BaseResultBean<Object>> getSendPhoneCode(String userphone) {
        return loginApi.sendPhoneCodeSet(userphone).
                subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This is the one call that yields a UserBean instead of a LoginBean; the id is passed through
     * as given.
     */
    public Flowable<BaseResultBean<UserBean>> getUserInfoV2(String userId) {
        return loginApi.UserInfoV2Set(userId).
                subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<LoginBean>> getBindUserByOpen(String user) {
        return loginApi.bindUserByOpenSet(user).
                subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<LoginBean>> getCreateUserByTicket(String user) {
        return loginApi.createUserByTicketSet(user).
                subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The login string reaches loginByPhAndPwdSet unchanged; any encoding of phone and password
     * happens before this call.
     */
    public Flowable<BaseResultBean<LoginBean>> getLoginByPhAndPwd(String login) {
        return loginApi.loginByPhAndPwdSet(login).
                subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                observeOn(AndroidSchedulers.mainThread());
    }
    public Flowable<BaseResultBean<LoginBean>> getBindAccountPhoneAndPwd(String user) {
           return loginApi.bindAccountPhoneAndPwdSet(user).
                subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                observeOn(AndroidSchedulers.mainThread());
    }
 public Flowable<BaseResultBean<LoginBean>> getRegister(String userphone) {

        return loginApi.registerSet(userphone).
                subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                observeOn(AndroidSchedulers.mainThread());
    }
 public Flowable<BaseResultBean<LoginBean>> getAlterPwdSet(String user) {

        return loginApi.alterPwdSet(user).
                subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * A failed request arrives as onError on the main thread, so subscribers should supply an
     * error handler.
     */
    public Flowable<BaseResultBean<LoginBean>> getloginByOpenType(String logintype) {

        return loginApi.loginByOpenTypeSet(logintype).
                subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                observeOn(AndroidSchedulers.mainThread());
    }
    public Flowable<BaseResultBean<LoginBean>> getBindUserOpenByOpen(String user) {

        return loginApi.bindUserOpenByOpenSet(user).
                subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                observeOn(AndroidSchedulers.mainThread());
    }

}
