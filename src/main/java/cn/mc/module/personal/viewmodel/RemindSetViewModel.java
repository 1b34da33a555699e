/*
 * Exposes the remind-setting, user-info and unbind calls of PersonalResitory to the UI, each on
 * its own RxLiveData field, so observers of one call never receive another call's result type. The
 * constructor creates all five streams, so a caller can observe any field right after injection.
 * Four request methods send the JSON of an empty BaseRequestBean; getUnBindSetData instead
 * forwards a JSON string the caller built.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.ListNoticeBean;
import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.RxLiveData;

import java.util.List;

import javax.inject.Inject;

public class RemindSetViewModel extends AppViewModel {

    private PersonalResitory mResitory;
    public RxLiveData<BaseResultBean<List<ListNoticeBean>>> listNoticeListBeanRxLiveData;
    public RxLiveData<UserInfoBean> userInfoBeanRxLiveData;
    public RxLiveData<BaseResultBean> unBindWeChatListBeanRxLiveData;
    public RxLiveData<BaseResultBean<UserBean>> userInUnBindSetRxLiveData;

    /**
     * Carries the getUserInfoV2 result, kept apart from userInfoBeanRxLiveData, which carries
     * getPersonalSet's result typed as a bare UserInfoBean rather than a BaseResultBean.
     */
    public RxLiveData<BaseResultBean<UserBean>> mUserBeanRxLiveData;


    @Inject
    public RemindSetViewModel(PersonalResitory resitory) {
        this.mResitory = resitory;
        listNoticeListBeanRxLiveData = createRxLiveData();
        userInfoBeanRxLiveData = createRxLiveData();
        unBindWeChatListBeanRxLiveData = createRxLiveData();
        userInUnBindSetRxLiveData = createRxLiveData();
        mUserBeanRxLiveData = createRxLiveData();
    }

    public void getRemindSerData() {
        listNoticeListBeanRxLiveData.execute(mResitory.getRemindSet(new BaseRequestBean().toJson()), true);
    }

    public void getUserInfoData() {
        userInfoBeanRxLiveData.execute(mResitory.getPersonalSet(new BaseRequestBean().toJson()), true);
    }

    public void getUserInfoV2Data() {
        mUserBeanRxLiveData.execute(mResitory.getUserInfoV2(new BaseRequestBean().toJson()), true);
    }

    public void getUnBindWeChatData() {
        unBindWeChatListBeanRxLiveData.execute(mResitory.getUnBindWeChat(new BaseRequestBean().toJson()), true);
    }

    /**
     * jsonstr goes to getNoticeWaySet unchanged, so the caller must supply the whole request body.
     */
    public void getUnBindSetData(String jsonstr) {
        userInUnBindSetRxLiveData.execute(mResitory.getNoticeWaySet(jsonstr),true);
    }
}
