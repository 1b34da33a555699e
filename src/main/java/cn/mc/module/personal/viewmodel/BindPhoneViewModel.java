/*
 * Handles phone binding. getBindPhoneData sends the caller's JSON through the repository's
 * getMobileBySms, and the resulting UserBean reaches mUserInfoBeanRxLiveData. getSendPhoneCodeData
 * sends its JSON through getSendPhoneCode, and that result reaches mObjectRxLiveData.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

/**
 * @Description: 绑定手机
 */
public class BindPhoneViewModel extends AppViewModel {
    private PersonalResitory mResitory;

    //绑定手机
    public RxLiveData<BaseResultBean<UserBean>> mUserInfoBeanRxLiveData;
    //发送验证码
    public RxLiveData<BaseResultBean<Object>>mObjectRxLiveData;


    @Inject
    public BindPhoneViewModel(PersonalResitory resitory) {
        mResitory = resitory;
        mUserInfoBeanRxLiveData = createRxLiveData();
        mObjectRxLiveData = createRxLiveData();
    }

    /**
     * 绑定手机
     */
    public void getBindPhoneData(String json) {
        // The bind request goes through getMobileBySms, not a method named for binding, and
        // delivers the UserBean to its own live data.
        mUserInfoBeanRxLiveData.execute(mResitory.getMobileBySms(json), true);
    }
    /**
     * 发送手机验证码
     */
    public void getSendPhoneCodeData(String json) {
        mObjectRxLiveData.execute(mResitory.getSendPhoneCode(json), true);
    }
}
