/*
 * Submits feedback. Both request methods pass the caller's JSON to the repository's getFeedBack
 * and run the result into the one feedBackListBeanRxLiveData, so observers see a FeedBackListBean
 * whichever method was used.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.FeedBackListBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

/**
 * @Description: 意见反馈
 */
public class FeedBackViewModel extends AppViewModel {
    private PersonalResitory mResitory;

    //提交意见反馈
    public RxLiveData<FeedBackListBean> feedBackListBeanRxLiveData;

    @Inject
    public FeedBackViewModel(PersonalResitory resitory) {
        mResitory = resitory;
        feedBackListBeanRxLiveData = createRxLiveData();
    }

    /**
     * 网络数据
     */
    public void getFeedBackData(String json) {
        feedBackListBeanRxLiveData.execute(mResitory.getFeedBack(json), true);
    }

    /**
     * 网络数据
     */
    public void getFeedBackDataNew(String json) {
        // Identical to getFeedBackData: it makes the same repository call and feeds the same live
        // data, so observers cannot tell which method sent the request.
        feedBackListBeanRxLiveData.execute(mResitory.getFeedBack(json), true);
    }
}
