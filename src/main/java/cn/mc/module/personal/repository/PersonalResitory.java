/*
 * Wraps three injected HTTP API interfaces, plus one API created on demand, so callers receive
 * each account, binding, notice, feedback, update or login request as a Flowable that already has
 * its threads set. Every method takes the request as a string and passes it to a single API
 * method, or in one case a JSON RequestBody built from it. The result is subscribed on a Scheduler
 * over the shared ThreadPoolUtils executor and observed on the Android main thread. No state
 * changes after construction besides the three API references, so methods can be called in any
 * order.
 */
package cn.mc.module.personal.repository;

import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.beans.BindWeChatListBean;
import cn.mc.module.personal.beans.CheckWeChatListBean;
import cn.mc.module.personal.beans.FeedBackListBean;
import cn.mc.module.personal.beans.ListNoticeBean;
import cn.mc.module.personal.beans.LoginListBean;
import cn.mc.module.personal.beans.McUpdateAppBean;
import com.elrolia.basic.bean.RegisterResultBean;
import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.beans.UserInfoBgBean;
import cn.mc.module.personal.data.api.PersonalApi;
import cn.mc.module.personal.data.api.PersonalExitApi;
import cn.mc.module.personal.data.api.UpdateCheckApi;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.sort.FunctionSortBean;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalResitory {
    /**
     * Package-private and assigned only by the constructor. personalApi backs the email, phone,
     * password, profile, open-login, unique-number and PC login calls. personalExitApi backs
     * logout, reminders, the personal page, WeChat and feedback. updateCheckApi serves only the
     * version check.
     */
    PersonalApi personalApi;
    PersonalExitApi personalExitApi;
    UpdateCheckApi updateCheckApi;

    /**
     * The injector supplies all three APIs. Nothing checks them for null, so a missing one shows
     * up only as a NullPointerException when a method that uses that field is first called.
     */
    @Inject
    public PersonalResitory(PersonalApi personalApi, PersonalExitApi personalExitApi, UpdateCheckApi updateCheckApi) {
        this.personalApi = personalApi;
        this.personalExitApi = personalExitApi;
        this.updateCheckApi = updateCheckApi;
    }

    /**
     * Every plain wrapper below follows this shape. subscribeOn moves the subscription, and any
     * upstream work it starts, onto the shared pool. Schedulers.from wraps the same executor on
     * each call, so all wrappers share its threads. observeOn hands items, errors and completion
     * to the main thread; without it, subscribers would be called on pool threads and could not
     * touch views.
     */
    public Flowable<BaseDataBean> getUnBindEmail(String body) {
        return personalApi.UnBindEmailSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseDataBean> getBindEmail(String body) {
        return personalApi.BindEmailSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseDataBean> getSendEmailCode(String body) {
        return personalApi.sendEmailCodeSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<UserBean>> getChangeHeadIcon(String body) {
        return personalApi.changeHeadIconSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<UserBean>> getChangeHeadIcon2(String body) {
        // Unlike getChangeHeadIcon, the string is sent as the request body with type
        // application/json. Because that media type names no charset, OkHttp encodes the text as
        // UTF-8. Nothing checks that body is JSON; it is sent exactly as given.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        return personalApi.changeHeadIconSet2(requestBody)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns this module's LoginListBean directly rather than a BaseResultBean wrapper.
     */
    public Flowable<LoginListBean> getOpenByCode(String body) {
        return personalApi.OpenByCodeSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseDataBean> getunbindUserByOpenAndType(String body) {
        return personalApi.unbindUserByOpenAndTypeSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<UserBean>> getQueryUser(String body) {
        return personalApi.QueryUserSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<UserBean>> getChangeBaseInfo(String body) {
        return personalApi.changeBaseInfoSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<UserBean>> getMobileBySms(String body) {
        return personalApi.mobileBySmsSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<Object>> getSendPhoneCode(String body) {
        return personalApi.sendPhoneCodeSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean> getModifyPassword(String body) {
        return personalApi.modifyPasswordSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean> getPasswordSet(String body) {
        return personalApi.passwordSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<LoginBean>> getloginByOpenType(String body) {
        return personalApi.loginByOpenTypeSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<UserBean>> getUserInfoV2(String body) {
        return personalApi.UserInfoV2Set(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<UserBean>> getNoticeWaySet(String body) {
        return personalApi.NoticeWaySet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Differs from getOpenByCode in both API method and result shape. This one yields
     * BaseResultBean<LoginBean>, that one LoginListBean, so the two results are not
     * interchangeable.
     */
    public Flowable<BaseResultBean<LoginBean>> getThirdOpenByCodeSet(String body) {
        return personalApi.ThirdOpenByCodeSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The get, save and background-change setting calls all return BaseResultBean<UserInfoBgBean>
     * and differ only in which personalApi method they invoke.
     */
    public Flowable<BaseResultBean<UserInfoBgBean>> getUserSettingGetSet(String body) {
        return personalApi.userSettingGetSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<UserInfoBgBean>> getUserSettingSaveSet(String body) {
        return personalApi.userSettingSaveSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<UserInfoBgBean>> getChangeInfoBgSet(String body) {
        return personalApi.changeInfoBgSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    //************************************以下为退出部分******************************************************

    //退出登录
    public Flowable<RegisterResultBean> getLoginOut(String body) {
        // Goes through personalExitApi instead of personalApi, with the same pool-then-main-thread
        // threading.
        return personalExitApi.loginOutSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    //系统管理->语音提醒设置
    public Flowable<BaseResultBean<List<ListNoticeBean>>> getRemindSet(String body) {
        // The payload is a list wrapped in BaseResultBean.
        return personalExitApi.RemindSetSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    //个人主页
    public Flowable<UserInfoBean> getPersonalSet(String body) {
        return personalExitApi.PersonalSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 检查是否绑定微信accessToken
    public Flowable<CheckWeChatListBean> getCheckWeChat(String body) {
        return personalExitApi.CheckWeChatSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 绑定微信accessToken
    public Flowable<BaseResultBean<BindWeChatListBean>> getBindWeChat(String body) {
        return personalExitApi.BinWeChatSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 解绑微信accessToken
    public Flowable<BaseResultBean> getUnBindWeChat(String body) {
        return personalExitApi.UnBindWeChatSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取意见反馈标签
     */
    public Flowable<FeedBackListBean> getFeedBack(String body) {
        return personalExitApi.FeedBackSet(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<FeedBackListBean> getFeedBackNew(String json) {
        // Invokes the same FeedBackSet endpoint with the same threading as getFeedBack, so for an
        // equal string both methods produce the same kind of stream.
        return personalExitApi.FeedBackSet(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    //检查更新
    public Flowable<BaseResultBean<McUpdateAppBean>> getCheckVersion(String jsonString) {
        // The only call routed through updateCheckApi.
        return updateCheckApi.checkVersionSet(jsonString)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    //模块排序
    public Flowable<BaseResultBean<FunctionSortBean>> getModuleSort(String json) {
        // This call does not use an injected API. An HTTP API is obtained from HttpManager with
        // the context from Utils.getContext(), and a PublicHttpApi proxy is created on every call,
        // so it depends on that context being available rather than on the constructor arguments.
        return HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class).getFunctionSort(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 上传uniqueNumber
     */
    public Flowable<BaseDataBean> getUpdateUniqueNumber(String stringArr) {
        return personalApi.updateUniqueNumberSet(stringArr)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * pc扫码登录
     */
    public Flowable<BaseResultBean<Object>> PCLogin(String body) {
        // Both PC scan-login calls pass the body through unchanged. They report only through
        // BaseResultBean<Object>, so callers can rely on the status fields but not on a typed
        // payload.
        return personalApi.PCLogin(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * pc扫码取消登录
     */
    public Flowable<BaseResultBean<Object>> PCLogout(String body) {
        return personalApi.PCLogout(body)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
