/*
 * Festival settings view model: getFestivalSet loads the current settings into
 * mFestivalSetBeanRxLiveData, and saveSet sends a caller-built JSON string, publishing the outcome
 * on mSaveBeanRxLiveData.
 */
package cn.mc.module.calendar.model;

import cn.mc.module.calendar.bean.FestivalSetBean;
import cn.mc.module.calendar.bean.FestivalSetSaveBean;
import cn.mc.module.calendar.repository.FestivalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.utils.RxLiveData;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SettingViewModel extends AppViewModel {

    private FestivalResitory mResitory;

    public RxLiveData<FestivalSetBean> mFestivalSetBeanRxLiveData;

    public RxLiveData<FestivalSetSaveBean> mSaveBeanRxLiveData;

    @Inject
    public SettingViewModel(FestivalResitory festivalResitory) {
        mResitory = festivalResitory;
        mFestivalSetBeanRxLiveData = createRxLiveData();
        mSaveBeanRxLiveData = createRxLiveData();
    }


    public void getFestivalSet() {
        // A bare BaseRequestBean is serialized as the request body; this method sets none of its
        // fields, so the JSON carries only what that bean fills in by itself.
        BaseRequestBean requestBean = new BaseRequestBean();
        String jsonParams = requestBean.toJson();
        Flowable flowable = mResitory.getFestivalSet(jsonParams);
        mFestivalSetBeanRxLiveData.execute(flowable, true);
    }

    public void saveSet(String jsonParams) {
        Flowable flowable = mResitory.saveFestivalSet(jsonParams);
        mSaveBeanRxLiveData.execute(flowable, true);
    }


}
