/*
 * Handles WeChat binding. Three actions (load the bound-account list, unbind, bind) each pass the
 * caller's JSON to the matching repository call and run the result into a separate live data. Only
 * the list result is a CheckWeChatListBean; unbind and bind come wrapped in BaseResultBean.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.BindWeChatListBean;
import cn.mc.module.personal.beans.CheckWeChatListBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

/**
 * @Description: 微信绑定
 */
public class CheckWechatViewModel extends AppViewModel {
    private PersonalResitory mResitory;

    //微信数据
    public RxLiveData<CheckWeChatListBean> checkWeChatListBeanRxLiveData;
    //解绑数据
    public RxLiveData<BaseResultBean> unBindWeChatListBeanRxLiveData;
    //绑定数据
    public RxLiveData<BaseResultBean<BindWeChatListBean>> bindWeChatListBeanRxLiveData;


    @Inject
    public CheckWechatViewModel(PersonalResitory resitory) {
        mResitory = resitory;
        checkWeChatListBeanRxLiveData = createRxLiveData();
        unBindWeChatListBeanRxLiveData = createRxLiveData();
        bindWeChatListBeanRxLiveData = createRxLiveData();

    }

    /**
     * 微信数据
     */
    public void getCheckWeChatData(String json) {
        // The list request is independent of bind and unbind. To show a refreshed list after
        // either of them, the caller has to call this method again.
        checkWeChatListBeanRxLiveData.execute(mResitory.getCheckWeChat(json), true);
    }
    /**
     * 解绑微信
     */
    public void getUnBindWeChatData(String json) {
        unBindWeChatListBeanRxLiveData.execute(mResitory.getUnBindWeChat(json), true);
    }

    /**
     * 新绑定微信数据
     */
    public void getBindWeChatData(String json) {
        bindWeChatListBeanRxLiveData.execute(mResitory.getBindWeChat(json), true);
    }
}
