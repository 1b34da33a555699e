/*
 * Routes the profile and account calls of PersonalResitory to the UI: each public method takes a
 * request string from the caller, hands it to one repository call and publishes the result on a
 * matching RxLiveData field. The constructor creates all eight fields before any request can run.
 * Apart from getChangeBaseInfoData, which passes its input through StringUtil.jami first, every
 * method forwards its string unchanged, so callers must build the full request body.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.beans.LoginListBean;
import com.elrolia.basic.bean.RegisterResultBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.StringUtil;

import javax.inject.Inject;

public class UserInfoViewModel extends AppViewModel {

    private PersonalResitory mResitory;
    /**
     * Shared by getChangeHeadIconData and newUploadEventImg, so an observer cannot tell from this
     * field alone which of the two requests produced a result.
     */
    public RxLiveData<BaseResultBean<UserBean>> mChangeHeadIconRxLiveData;
    public RxLiveData<LoginListBean> mLoginListBeanRxLiveData;
    public RxLiveData<BaseDataBean> mBaseDataBeanRxLiveData;
    public RxLiveData<BaseResultBean<UserBean>> mQueryUserRxLiveData;
    public RxLiveData<BaseDataBean> mUpdateUniqueNumberRxLiveData;
    public RxLiveData<RegisterResultBean> mRegisterResultListBeanRxLiveData;
    public RxLiveData<BaseResultBean<UserBean>> mChangeBaseInfoRxLiveData;
    /**
     * Receives getThirdOpenByCodeSet results typed as LoginBean, while getOpenByCodeData's results
     * arrive separately on mLoginListBeanRxLiveData as LoginListBean.
     */
    public RxLiveData<BaseResultBean<LoginBean>> mThirdLoginListBeanRxLiveData;


    @Inject
    public UserInfoViewModel(PersonalResitory resitory) {
        this.mResitory = resitory;
        mChangeHeadIconRxLiveData = createRxLiveData();
        mLoginListBeanRxLiveData = createRxLiveData();
        mBaseDataBeanRxLiveData = createRxLiveData();
        mQueryUserRxLiveData = createRxLiveData();
        mUpdateUniqueNumberRxLiveData = createRxLiveData();
        mRegisterResultListBeanRxLiveData = createRxLiveData();
        mChangeBaseInfoRxLiveData = createRxLiveData();
        mThirdLoginListBeanRxLiveData = createRxLiveData();
    }

    public void getChangeHeadIconData(String data) {
        mChangeHeadIconRxLiveData.execute(mResitory.getChangeHeadIcon(data), true);
    }

    /**
     * Calls getChangeHeadIcon2 rather than getChangeHeadIcon but publishes to the same field as
     * getChangeHeadIconData.
     */
    public void newUploadEventImg(String data){
        mChangeHeadIconRxLiveData.execute(mResitory.getChangeHeadIcon2(data),true);
    }

    public void getOpenByCodeData(String data) {
        mLoginListBeanRxLiveData.execute(mResitory.getOpenByCode(data), true);
    }

    public void getUnbindUserByOpenAndTypeData(String data) {
        mBaseDataBeanRxLiveData.execute(mResitory.getunbindUserByOpenAndType(data), true);
    }

    public void getQueryUserData(String data) {
        mQueryUserRxLiveData.execute(mResitory.getQueryUser(data), true);
    }

    public void getLoginOutData(String data) {
        // The logout result is typed as RegisterResultBean and arrives on
        // mRegisterResultListBeanRxLiveData.
        mRegisterResultListBeanRxLiveData.execute(mResitory.getLoginOut(data), true);
    }

    public void getChangeBaseInfoData(String data) {
        mChangeBaseInfoRxLiveData.execute(mResitory.getChangeBaseInfo(StringUtil.jami(data)), true);
    }

    public void getThirdOpenByCodeData(String data) {
        mThirdLoginListBeanRxLiveData.execute(mResitory.getThirdOpenByCodeSet(data), true);
    }

    public void getUpdateUniqueNumberData(String data) {
        mUpdateUniqueNumberRxLiveData.execute(mResitory.getUpdateUniqueNumber(data), true);
    }
}
