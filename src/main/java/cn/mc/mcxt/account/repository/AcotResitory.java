/*
 * Wraps remote AccountApi calls for saving accounts, reading and saving account settings, loading
 * account types and smart hint texts, deleting a record, and exporting to Excel. Each method
 * forwards its request string unchanged to the matching API call. It returns a Flowable whose
 * upstream work runs off the main thread and whose results reach the Android main thread. Nothing
 * is sent until a caller subscribes.
 */
package cn.mc.mcxt.account.repository;

import cn.mc.mcxt.account.data.api.AccountApi;

import com.elrolia.basic.base.AccountIconBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.SmartHintText;
import com.elrolia.basic.bean.account.AccountSettingDataBean;
import com.elrolia.basic.utils.ThreadPoolUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class AcotResitory {


    /**
     * Set once through the injected constructor and shared by every method below.
     */
    AccountApi api;

    @Inject
    public AcotResitory(AccountApi api) {
     this.api = api;
    }


    public Flowable<BaseResultBean> saveAccount(String req){
        // The map step returns its input as is, so subscribers receive the server's BaseResultBean
        // unchanged. subscribeOn with the ThreadPoolUtils executor places the API work on that
        // pool. observeOn then delivers each emission and error on the main thread, so callers can
        // update views directly.
        return api.saveAccount(req)
                .map(new Function<BaseResultBean, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(BaseResultBean bookBaseBean) throws Exception {
                        return bookBaseBean;
                    }
                })
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResultBean<AccountSettingDataBean>> getAccountSet(String req){
        return api.getAccountSetting(req)
                .map(new Function<BaseResultBean<AccountSettingDataBean>, BaseResultBean<AccountSettingDataBean>>() {
                    @Override
                    public BaseResultBean<AccountSettingDataBean> apply(BaseResultBean<AccountSettingDataBean> listBaseResultBean) throws Exception {
                        return listBaseResultBean;
                    }
                })
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResultBean> saveAccountSet(String req){
        return api.saveAccountSetting(req)
                .map(new Function<BaseResultBean, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(BaseResultBean bookBaseBean) throws Exception {
                        return bookBaseBean;
                    }
                })
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The API's response type already matches the return type, so no map step sits between the
     * call and the schedulers.
     */
    public Flowable<BaseResultBean<AccountIconBean>> getAccountType(String req){
        return api.getAccountTypeData(req)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResultBean> getAccountDetailDelete(String req){
        return api.getDeleteByEsIdData(req)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResultBean<List<SmartHintText>>> getSmartHintText(String req){
        return api.chooseTextList(req)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean> sendAccount(String param) {
        // Unlike the other methods, the export call is subscribed on RxJava's io scheduler rather
        // than the ThreadPoolUtils executor.
        return api.exportExcel(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
