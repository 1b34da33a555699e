/*
 * View model for SMS-based login: it sends verification codes, logs in or registers by mobile,
 * binds a phone by code, loads user info and performs open-id login. Each public method passes its
 * string argument unchanged to one LoginResitory request and runs it on a dedicated RxLiveData,
 * and observers read the outcome from that field.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class LoginViewModel extends AppViewModel {
    private LoginResitory mResitory;

    /** 手机号 - 登录注册 */
    public RxLiveData<BaseResultBean<LoginBean>> mLoginByMobileRxLiveData;
    /** 绑定手机号-验证码登录 */
    public RxLiveData<BaseResultBean<LoginBean>> mLoginBindAccountSmsRxLiveData;
    /** 验证码发送 */
    public RxLiveData<BaseResultBean<Object>> mSendPhoneCodeRxLiveData;
    /** 获取用户信息 */
    public RxLiveData<BaseResultBean<UserBean>> mUserBeanRxLiveData;
    /** open_id登录 */
    public RxLiveData<BaseResultBean<LoginBean>> mLoginBeanRxLiveData;

    @Inject
    public LoginViewModel(LoginResitory mResitory) {
        this.mResitory = mResitory;
        // All five streams are created here, before any request method can run, so each field is
        // non-null once injection finishes.
        mLoginBeanRxLiveData = createRxLiveData();
        mLoginByMobileRxLiveData = createRxLiveData();
        mLoginBindAccountSmsRxLiveData = createRxLiveData();
        mSendPhoneCodeRxLiveData = createRxLiveData();
        mUserBeanRxLiveData = createRxLiveData();
    }

    /**
     * 根据手机获取登录
     */
    public void getLoginByMobileData(String type) {
        mLoginByMobileRxLiveData.execute(mResitory.getLoginByMobile(type), true);
    }

    /**
     * 绑定手机号
     */
    public void getBindAccountSmsData(String type) {
        mLoginBindAccountSmsRxLiveData.execute(mResitory.getBindAccountSms(type), true);
    }

    /**
     * 根据accounttype去发送手机短信
     */
    public void getSendPhoneCodeData(String accounttype) {
        // This stream is typed BaseResultBean<Object>, so observers get no typed payload from it,
        // unlike the LoginBean and UserBean streams.
        mSendPhoneCodeRxLiveData.execute(mResitory.getSendPhoneCode(accounttype), true);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfoV2Data(String userid) {
        mUserBeanRxLiveData.execute(mResitory.getUserInfoV2(userid), true);
    }

    /** open_id登录 */
    public void getUserLoginData(String json) {
        mLoginBeanRxLiveData.execute(mResitory.getloginByOpenType(json), true);
    }
}
