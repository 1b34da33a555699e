/*
 * Shows which phone number and WeChat account the user has linked, lets them link, change or
 * unlink each, lists notice types that open their own settings screens, and shows a remaining
 * count from the account info. create runs its setup in a fixed order: EventBus registration, view
 * binding, observers on the view model's live data, the notice-list request, click wiring,
 * building the list adapter with the login-dependent fetches, and network receiver registration.
 * Bind status lives in the shared UserInfo cache. It fills the labels at start, decides which
 * click branch runs, and is overwritten after each successful user-info or unbind result. The
 * isWeChatFlag field, set by the last bind-row click, decides what an unbind request targets and
 * which cache fields are cleared afterwards.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.personal.Adapter.RemindSetAdapter;
import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.AccountBean;
import cn.mc.module.personal.beans.ListNoticeBean;
import cn.mc.module.personal.beans.requestBean.RequestUnBindSetBean;
import cn.mc.module.personal.data.api.PersonalApi;
import cn.mc.module.personal.viewmodel.RemindSetViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseWebActivity;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.dialog.AssociatedPhoneDialog;
import com.elrolia.basic.dialog.AssociatedWechatDialog;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.dialog.UnBindWechatDialog;
import com.elrolia.basic.receiver.NetworkConnectChangedReceiver;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.WhiteDynamicPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RemindSetActivity extends BaseAacActivity<RemindSetViewModel>
        implements View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * The phone row and the SMS row both display the phone-number binding, so the last two labels
     * always get the same text and color.
     */
    private TextView txt_bind_wechat_staus, txt_bind_phone_staus, txt_bind_sms_staus;
    private LinearLayout layout_bind_wechat, layout_bind_phone, layout_bind_sms;
    private LinearLayout ll_remindSet;
    private RemindSetAdapter remindSetAdapter;
    private BottomPopupWindow bottomPopupWindow;
    /**
     * Set to true by a click on the WeChat row and to false by a click on either phone row. It is
     * never reset, and both updateWechat's confirm handler and the unbind observer read it later.
     */
    private boolean isWeChatFlag;
    private TextView tv_buy_hint, tv_Isnotificationenabled;
    /**
     * Created and registered in initNetWork. onDestroy unregisters it only when it is non-null.
     */
    private NetworkConnectChangedReceiver mNetworkConnectChangedReceiver;
    /**
     * Written only by a successful getAccountInfo response and read by refreshAccount.
     */
    private AccountBean accountBean;
    /**
     * Shows the account's total count, a login prompt when logged out, or the failure text. It is
     * also the anchor for the count-row popup.
     */
    private TextView txt_remindbag;
    private LinearLayout layout_current_number;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remindset;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void create(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the isRegistered check keeps
        // a repeated create on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle("我的手机号和微信");
        // initUI must come first because every later step touches the views it binds. initData
        // creates the adapter that the notice-list observer fills.
        initUI();
        addObserver();
        getRemindSerData();
        initListener();
        initData();
        initNetWork();
    }

    /**
     * Delegates to the view model. The response reaches the listNoticeListBeanRxLiveData observer
     * set in addObserver.
     */
    private void getRemindSerData() {
        mViewmodel.getRemindSerData();
    }

    /**
     * Listens for Wi-Fi state, network state and connectivity broadcasts and hands each change to
     * the callback below.
     */
    private void initNetWork() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetworkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        mNetworkConnectChangedReceiver.setOnNetChanged(new NetworkConnectChangedReceiver.onNetChanged() {
            @Override
            public void changed(int netWorkState) {
                // The receiver passes 0 when connected and 1 (the value of TYPE_WIFI) when not.
                // Connected, the notice list is requested again and initData builds a new adapter
                // for it and, when logged in, fetches user and account info again. Without a
                // network only the failure text is shown, without a request.
                if (netWorkState != ConnectivityManager.TYPE_WIFI) {
                    getRemindSerData();
                    initData();
                } else {
                    txt_remindbag.setText("查询失败");
                }
            }
        });
        // Registered against this activity and undone in onDestroy.
        registerReceiver(mNetworkConnectChangedReceiver, filter);
    }


    /**
     * Fills the bind labels from cached UserInfo before any server answer arrives. Here an empty
     * name picks the placeholder and the grey color_bbbbbb, otherwise the name is shown in
     * color_666666. For example, an empty wxNickName shows "未关联微信" in grey. This differs from
     * refreshBindStatusData, which goes by the bind flags instead.
     */
    private void initUI() {
        recyclerView = findViewById(R.id.recyclerView);
        txt_bind_wechat_staus = findViewById(R.id.txt_bind_wechat_staus);
        txt_bind_phone_staus = findViewById(R.id.txt_bind_phone_staus);
        txt_bind_sms_staus = findViewById(R.id.txt_bind_sms_staus);
        layout_bind_wechat = findViewById(R.id.layout_bind_wechat);
        layout_bind_phone = findViewById(R.id.layout_bind_phone);
        layout_bind_sms = findViewById(R.id.layout_bind_sms);
        ll_remindSet = findViewById(R.id.ll_remindSet);
        tv_buy_hint = findViewById(R.id.tv_buy_hint);
        txt_remindbag = findViewById(R.id.txt_remindbag);
        layout_current_number = findViewById(R.id.layout_current_number);
        tv_Isnotificationenabled = findViewById(R.id.txt_isnotificationenabled);
        txt_bind_wechat_staus.setText(TextUtils.isEmpty(UserInfo.getInstance().getUserInfo().getWxNickName()) ? "未关联微信" : UserInfo.getInstance().getUserInfo().getWxNickName());
        txt_bind_phone_staus.setText(TextUtils.isEmpty(UserInfo.getInstance().getUserInfo().getPhoneName()) ? "未关联手机号" : UserInfo.getInstance().getUserInfo().getPhoneName());
        txt_bind_sms_staus.setText(!TextUtils.isEmpty(UserInfo.getInstance().getUserInfo().getPhoneName()) ? UserInfo.getInstance().getUserInfo().getPhoneName() : "未关联手机号");
        txt_bind_wechat_staus.setTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(UserInfo.getInstance().getUserInfo().getWxNickName()) ? R.color.color_bbbbbb : R.color.color_666666));
        txt_bind_phone_staus.setTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(UserInfo.getInstance().getUserInfo().getPhoneName()) ? R.color.color_bbbbbb : R.color.color_666666));
        txt_bind_sms_staus.setTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(UserInfo.getInstance().getUserInfo().getPhoneName()) ? R.color.color_bbbbbb : R.color.color_666666));
    }

    /**
     * All four rows route to the single onClick below, which tells them apart by view id.
     */
    private void initListener() {
        layout_bind_sms.setOnClickListener(this);
        layout_bind_wechat.setOnClickListener(this);
        layout_bind_phone.setOnClickListener(this);
        layout_current_number.setOnClickListener(this);
    }

    /**
     * Called when the notice-list request ends in error. It uses the same text the network
     * callback shows when offline.
     */
    private void isErrorShow() {
        txt_remindbag.setText("查询失败");
    }


    private void addObserver() {
        // A successful result replaces the adapter's whole item list. A failed one only shows the
        // server message as a toast, so the previous items stay on screen.
        mViewmodel.listNoticeListBeanRxLiveData.observeData(this, new Observer<BaseResultBean<List<ListNoticeBean>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<ListNoticeBean>> listNoticeBeanBaseResultBean) {
                if (listNoticeBeanBaseResultBean.isSuccess()) {
                    List<ListNoticeBean> data = listNoticeBeanBaseResultBean.getData();
                    remindSetAdapter.replaceData(data);
                } else {
                    ToastUtils.showShort(listNoticeBeanBaseResultBean.getMessage());
                }
            }
        }).observeStateForever(new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                // Null and start states are ignored. An error state writes the failure text into
                // the count label, and any other state changes nothing on screen.
                if (state == null || state.isStart()) return;
                if (state.isError()) {
                    isErrorShow();
                } else {
                    state.isComplete();
                }
            }
        });

        // Only successful results update the labels and cache. A failed user-info request leaves
        // both as they were.
        mViewmodel.mUserBeanRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> userBeanBaseResultBean) {
                if (userBeanBaseResultBean.isSuccess()) {
                    refreshBindStatusData(userBeanBaseResultBean.getData());
                }
            }
        });
        // Answers the unbind request sent from updateWechat. On success it first clears the cached
        // name and flag of the side chosen by isWeChatFlag. refreshBindStatusData then overwrites
        // all four cache fields from the returned bean, so the server's values win. Finally it
        // posts UnbindSuccess.
        mViewmodel.userInUnBindSetRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> userBeanBaseResultBean) {
                if (userBeanBaseResultBean.isSuccess()) {
                    if (isWeChatFlag) {
                        UserInfo.getInstance().getUserInfo().wxNickName = "";
                        UserInfo.getInstance().getUserInfo().bindWeixin = false;
                    } else {
                        UserInfo.getInstance().getUserInfo().phoneName = "";
                        UserInfo.getInstance().getUserInfo().bindPhone = false;
                    }
                    refreshBindStatusData(userBeanBaseResultBean.getData());
                    EventBus.getDefault().post(new RxEvent.UnbindSuccess());
                }
                // The server message is toasted whether the unbind succeeded or not.
                ToastUtils.showShort(userBeanBaseResultBean.message);
            }
        });
    }

    /**
     * The result arrives through the mUserBeanRxLiveData observer.
     */
    private void getUserInfoData() {
        mViewmodel.getUserInfoV2Data();
    }

    /**
     * Label text and color follow the bind flags, not whether a name is empty. For example,
     * bindWeixin false shows "未关联微信" in grey even if a nickname is present. The cache is then
     * updated from the same bean, and onClick reads those values for later taps.
     */
    private void refreshBindStatusData(UserBean userBean) {

        txt_bind_wechat_staus.setText(!userBean.getBindWeixin() ? "未关联微信" : userBean.getWxNickName());
        txt_bind_phone_staus.setText(!userBean.getBindPhone() ? "未关联手机号" : userBean.getPhoneName());
        txt_bind_sms_staus.setText(userBean.getBindPhone() ? userBean.getPhoneName() : "未关联手机号");

        txt_bind_wechat_staus.setTextColor(ContextCompat.getColor(this, !userBean.getBindWeixin() ? R.color.color_bbbbbb : R.color.color_666666));
        txt_bind_phone_staus.setTextColor(ContextCompat.getColor(this, !userBean.getBindPhone() ? R.color.color_bbbbbb : R.color.color_666666));
        txt_bind_sms_staus.setTextColor(ContextCompat.getColor(this, !userBean.getBindPhone() ? R.color.color_bbbbbb : R.color.color_666666));

        //刷新缓存
        UserInfo.getInstance().getUserInfo().bindWeixin = userBean.getBindWeixin();
        UserInfo.getInstance().getUserInfo().wxNickName = userBean.getWxNickName();

        UserInfo.getInstance().getUserInfo().phoneName = userBean.getPhoneName();
        UserInfo.getInstance().getUserInfo().bindPhone = userBean.getBindPhone();
    }

    private void changeRelateWechat() {
        // Sends an unbind request carrying 2, while changeRelatePhone sends 1. Both results come
        // back through userInUnBindSetRxLiveData.
        mViewmodel.getUnBindSetData(new RequestUnBindSetBean(2).toJson());
    }

    private void changeRelatePhone() {
        mViewmodel.getUnBindSetData(new RequestUnBindSetBean(1).toJson());
    }


    /**
     * Runs from create and again after each reconnect. Every call builds a new adapter and
     * installs it, so the list shows no items until the next notice-list result fills it. The item
     * click listener is attached to the new adapter each time.
     */
    private void initData() {
        remindSetAdapter = new RemindSetAdapter(R.layout.item_personal_remindset);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(remindSetAdapter);
        recyclerView.setNestedScrollingEnabled(false);//设置recyclerview不滑动


        remindSetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Maps the tapped item's display name to a type code and then maps the code to a
                // settings screen. A name matching none of the five cases keeps -1, and the tap
                // does nothing. For example, "彩票开奖号" gives 2, which opens the lottery settings
                // with argument 0.
                ListNoticeBean item = remindSetAdapter.getItem(position);
                String name = item.getName();
                int type = -1;
                switch (name) {
                    case "天气":
                        type = 0;
                        break;
                    case "节日节气":
                        type = 1;
                        break;
                    case "彩票开奖号":
                        type = 2;
                        break;
                    case "新股速递":
                        type = 3;
                        break;
                    case "米橙头条":
                        type = 4;
                        break;
                }

                switch (type) {
                    case 0:
                        JumpUtils.toWeatherSetActivity(mActivity);
                        break;
                    case 1:
                        JumpUtils.toFestivalSetActivity(mActivity);
                        break;
                    case 2:
                        JumpUtils.toLotterySetActivity(mActivity, 0);
                        break;
                    case 3:
                        JumpUtils.toNewStockSetActivity(mActivity);
                        break;
                    case 4:
                        JumpUtils.toNewsSetActivity(mActivity);
                        break;
                }

            }
        });
        //更新通知开关状态
        if (Utils.isNotificationEnabled(this)) {
            tv_Isnotificationenabled.setText("已开启");
        } else {
            tv_Isnotificationenabled.setText("已关闭");
        }

        // When logged in, user info and account info are fetched again. When logged out, only the
        // labels get placeholders, and the UserInfo cache is left untouched.
        if (LoginInfo.getInstance(this).isLogin()) {
            getUserInfoData();
            getAccountInfo();
        } else {
            txt_bind_wechat_staus.setText("未关联微信");
            txt_bind_phone_staus.setText("未关联手机号");
            txt_bind_sms_staus.setText("未关联手机号");
            txt_remindbag.setText("登录后查看");
        }

    }

    @Override
    public void onClick(View v) {
        // Each bind row sets isWeChatFlag before checking login, so the flag always reflects the
        // most recently tapped row. A bound account gets a change/unlink popup, an unbound one
        // gets the link dialog, and a logged-out user gets the toLogin confirmation.
        int id = v.getId();
        if (id == R.id.layout_bind_wechat) {
            isWeChatFlag = true;
            if (LoginInfo.getInstance(this).isLogin()) {
                if (UserInfo.getInstance().getUserInfo().bindWeixin) {
                    showPopup(new String[]{"更换微信", "取消关联"}, txt_bind_wechat_staus);
                } else {
                    new AssociatedWechatDialog(mActivity, null).show();
                }
            } else {
                toLogin();
            }
        } else if (id == R.id.layout_bind_sms) {
            // The SMS row and the phone row behave the same; only the popup's anchor label
            // differs.
            isWeChatFlag = false;
            if (LoginInfo.getInstance(this).isLogin()) {
                if (UserInfo.getInstance().getUserInfo().bindPhone) {
                    showPopup(new String[]{"更换手机号", "取消关联"}, txt_bind_sms_staus);
                } else {
                    new AssociatedPhoneDialog(this, null).show();
                }
            } else {
                toLogin();
            }
        } else if (id == R.id.layout_bind_phone) {
            isWeChatFlag = false;
            if (LoginInfo.getInstance(this).isLogin()) {
                if (UserInfo.getInstance().getUserInfo().bindPhone) {
                    showPopup(new String[]{"更换手机号", "取消关联"}, txt_bind_phone_staus);
                } else {
                    new AssociatedPhoneDialog(this, null).show();
                }
            } else {
                toLogin();
            }
        } else if (id == R.id.layout_current_number) {
            // Unlike the bind rows, a logged-out tap on the count row goes straight to the login
            // screen without a confirmation dialog.
            if (LoginInfo.getInstance(this).isLogin()) {
                String[] list = {"查看明细", "购买次数"};
                List<String> popList = Arrays.asList(list);
                WhiteDynamicPopupWindow whiteDynamicPopupWindow = new WhiteDynamicPopupWindow(this, popList, false);
                // The popup is anchored to the count label, not to the row that was clicked.
                whiteDynamicPopupWindow.showAsDropDown(txt_remindbag);
                whiteDynamicPopupWindow.setOnItemSelectorListener(new WhiteDynamicPopupWindow.OnItemSelectorListener() {
                    @Override
                    public void onItemSelector(int position) {
                        String name = popList.get(position);
                        if ("查看明细".equals(name)) {
                            // The details page URL is USER_SYQD followed by "?ud=" and the JSON of
                            // a fresh BaseRequestBean, appended as it is.
                            BaseRequestBean requestBean = new BaseRequestBean();
                            String userBaseinfo = requestBean.toJson();
                            BaseWebActivity.start(RemindSetActivity.this, ApiConstant.USER_SYQD + "?ud=" + userBaseinfo, "次数使用任务清单");
                        } else if ("购买次数".equals(name)) {
                            JumpUtils.toBuyServicePackageActivity(mActivity);
                        }
                        // The popup is dismissed after either choice.
                        whiteDynamicPopupWindow.dismiss();
                    }
                });

            } else {
                JumpUtils.toLoginActivity(mActivity);
            }
        }
    }

    /**
     * The chosen label decides the call. A change option passes its own label as the dialog title,
     * and the unlink option passes a question. For example, choosing "更换手机号" calls
     * updateWechat("更换手机号", "更换").
     */
    public void showPopup(String[] list, View view) {
        List<String> popList = Arrays.asList(list);
        WhiteDynamicPopupWindow whiteDynamicPopupWindow = new WhiteDynamicPopupWindow(this, popList, false);
        whiteDynamicPopupWindow.showAsDropDown(view);
        whiteDynamicPopupWindow.setOnItemSelectorListener(new WhiteDynamicPopupWindow.OnItemSelectorListener() {
            @Override
            public void onItemSelector(int position) {
                String name = popList.get(position);
                if ("更换微信".equals(name) || "更换手机号".equals(name)) {
                    updateWechat(name, "更换");
                } else if ("取消关联".equals(name)) {
                    updateWechat("确定要取消关联吗？", "取消关联");
                }
                whiteDynamicPopupWindow.dismiss();
            }
        });
    }

    /**
     * Both the popup action and the confirm branch depend on the title. A change title opens the
     * link dialog for that kind of account. Any other title, here only the unlink question, sends
     * an unbind for the side that isWeChatFlag selects. Declining does nothing.
     */
    private void updateWechat(String strTitle, String strLeftBtn) {

        UnBindWechatDialog.getInstance().showClearCacheDialog(this, strTitle,
                strLeftBtn, new DialogInterface.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        if ("更换微信".equals(strTitle)) {
                            new AssociatedWechatDialog(mActivity, null).show();
                        } else if ("更换手机号".equals(strTitle)) {
                            new AssociatedPhoneDialog(mActivity, null).show();
                        } else {
                            if (isWeChatFlag) {
                                changeRelateWechat();
                            } else if (!isWeChatFlag) {
                                changeRelatePhone();
                            }

                        }
                    }
                }, new DialogInterface.OnClickNoListener() {
                    @Override
                    public void onClickNo() {

                    }
                }, false);

    }


    /**
     * 查询账户信息
     */
    public void getAccountInfo() {
        // Calls the account API directly instead of going through the view model. The request runs
        // on the ThreadPoolUtils executor and is delivered on the main thread. Only a successful
        // result stores accountBean and updates the count label.
        BaseRequestBean requestBean = new BaseRequestBean();
        String json = requestBean.toJson();

        HttpManager.getUserHttpApi(this)
                .create(PersonalApi.class)
                .getAccountInfo(json)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BaseResultBean<AccountBean>>() {
                    @Override
                    public void onNext(BaseResultBean<AccountBean> accountBeanBaseResultBean) {
                        if (accountBeanBaseResultBean.isSuccess()) {
                            accountBean = accountBeanBaseResultBean.getData();
                            refreshAccount();
                        }
                    }
                });

    }


    /**
     * Replaces the placeholder text with the account's total count and switches the label to
     * color_ff8000.
     */
    public void refreshAccount() {
        txt_remindbag.setText(accountBean.getTotalNum());
        txt_remindbag.setTextColor(getResources().getColor(R.color.color_ff8000));

    }


    /**
     * After a login, both bind status and the count are fetched again. The notice list is not
     * reloaded here.
     */
    @Subscribe
    public void refreshBindStatusBean(RxEvent.LoginSuccess loginSuccess) {
        getUserInfoData();
        getAccountInfo();

    }

    /**
     * After a payment result, only user info is fetched again. The count label keeps its value
     * until getAccountInfo runs again.
     */
    @Subscribe
    public void refreshBuyServiceStatusBean(RxEvent.PayResult event) {
        getUserInfoData();

    }

    @Subscribe
    public void refreshCardMangerBean(RxEvent.RemindSetEvent event) {
        // The observers from create stay in place, so only the notice list is requested again.
        getRemindSerData();

    }

    //登录弹窗
    public void toLogin() {
        // Confirming opens the login screen; declining just closes the dialog.
        DialogUtils.getInstance().showClearCacheDialog(this, "", getString(R.string.unbind_login), new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {
                JumpUtils.toLoginActivity(mActivity);
            }
        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {
            }
        }, false, "去登录");

    }


    @Override
    public void finish() {
        // BindSuccess is posted every time this screen finishes through finish(), including the
        // default back press, whether or not any binding changed.
        super.finish();
        EventBus.getDefault().post(new RxEvent.BindSuccess());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against the case where initNetWork never ran, leaving the receiver unset.
        if (mNetworkConnectChangedReceiver != null) {
            unregisterReceiver(mNetworkConnectChangedReceiver);
        }
    }
}
