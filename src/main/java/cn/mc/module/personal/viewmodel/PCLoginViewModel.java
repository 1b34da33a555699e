package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.requestBean.PCLoginBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

/**
 * @Description PC登录逻辑
 */
public class PCLoginViewModel extends AppViewModel {

    /**
     * Repository for the PC login and logout requests.
     */
    private PersonalResitory mResitory;

    //登录回调
    public RxLiveData<BaseResultBean<Object>> mLoginLiveData;

    //取消登录
    public RxLiveData<BaseResultBean<Object>> mCancelLoginLiveData;

    //登出
    public RxLiveData<BaseResultBean<Object>> mLogoutLiveData;


    @Inject
    public PCLoginViewModel(PersonalResitory resitory) {
        mResitory = resitory;
        mLoginLiveData = createRxLiveData();
        mCancelLoginLiveData = createRxLiveData();
        mLogoutLiveData = createRxLiveData();

    }

    /**
     * PC登录
     */
    public void login(String code) {
        // Login and cancel use the same PCLogin call with the same code; only the second argument
        // differs, LOGIN here.
        mLoginLiveData.execute(mResitory.PCLogin(new PCLoginBean(code, PCLoginBean.LOGIN).toJson()), true);
    }

    /**
     * 取消登录
     */
    public void cancelLogin(String code) {
        // Same call as login with CANCEL_LOGIN as the type; the result goes to its own live data.
        mCancelLoginLiveData.execute(mResitory.PCLogin(new PCLoginBean(code, PCLoginBean.CANCEL_LOGIN).toJson()), true);
    }
    /**
     * 登出
     */
    public void logout() {
        // Logout sends only the default request fields.
        mLogoutLiveData.execute(mResitory.PCLogout(new BaseRequestBean().toJson()), true);
    }

}
