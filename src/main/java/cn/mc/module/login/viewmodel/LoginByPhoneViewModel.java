/*
 * View model for phone-and-password login: four public RxLiveData streams carry the results of
 * password login, binding a phone account, fetching user info and open-id login. Each method
 * forwards its string argument unchanged to the matching LoginResitory request and runs it on its
 * own stream, so a screen observes one field per request type.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class LoginByPhoneViewModel extends AppViewModel {
    private LoginResitory mResitory;

    /** 手机密码登录 */
    public RxLiveData<BaseResultBean<LoginBean>> mLoginByPhAndPwdRxLiveData;
    /** 绑定手机号 */
    public RxLiveData<BaseResultBean<LoginBean>> mBindAccountPhoneAndPwdRxLiveData;
    /** 获取用户信息 */
    public RxLiveData<BaseResultBean<UserBean>> mUserBeanRxLiveData;
    /** open_id登录 */
    public RxLiveData<BaseResultBean<LoginBean>> mLoginBeanRxLiveData;

    @Inject
    public LoginByPhoneViewModel(LoginResitory mResitory) {
        this.mResitory = mResitory;
        // All four streams exist once construction ends, so a request method can be called right
        // after injection without meeting a null field.
        mLoginByPhAndPwdRxLiveData = createRxLiveData();
        mBindAccountPhoneAndPwdRxLiveData = createRxLiveData();
        mUserBeanRxLiveData = createRxLiveData();
        mLoginBeanRxLiveData = createRxLiveData();
    }

    /**
     * 根据手机密码登录
     */
    public void getLoginByPhAndPwdData(String json) {
        mLoginByPhAndPwdRxLiveData.execute(mResitory.getLoginByPhAndPwd(json), true);
    }

    /**
     * Binds a phone account with a password; the result goes to mBindAccountPhoneAndPwdRxLiveData.
     */
    public void getBindAccountPhoneAndPwdData(String json) {
        mBindAccountPhoneAndPwdRxLiveData.execute(mResitory.getBindAccountPhoneAndPwd(json), true);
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
