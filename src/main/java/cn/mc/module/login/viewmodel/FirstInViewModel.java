/*
 * Exposes five login-related server calls to the screen layer: each public method hands the
 * matching LoginResitory request to its own RxLiveData field, and observers read the result from
 * that field. The fields are created once in the injected constructor, so none is null by the time
 * a method runs. Repeated calls reuse the same live data, so they report on the same field.
 * Arguments pass through unchanged.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class FirstInViewModel  extends AppViewModel {
    private LoginResitory mResitory;

    /** 是否绑定 */
    public RxLiveData<BaseResultBean<LoginBean>> mFirstLoginRxLiveData;
    /** 获取用户信息 */
    public RxLiveData<BaseResultBean<UserBean>> mUserBeanRxLiveData;
    /** 创建用户 */
    public RxLiveData<BaseResultBean<LoginBean>> mCreateUserRxLiveData;
    /** open_id登录 */
    public RxLiveData<BaseResultBean<LoginBean>> mLoginBeanRxLiveData;
    /** 绑定用户 */
    public RxLiveData<BaseResultBean<LoginBean>> mBindUserRxLiveData;

    @Inject
    public FirstInViewModel(LoginResitory mResitory) {
        this.mResitory = mResitory;
        // Every stream is created here, before any request method can be called, and observers
        // attach to these same instances.
        mFirstLoginRxLiveData = createRxLiveData();
        mUserBeanRxLiveData = createRxLiveData();
        mCreateUserRxLiveData = createRxLiveData();
        mLoginBeanRxLiveData = createRxLiveData();
        mBindUserRxLiveData = createRxLiveData();
    }

    /** 是否绑定 */
    public void getBindUserByOpenData(String open){
        mFirstLoginRxLiveData.execute(mResitory.getBindUserByOpen(open), true);
    }
    /**
     * 获取用户信息
     */
    public void getUserInfoV2Data(String userid) {
        mUserBeanRxLiveData.execute(mResitory.getUserInfoV2(userid), true);
    }
    /** 创建用户 */
    public void getCreateUserData(String open){
        mCreateUserRxLiveData.execute(mResitory.getCreateUserByTicket(open), true);
    }
    /** open_id登录 */
    public void getUserLoginData(String json) {
        mLoginBeanRxLiveData.execute(mResitory.getloginByOpenType(json), true);
    }
    /** 绑定用户 */
    public void getBindUserData(String json) {
        mBindUserRxLiveData.execute(mResitory.getBindUserOpenByOpen(json), true);
    }
}
