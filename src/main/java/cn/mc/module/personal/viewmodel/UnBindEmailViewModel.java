/*
 * Wraps the single unbind-email request: getUnBindEmailData sends the JSON of an empty
 * BaseRequestBean through PersonalResitory.getUnBindEmail, and the result arrives on
 * unBindEmailListRxLiveData, which the constructor creates so it can be observed before the first
 * request.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class UnBindEmailViewModel extends AppViewModel {

    private PersonalResitory mResitory;
    public RxLiveData<BaseDataBean> unBindEmailListRxLiveData;

    @Inject
    public UnBindEmailViewModel(PersonalResitory resitory) {
        this.mResitory = resitory;
        unBindEmailListRxLiveData = createRxLiveData();
    }

    public void getUnBindEmailData() {
        unBindEmailListRxLiveData.execute(mResitory.getUnBindEmail(new BaseRequestBean().toJson()), true);
    }
}
