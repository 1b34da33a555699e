/*
 * Handles email binding. Each of the three actions sends its JSON through its own repository call
 * (bind, send code, unbind) into its own live data, so observers can tell the results apart. All
 * three results are BaseDataBean.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

/**
 * @Description: 绑定邮箱
 */
public class BindEmailViewModel extends AppViewModel {
    private PersonalResitory mResitory;

    //绑定邮箱
    public RxLiveData<BaseDataBean> bindEmailRxLiveData;
    //发送验证码
    public RxLiveData<BaseDataBean> sendEmailCodeRxLiveData;
    //解绑邮箱
    public RxLiveData<BaseDataBean> unBindEmailRxLiveData;

    @Inject
    public BindEmailViewModel(PersonalResitory resitory) {
        mResitory = resitory;
        // All three live data objects are created here, before any request method runs, so
        // observers can attach to them right after injection.
        bindEmailRxLiveData = createRxLiveData();
        sendEmailCodeRxLiveData = createRxLiveData();
        unBindEmailRxLiveData = createRxLiveData();
    }

    /**
     * 绑定邮箱
     */
    public void getBindEmailData(String json) {
        bindEmailRxLiveData.execute(mResitory.getBindEmail(json), true);
    }

    /**
     * 发送验证码
     */
    public void getSendEmailCodeData(String json) {
        sendEmailCodeRxLiveData.execute(mResitory.getSendEmailCode(json), true);
    }

    /**
     * 解绑邮箱
     */
    public void getUnBindEmailData() {
        // Unbinding sends only a default BaseRequestBean serialized to JSON, so callers pass no
        // parameters for it.
        unBindEmailRxLiveData.execute(mResitory.getUnBindEmail(new BaseRequestBean().toJson()), true);
    }
}
