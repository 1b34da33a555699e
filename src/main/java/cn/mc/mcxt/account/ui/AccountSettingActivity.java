/*
 * Edits the setting stored under tab id "15", as either a bookkeeping reminder (on/off switch,
 * start time, notification sound) or a monthly budget, chosen by the launch-type extra. On create
 * it binds the views, loads the cached setting row from AppCarSettingDAO, parses its conf JSON
 * into accountDataBean and fills the rows, then fetches the server copy and reloads from the DAO.
 * Each user edit writes into accountDataBean, which updateAccountingSetting serializes back into
 * mAccountSetting.conf, passes to AppSettingHttpUtil.updateSettingState and stores locally. On
 * finish, uploadSetting refetches, sends the rows returned by queryDataByStatus and stores the
 * server's reply.
 */
package cn.mc.mcxt.account.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.viewmodel.AcotApiViewModule;

import com.elrolia.basic.api.AppSettingApi;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.account.AccountSettingDataBean;
import com.elrolia.basic.bean.appsetting.AppSettingBean;
import com.elrolia.basic.bean.appsetting.AppSettingSetBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.calendardialog.dialog.TimeSelectorDialog;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.dialog.OnTimeSelectorListener;
import com.elrolia.basic.listener.OnDataChangListener;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.utils.AppSettingHttpUtil;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.OnMultiClickListener;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.VoiceActivity;
import com.elrolia.basic.utils.VoiceUtils;
import com.elrolia.basic.utils.cache.CommitCacheUtils;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.views.ActionBarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Publisher;

public class AccountSettingActivity extends BaseAacActivity<AcotApiViewModule> implements OnDataChangListener {
    /**
     * Intent extra key for the launch type: 0 selects reminder mode, and any other value selects
     * budget mode.
     */
    private static String LANCHER_TYPE = "LANCHER_TYPE";
    private int lancherType;
    private ImageView backIv;
    private TextView titleTv;
    private Toolbar titleTb;
    //每月预算
    private ActionBarView aotMonAv;
    //记账唤醒
    private ActionBarView aotAwakeAv;

    //开始时间
    private ActionBarView aotTimeAv;
    private ActionBarView actionBarViewRing;

    /**
     * Built on the first tap of the time row and reused after that.
     */
    private TimeSelectorDialog timeSelectedDialog;
    /**
     * Hour-minute text such as "21:00", set from the bean's begin time or the default;
     * showDateSelectedPane splits it on ":".
     */
    private String currentDate;
    private boolean isInit;
    private SimpleDateFormat dateFormat;
    /**
     * Parsed from mAccountSetting.conf and stays null until a cached conf parses, so most handlers
     * check for null before writing to it.
     */
    private AccountSettingDataBean accountDataBean;
    /**
     * Local row for tab id "15"; its conf field holds the JSON form of accountDataBean.
     */
    private AppCarSetting mAccountSetting;
    private View line;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Order matters: initTitle binds the rows and reads lancherType, initView binds line, and
        // updateSetting (reached through initAccountSetting) uses all of them; fetchData comes
        // last so the server refresh lands after the cached values are shown.
        initTitle();
        initView();
        initAccountSetting();
        fetchData();
    }


    public static void startActivity(Context context, int lancherType) {
        Intent intent = new Intent(context, AccountSettingActivity.class);
        intent.putExtra(LANCHER_TYPE, lancherType);
        context.startActivity(intent);
    }


    private void initAccountSetting() {
        // If the row is missing or its conf is empty, updateSetting is skipped, so no defaults are
        // applied and the data-change listeners are not attached; a parse failure is only printed.
        mAccountSetting = AppCarSettingDAO.getInstance().queryDataByTabId("15");
        if (mAccountSetting != null && !TextUtils.isEmpty(mAccountSetting.conf)) {
            try {
                accountDataBean = GsonUtils.fromJson(mAccountSetting.conf, AccountSettingDataBean.class);
                updateSetting();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void fetchData() {
        // Fetches on the shared executor and handles the result on the main thread; onNext stores
        // the response through handlerAppSettingData and then rereads the DAO, so the screen shows
        // server data only after it has been saved locally.
        AppSettingHttpUtil.getAppSettingByTabId(this, "15").subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<AppSettingBean>() {
            @Override
            public void onNext(AppSettingBean appSettingBean) {
                AppSettingHttpUtil.handlerAppSettingData(appSettingBean);
                initAccountSetting();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void updateAccountingSetting() {
        // Persists only when a local row with a non-empty conf exists; otherwise edits stay in
        // accountDataBean alone.
        if (mAccountSetting != null && !TextUtils.isEmpty(mAccountSetting.conf)) {
            mAccountSetting.conf = GsonUtils.toJson(accountDataBean);
            AppSettingHttpUtil.updateSettingState(mAccountSetting);
            AppCarSettingDAO.getInstance().insertAppSetting(mAccountSetting);
        }

    }


    private void initTitle() {
        titleTb = (Toolbar) findViewById(R.id.tool_bar);
        titleTb.setBackgroundColor(getResources().getColor(R.color.color_f0f0f2));
        aotMonAv = (ActionBarView) findViewById(R.id.action_acc_month);
        aotAwakeAv = (ActionBarView) findViewById(R.id.action_acc_awake);
        aotTimeAv = (ActionBarView) findViewById(R.id.action_acc_time);
        actionBarViewRing = findViewById(R.id.action_acc_ring);
        actionBarViewRing.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setTextColor(getResources().getColor(R.color.color_222222));
        backIv = (ImageView) findViewById(R.id.back_img);
        backIv.setImageResource(R.drawable.fanhui);
        backIv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
        // Defaults to 0 (reminder mode) when the extra is absent.
        lancherType = getIntent().getIntExtra(LANCHER_TYPE, 0);
        // The sound row and second divider start hidden and are shown again only in reminder mode.
        actionBarViewRing.setVisibility(View.GONE);
        findViewById(R.id.line2).setVisibility(View.GONE);
        if (lancherType == 0) {
            setTitle("记账提醒");
            aotMonAv.setVisibility(View.GONE);
            aotAwakeAv.setVisibility(View.VISIBLE);
            actionBarViewRing.setVisibility(View.VISIBLE);
            findViewById(R.id.line2).setVisibility(View.VISIBLE);
            // Matches the switch's state at this point; updateSetting reapplies it after the
            // cached values are loaded.
            aotTimeAv.setVisibility(aotAwakeAv.getSwitchButton().isChecked() ? View.VISIBLE : View.GONE);
        } else {
            setTitle("预算设置");
            aotMonAv.setVisibility(View.VISIBLE);
            aotAwakeAv.setVisibility(View.GONE);
            aotTimeAv.setVisibility(View.GONE);
        }

    }

    private void initView() {
        aotAwakeAv.setActionTitle(R.string.acc_awake);
        aotTimeAv.setActionTitle(R.string.acc_time);
        actionBarViewRing.setActionTitle("通知音");
        aotMonAv.setContentInputMode();
        aotAwakeAv.setSwitchMode(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores changes while the switch is not on screen, as in budget mode where this
                // row is GONE.
                if (!buttonView.isShown()) return;
                if (isChecked) {
                    aotTimeAv.setVisibility(View.VISIBLE);
                    // line is bound at the end of initView, after this listener is registered, so
                    // it is set before any user toggle.
                    line.setVisibility(View.VISIBLE);
                    findViewById(R.id.line2).setVisibility(View.VISIBLE);
                    actionBarViewRing.setVisibility(View.VISIBLE);
                } else {
                    aotTimeAv.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    findViewById(R.id.line2).setVisibility(View.GONE);
                    actionBarViewRing.setVisibility(View.GONE);
                }

                if (accountDataBean != null) {
                    // Status is inverted: an open switch stores 0 and a closed one stores 1,
                    // matching updateSetting, which reads 0 as reminder on.
                    accountDataBean.setStatus(!aotAwakeAv.isOpen() ? 1 : 0);
                }
                updateAccountingSetting();
            }
        });
        aotTimeAv.setOnClickListener(this);
        line = findViewById(R.id.line);
    }

    private void setDataChangeListener() {
        aotMonAv.setOnDataChangListener(this);
        aotAwakeAv.setOnDataChangListener(this);
        aotTimeAv.setOnDataChangListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_setting;
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        // Only beginTime from the dialog is used, and endTime is ignored.
        if (v.getId() == R.id.action_acc_time) {
            if (timeSelectedDialog == null) {
                timeSelectedDialog = new TimeSelectorDialog(this);
                timeSelectedDialog.setOnTimeSelectorListener(new OnTimeSelectorListener() {
                    @Override
                    public void onTime(String beginTime, String endTime) {
                        currentDate = beginTime;
                        aotTimeAv.setActionText(currentDate);
                        // Keeps the time row hidden in budget mode even after a time is picked.
                        if (lancherType == 0) {
                            aotTimeAv.setVisibility(View.VISIBLE);
                        } else {
                            aotTimeAv.setVisibility(View.GONE);
                        }
                        if (accountDataBean != null) {
                            accountDataBean.setBeginTime(currentDate);
                        }
                        updateAccountingSetting();
                    }
                });
            }
            showDateSelectedPane();
        } else if (v.getId() == R.id.action_acc_ring) {
            if (accountDataBean != null) {
                // Opens the sound picker with the current ring, super bell and volume; the choice
                // comes back through the getVoice event.
                VoiceActivity.startAct(this, accountDataBean.getRing(), 12, "", accountDataBean.getSuperBell(), accountDataBean.getVolume());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVoice(RxEvent.RxVoice rxVoice) {
        actionBarViewRing.setActionText(rxVoice.cVoice);
        accountDataBean.setSuperBell(rxVoice.superBell);
        accountDataBean.setRing(rxVoice.eVoice);
        accountDataBean.setVolume(rxVoice.volume);
        com.elrolia.basic.utils.text.TextUtils.setTextSeparator(actionBarViewRing.getActionTxTv(), rxVoice.cVoice, rxVoice.superBell);
        updateAccountingSetting();
    }

    private void showDateSelectedPane() {
        // currentDate must hold two numeric parts around ":", e.g. "21:00" gives hour 21 and
        // minute 0.
        timeSelectedDialog.setNormalTime(Integer.valueOf(currentDate.split(":")[0]), Integer.valueOf(currentDate.split(":")[1]));
        timeSelectedDialog.show();
    }

    /**
     * Pads the budget text to two decimals: "5" becomes "5.00", ".5" becomes "0.5" then "0.50",
     * "3." becomes "3.00", "2.5" becomes "2.50" and "2.55" is kept; empty text stays empty.
     */
    private void saveSetting() {
        String budget = aotMonAv.getActionContent();
        if (!TextUtils.isEmpty(budget)) {
            if (budget.contains(".")) {
                if (budget.startsWith(".")) {
                    budget = "0" + budget;
                }
                if (budget.endsWith(".")) {
                    budget += "00";
                } else {
                    String[] s = budget.split("\\.");
                    if (s.length >= 2) {
                        if (s[1].length() == 1) {
                            budget += "0";
                        }
                    }
                }
            } else {
                budget += ".00";
            }
        }
        accountDataBean.setBudget(budget);
        // The begin time is read back from the time row's content, and the status from the switch,
        // using the same inversion as the switch listener.
        accountDataBean.setBeginTime(aotTimeAv.getActionContent());
        accountDataBean.setStatus(!aotAwakeAv.isOpen() ? 1 : 0);
    }

    public void uploadSetting() {

        // Fetches on the executor, stores the reply on the main thread, switches back to the
        // executor for the DAO query and upload, and returns to the main thread for the result.
        AppSettingHttpUtil.getAppSettingByTabId(this, "15").subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<AppSettingBean>() {
            @Override
            public void accept(AppSettingBean appSettingBean) throws Exception {
                AppSettingHttpUtil.handlerAppSettingData(appSettingBean);
            }
        }).observeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).flatMap(new Function<AppSettingBean, Publisher<AppSettingBean>>() {
            @Override
            public Publisher<AppSettingBean> apply(AppSettingBean appSettingBean) throws Exception {
                AppSettingSetBean bean = new AppSettingSetBean();
                List<AppCarSetting> settings = AppCarSettingDAO.getInstance().queryDataByStatus();
                // With no rows from the status query, nothing is uploaded, and compareConfig
                // decides whether the home screen should be told of a change.
                if (ListUtils.isEmpty(settings)) {
                    compareConfig();
                    return null;
                }
                bean.setConfs(settings);
                return HttpManager.getHttpApi(AccountSettingActivity.this).create(AppSettingApi.class)
                        .updateAllSettingData(bean.toJson());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<AppSettingBean>() {
            @Override
            public void onNext(AppSettingBean appSettingBean) {
                // Only a reply with code 0 and a non-empty record list triggers the home refresh
                // event and the local save of the returned records.
                if (appSettingBean != null && appSettingBean.getCode() == 0 && appSettingBean.getData() != null && !ListUtils.isEmpty(appSettingBean.getData().getRecords())) {
                    EventBus.getDefault().post(new RxEvent.HomeByIdEvent("15"));
                    List<AppCarSetting> settings = appSettingBean.getData().getRecords();
                    AppCarSettingDAO.getInstance().insertAllAppSetting(settings);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.e("错误", e.getMessage());
            }
        });

    }

    /**
     * Compares the conf held since the last load with the row just stored by
     * handlerAppSettingData, and posts the home refresh event only when the two differ.
     */
    private void compareConfig() {
        if (mAccountSetting != null && !TextUtils.isEmpty(mAccountSetting.conf)) {
            AppCarSetting accountSetting = AppCarSettingDAO.getInstance().queryDataByTabId("15");
            if (accountSetting == null || TextUtils.isEmpty(accountSetting.conf)) {
                return;
            } else if (mAccountSetting.conf.equals(accountSetting.conf)) {
                return;
            } else {
                EventBus.getDefault().post(new RxEvent.HomeByIdEvent("15"));
            }
        }
    }

    public void saveCache(AccountSettingDataBean bean) {
        // Queues the bean's JSON with the save endpoint URL in CommitCacheUtils.
        CommitCacheUtils.getInstance().addQueen(ApiConstant.defBaseUrl + "tally/new/setting/save", GsonUtils.toJson(bean));
    }

    private void updateSetting() {
        if (accountDataBean != null) {
            // A budget of "0.00" is treated as unset, so the field keeps its empty input.
            if (!"0.00".equals(accountDataBean.getBudget())) {
                aotMonAv.setActionTextEt(accountDataBean.getBudget());
            }
            // Status 1 means the reminder is off, which hides the time row and the divider.
            aotTimeAv.setVisibility(accountDataBean.getStatus() == 1 ? View.GONE : View.VISIBLE);
            aotAwakeAv.setAwakeStaus(accountDataBean.getStatus() == 0 ? true : false);
            line.setVisibility(accountDataBean.getStatus() == 1 ? View.GONE : View.VISIBLE);
            currentDate = accountDataBean.getBeginTime();
            aotTimeAv.setActionText(accountDataBean.getBeginTime());
            actionBarViewRing.setActionText(VoiceUtils.e2c(accountDataBean.getRing()));
            com.elrolia.basic.utils.text.TextUtils.setTextSeparator(actionBarViewRing.getActionTxTv(), VoiceUtils.e2c(accountDataBean.getRing()), accountDataBean.getSuperBell());

            // In reminder mode the time and sound rows follow the switch, so this overrides the
            // status-based visibility set above.
            if (lancherType == 0) {
                aotTimeAv.setVisibility(aotAwakeAv.getSwitchButton().isChecked() ? View.VISIBLE : View.GONE);
                actionBarViewRing.setVisibility(aotAwakeAv.getSwitchButton().isChecked() ? View.VISIBLE : View.GONE);
            } else {
                aotTimeAv.setVisibility(View.GONE);
            }
        } else {
            // With no parsed bean, the defaults are reminder off and a start time of "21:00".
            aotAwakeAv.setAwakeStaus(false);
            line.setVisibility(View.GONE);
            currentDate = "21:00";
            aotTimeAv.setActionText("21:00");
            if (lancherType == 0) {
                aotTimeAv.setVisibility(View.VISIBLE);
            } else {
                aotTimeAv.setVisibility(View.GONE);
            }
        }
        // Listeners are attached only after the cached values have been written into the rows.
        setDataChangeListener();
        isInit = true;
    }


    @Override
    public void onDataChange() {
        LogUtils.i("settingchange", "onDataChange");
        // Copies the current row values into the bean first, so the persisted JSON reflects the
        // edit.
        saveSetting();
        updateAccountingSetting();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard opened by the budget input when the screen loses focus.
        closeKeyBoard();
    }

    @Override
    public void finish() {
        // Starts the upload on every finish, whichever way the screen is closed.
        uploadSetting();
        super.finish();
    }

    public void closeKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != aotMonAv && null != aotMonAv.getActionTxEt()) {
            if (null != imm) {
                imm.hideSoftInputFromWindow(aotMonAv.getActionTxEt().getWindowToken(), 0);
            }
        }
    }
}
