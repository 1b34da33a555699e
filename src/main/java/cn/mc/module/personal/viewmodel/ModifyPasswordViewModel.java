/*
 * Handles two password actions: changing an existing password and setting one. Each passes the
 * caller's JSON to its own repository call (getModifyPassword or getPasswordSet) and runs the
 * result into its own raw BaseResultBean live data, so the two flows never share an observer.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

/**
 * @Description: 修改密码&设置密码
 */
public class ModifyPasswordViewModel extends AppViewModel {
    private PersonalResitory mResitory;

    //修改密码数据
    public RxLiveData<BaseResultBean> mModifyPasswordRxLiveData;
    //设置密码数据
    public RxLiveData<BaseResultBean> mSetPasswordRxLiveData;

    @Inject
    public ModifyPasswordViewModel(PersonalResitory resitory) {
        mResitory = resitory;
        mModifyPasswordRxLiveData = createRxLiveData();
        mSetPasswordRxLiveData = createRxLiveData();
    }

    /**
     * 修改密码数据
     */
    public void getModifyPasswordData(String json) {
        mModifyPasswordRxLiveData.execute(mResitory.getModifyPassword(json), true);
    }

    /**
     * 设置密码数据
     */
    public void getPasswordData(String json) {
        // Setting goes through getPasswordSet, not getModifyPassword, and reports only to
        // mSetPasswordRxLiveData.
        mSetPasswordRxLiveData.execute(mResitory.getPasswordSet(json), true);
    }

}
