/*
 * View model for registration and password reset: it sends verification codes, checks a code
 * through the bind-by-SMS request, registers, changes the password and loads user info. Each
 * method forwards its string unchanged to one LoginResitory request and runs it on the matching
 * RxLiveData, which the screen observes.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class RegisterAndForgetViewModel extends AppViewModel {
    private LoginResitory mResitory;

    /** 验证码发送 */
    public RxLiveData<BaseResultBean<Object>> mSendPhoneCodeRxLiveData;
    /** 修改比较验证码 */
    public RxLiveData<BaseResultBean<LoginBean>> mLoginBindAccountSmsRxLiveData;
    /** 获取用户信息 */
    public RxLiveData<BaseResultBean<UserBean>> mUserBeanRxLiveData;
    /** 注册*/
    public RxLiveData<BaseResultBean<LoginBean>> mRegisterRxLiveData;
    /** 修改密码*/
    public RxLiveData<BaseResultBean<LoginBean>> mAlterPwdRxLiveData;

    @Inject
    public RegisterAndForgetViewModel(LoginResitory mResitory) {
        this.mResitory = mResitory;
        // The five streams are built here, so every field is non-null by the time a request method
        // runs, and observers attach to these same instances.
        mSendPhoneCodeRxLiveData = createRxLiveData();
        mLoginBindAccountSmsRxLiveData = createRxLiveData();
        mUserBeanRxLiveData = createRxLiveData();
        mRegisterRxLiveData = createRxLiveData();
        mAlterPwdRxLiveData = createRxLiveData();
    }

    /**
     * 根据accounttype去发送手机短信
     */
    public void getSendPhoneCodeData(String accounttype) {
        mSendPhoneCodeRxLiveData.execute(mResitory.getSendPhoneCode(accounttype), true);
    }

    /**
     * 绑定手机号
     */
    public void getBindAccountSmsData(String type) {
        // Calls the same repository request as LoginViewModel's phone binding, but the result goes
        // to this view model's own field.
        mLoginBindAccountSmsRxLiveData.execute(mResitory.getBindAccountSms(type), true);
    }


    /**
     * 获取用户信息
     */
    public void getUserInfoV2Data(String userid) {
        mUserBeanRxLiveData.execute(mResitory.getUserInfoV2(userid), true);
    }

    /** 注册 */
    public void getRegisterData(String json){
        mRegisterRxLiveData.execute(mResitory.getRegister(json), true);
    }

    /**
     * 修改密码
     */
    public void getAlterPwdData(String msg) {
        mAlterPwdRxLiveData.execute(mResitory.getAlterPwdSet(msg), true);
    }
}
