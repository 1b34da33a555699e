/*
 * Loads the lock-screen module order. getModuleSortList asks the repository's getModuleSort for
 * the list and runs it into findListRxData, where observers receive a FunctionSortBean wrapped in
 * BaseResultBean.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.FindRequestBean;
import com.elrolia.basic.bean.sort.FunctionSortBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

/**
 * @Description 锁屏模块ViewModel
 */
public class LockModuleViewModel extends AppViewModel {

    private PersonalResitory mResitory;

    public RxLiveData<BaseResultBean<FunctionSortBean>> findListRxData;

    @Inject
    public LockModuleViewModel(PersonalResitory mResitory) {
        this.mResitory = mResitory;
        findListRxData = createRxLiveData();
    }




    /**
     * 获取模块排序列表
     */
    public void getModuleSortList() {
        // The request body is a fresh FindRequestBean serialized to JSON, so the caller supplies
        // no parameters.
        findListRxData.execute(mResitory.getModuleSort(new FindRequestBean().toJson()), true);
    }


}
