/*
 * Holds the result of the about-us update check. getUpdateCheckData passes the caller's JSON to
 * the repository's getCheckVersion and runs that source through UpdateAppBeanRXLivedata, where
 * observers read the McUpdateAppBean result.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.McUpdateAppBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

/**
 * @Description: 关于我们
 */
public class AboutUsViewModel extends AppViewModel {
    private PersonalResitory mResitory;

    //更新提醒
    public RxLiveData<BaseResultBean<McUpdateAppBean>> UpdateAppBeanRXLivedata;

    @Inject
    public AboutUsViewModel(PersonalResitory resitory) {
        mResitory = resitory;
        // The live data is created once, in the constructor, so it exists before the first check
        // and every later check reuses it.
        UpdateAppBeanRXLivedata = createRxLiveData();
    }

    /**
     * 获取网络数据
     */
    public void getUpdateCheckData(String json) {
        UpdateAppBeanRXLivedata.execute(mResitory.getCheckVersion(json), true);
    }

}
