/*
 * Performs the unbind-WeChat request on its own: the constructor creates
 * unBindWeChatListBeanRxLiveData, and getUnBindWeChatData sends an empty BaseRequestBean's JSON to
 * PersonalResitory.getUnBindWeChat, publishing the BaseResultBean there. RemindSetViewModel issues
 * the same call on a field of its own.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class UnBindWeChatViewModel extends AppViewModel {

    private PersonalResitory mResitory;
    public RxLiveData<BaseResultBean> unBindWeChatListBeanRxLiveData;

    @Inject
    public UnBindWeChatViewModel(PersonalResitory resitory) {
        this.mResitory = resitory;
        unBindWeChatListBeanRxLiveData = createRxLiveData();
    }

    public void getUnBindWeChatData() {
        unBindWeChatListBeanRxLiveData.execute(mResitory.getUnBindWeChat(new BaseRequestBean().toJson()), true);
    }
}
