/*
 * Festival choice screen view model backed by FestivalResitory: getFestivalList loads the
 * festivals for a tab and publishes them on mFestivalChoiceListBeanRxLiveData, while
 * saveFestivalList sends a caller-built JSON string and publishes the result on
 * mSaveBeanRxLiveData.
 */
package cn.mc.module.calendar.model;

import cn.mc.module.calendar.bean.FestivalChoiceListBean;
import cn.mc.module.calendar.bean.FestivalSetSaveBean;
import cn.mc.module.calendar.bean.request.RequestFestivalTypeBean;
import cn.mc.module.calendar.repository.FestivalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.utils.RxLiveData;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class ChoiceViewModel extends AppViewModel {

    private FestivalResitory mResitory;

    public RxLiveData<FestivalChoiceListBean> mFestivalChoiceListBeanRxLiveData;

    public RxLiveData<FestivalSetSaveBean> mSaveBeanRxLiveData;

    @Inject
    public ChoiceViewModel(FestivalResitory festivalResitory) {
        mResitory = festivalResitory;
        mFestivalChoiceListBeanRxLiveData = createRxLiveData();
        mSaveBeanRxLiveData = createRxLiveData();
    }

    /**
     * The tab type is wrapped in a RequestFestivalTypeBean and serialized to JSON, so the
     * repository receives a request string rather than the int.
     */
    public void getFestivalList(int tabtype) {
        RequestFestivalTypeBean bean =new RequestFestivalTypeBean(tabtype);
        Flowable flowable = mResitory.getFestivalList(bean.toJson());
        mFestivalChoiceListBeanRxLiveData.execute(flowable, true);
    }

    public void saveFestivalList(String jsonParams) {
        Flowable flowable = mResitory.saveFestivalList(jsonParams);
        mSaveBeanRxLiveData.execute(flowable, true);
    }
}
