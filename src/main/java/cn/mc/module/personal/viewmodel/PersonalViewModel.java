/*
 * Serves the personal center screen. Each public method sends a request through one repository
 * call and runs the result into a live data of its own: account settings, login or register by
 * open type, user info, and reading, saving or switching the background. Observers subscribe to
 * the field that matches the action. All six live data objects are created in the constructor
 * before any request can run.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.beans.UserInfoBgBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

/**
 * @Description: 个人中心
 */
public class PersonalViewModel extends AppViewModel {
    private PersonalResitory mResitory;

    //账号信息
    public RxLiveData<UserInfoBean> userInfoBeanRxLiveData;
    //登录
    public RxLiveData<BaseResultBean<LoginBean>> mLoginBeanRxLiveData;
    //获取用户信息
    public RxLiveData<BaseResultBean<UserBean>> mUserBeanRxLiveData;
    //获取背景
    public RxLiveData<BaseResultBean<UserInfoBgBean>> mUserSettingSetRxLiveData;
    //保存背景
    public RxLiveData<BaseResultBean<UserInfoBgBean>> mUserCoverSaveRxLiveData;
    //切换背景
    public RxLiveData<BaseResultBean<UserInfoBgBean>> mChangeInfoBgRxLiveData;


    @Inject
    public PersonalViewModel(PersonalResitory resitory) {
        mResitory = resitory;
        userInfoBeanRxLiveData = createRxLiveData();
        mLoginBeanRxLiveData = createRxLiveData();
        mUserBeanRxLiveData = createRxLiveData();
        mUserSettingSetRxLiveData = createRxLiveData();
        mUserCoverSaveRxLiveData = createRxLiveData();
        mChangeInfoBgRxLiveData = createRxLiveData();
    }

    /**
     * 账号信息网络请求结果
     */
    public void getUserInfoData() {
        // The account-info request sends only a default BaseRequestBean as JSON, so this method
        // takes no arguments. Every other method here forwards the caller's JSON unchanged.
        userInfoBeanRxLiveData.execute(mResitory.getPersonalSet(new BaseRequestBean().toJson()), true);
    }

    /**
     * 登录or注册数据
     */
    public void getUserLoginData(String json) {
        // Login and registration share this one call; the open type inside the caller's JSON
        // selects the behavior.
        mLoginBeanRxLiveData.execute(mResitory.getloginByOpenType(json), true);
    }

    /**
     * 用户信息数据
     */
    public void getUserInfoV2Data(String json) {
        mUserBeanRxLiveData.execute(mResitory.getUserInfoV2(json), true);
    }

    /**
     * 获取背景数据
     */
    public void getUserSettingGetDate(String json) {
        // Despite the name mUserSettingSetRxLiveData, this live data receives the result of
        // fetching the current background.
        mUserSettingSetRxLiveData.execute(mResitory.getUserSettingGetSet(json), true);
    }

    /**
     * 保存背景数据
     */
    public void getUserSettingSaveDate(String json) {
        // Saving the background reports to mUserCoverSaveRxLiveData, which is kept separate from
        // fetching and switching.
        mUserCoverSaveRxLiveData.execute(mResitory.getUserSettingSaveSet(json), true);
    }
    /**
     * 切换背景数据
     */
    public void getChangInfoBgDate(String json) {
        // Switching the background reports to mChangeInfoBgRxLiveData, which is kept separate from
        // fetching and saving.
        mChangeInfoBgRxLiveData.execute(mResitory.getChangeInfoBgSet(json), true);
    }
}
