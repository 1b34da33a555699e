/*
 * Records a transfer of money between two asset accounts, one chosen on the left as the source and
 * one on the right as the destination, with an amount, a date and notes. create() runs setup in a
 * fixed order: read the intent, bind views, wire listeners, request the account list, register
 * observers, then pre-fill from any passed AccountData. The fields mOutClientUuid and
 * mInClientUuid are set whenever a side is drawn, and they decide whether saving is allowed.
 * Account choices come from tabBankAccountTypes through a popup, and mType decides which side a
 * pick lands on. On save, the amount expression is evaluated and checked, then sent through the
 * view model; a successful reply posts an EventBus event and closes the screen.
 */
package cn.mc.mcxt.account.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.assets.AccountData;
import cn.mc.mcxt.account.util.BankConfigCommon;
import cn.mc.mcxt.account.view.AccountCalcView;
import cn.mc.mcxt.account.view.AccountCalculaView;
import cn.mc.mcxt.account.view.ChooseAccountPopup;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;

import com.king.zxing.util.LogUtils;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.calendardialog.dialog.DateTimeSeletorDialog;
import com.elrolia.basic.dialog.picker.dialog.date.DateDialogTimeHour;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.kpswitch.util.KeyboardUtil;
import com.elrolia.basic.table.account.TabBankAccoutType;
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.Arith;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.DinMediumNumberTextView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen backed by AcountApiViewModule. Every network result reaches it through the observers
 * registered in addObserver, and clicks arrive in onNoDoubleClick.
 */
public class AssetsTransferActivity extends BaseAacActivity<AcountApiViewModule> implements View.OnClickListener {

    private ImageView ivClose;
    private TextView tvSave;
    private TextView tvDate;
    private ImageView ivAssetsTransferLeftIcon;
    private TextView tvAssetsTransferLeftBank;
    private TextView tvAssetsTransferLeftCard;
    private ImageView ivAssetsTransferRightIcon;
    private TextView tvAssetsTransferRightBank;
    private TextView tvAssetsTransferRightCard;
    private DinMediumNumberTextView etMoney;
    private EditText etNotes;
    private AccountCalculaView accountCalculaView;
    private ImageView ivSwitch;

    /**
     * Transfer time. It starts as now and is replaced by the passed event date or an accepted
     * picker choice. Its millis are what the save request sends.
     */
    private Date currentDate = new Date();
    /**
     * Display pattern for tvDate. The date picker swaps it to drop the year or the time;
     * updateAssetsData uses its own local pattern for other years and leaves this field alone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日 EEEE H:mm");

    /**
     * Set from intent extras. In details mode both sides, the amount and the record uuid are
     * pre-filled; otherwise transferType puts the passed account on the right (in) side instead of
     * the left.
     */
    private boolean mIsAccountDetails, mIsTransferType;
    /**
     * Client uuids of the accounts shown on each side, or null when a side shows its placeholder.
     * They are written only by AssetsTransferOut and AssetsTransferIn.
     */
    private String mOutClientUuid, mInClientUuid;
    /**
     * Set only in details mode and passed as the first save argument, so it stays null for a new
     * transfer.
     */
    private String mAccountClientUuid;
    private RelativeLayout rlTitle;
    private ChooseAccountPopup chooseAccountPopup;
    /**
     * Latest account list from the server, shown by ChooseAccountPopup; it is replaced or cleared
     * on each list response.
     */
    private List<TabBankAccoutType> tabBankAccountTypes = new ArrayList<>();
    private TabBankAccoutType currentTabBankAccount;
    /**
     * The account objects behind the left and right sides. They start as fresh instances and are
     * filled from the intent, replaced by popup picks or created accounts, and exchanged by the
     * swap button.
     */
    private TabBankAccoutType tabBankAccountOutType = new TabBankAccoutType();
    private TabBankAccoutType tabBankAccountInTypes = new TabBankAccoutType();
    /**
     * Set in onNoDoubleClick before the popup opens. It is read later both for popup picks and for
     * a newly created account, so a created account lands on the side last tapped.
     */
    private int mType = 1;//   1标识是转出 2标识是转入
    /**
     * Scratch holders used only while upAssetsTransfer exchanges the two side objects.
     */
    private TabBankAccoutType mTempOutAccountType;
    private TabBankAccoutType mTempIntAccountType;
    private AccountData accountData;
    /**
     * 1 when the user last picked a date without a time, 0 otherwise; it is passed back so the
     * dialog reopens in the same mode.
     */
    private int hideHourFlag;

    /**
     * Starts the screen with only an isMyAssets extra. initIntent therefore reads both flags as
     * false and finds no assetsTransfer, so both sides start at their placeholders. The context is
     * cast to Activity for the animation, so it must be one.
     */
    public static void startActivity(Context context, boolean isMyAssets) {
        Intent intent = new Intent(context, AssetsTransferActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("isMyAssets", isMyAssets);
        intent.putExtras(bundle);
        context.startActivity(intent);
        AnimatorUtils.playActivityAnimator((Activity) context, R.anim.push_up_in,
                R.anim.mainactivity_exit);
    }


    /**
     * Starts the screen with an account or transfer record and flags; accountDetails selects edit
     * mode, and transferType selects the right side for a single account.
     */
    public static void startActivity(Context context, boolean accountDetails, boolean transferType, AccountData assetsTransfer) {
        Intent intent = new Intent(context, AssetsTransferActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("assetsTransfer", assetsTransfer);
        intent.putExtra("accountDetails", accountDetails);
        intent.putExtra("transferType", transferType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        AnimatorUtils.playActivityAnimator((Activity) context, R.anim.push_up_in,
                R.anim.mainactivity_exit);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // initIntent must run first because updateAssetsData reads its flags and data, and initUI
        // must precede every step that touches views.
        initIntent();
        initUI();
        initListener();
        initData();
        addObserver();
        updateAssetsData();
    }

    private void initIntent() {
        mIsAccountDetails = getIntent().getBooleanExtra("accountDetails", false);
        mIsTransferType = getIntent().getBooleanExtra("transferType", false);
        // getExtras() is non-null because both starters attach a bundle; accountData is null when
        // the short starter was used.
        accountData = (AccountData) getIntent().getExtras().getSerializable("assetsTransfer");

    }

    /**
     * Requests the account list; the reply arrives in the bankListResult observer, which fills
     * tabBankAccountTypes.
     */
    private void initData() {
        //获取银行账户类型数据列表
        mViewmodel.getUserBankList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets_transfer;
    }

    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }

    /**
     * 添加监听
     */
    private void addObserver() {
        // Any error state re-enables the save button. The data branch rebuilds the account list
        // used by the popup.
        mViewmodel.bankListResult.observeState(this, state -> {
              if (state.isError()){
                  tvSave.setEnabled(true);
              }
        }).observeData(this, tabBankAccountTypeBaseResultBean -> {
            if (tabBankAccountTypeBaseResultBean == null) {
                return;
            }
            // Clearing first means a null or empty data list leaves the popup with nothing, so
            // taps on a side then open no popup.
            tabBankAccountTypes.clear();
            if (tabBankAccountTypeBaseResultBean.getData() != null && tabBankAccountTypeBaseResultBean.getData().size() > 0) {
                tabBankAccountTypes = tabBankAccountTypeBaseResultBean.getData();
            }
            // Every item's selectStatus is reset to 0 so the popup opens with nothing marked.
            for (int i = 0; i < tabBankAccountTypes.size(); i++) {
                TabBankAccoutType tabBankAccoutType = tabBankAccountTypes.get(i);
                tabBankAccoutType.selectStatus = 0;
                tabBankAccountTypes.set(i, tabBankAccoutType);
            }
        });

        //创建新账户对象
        mViewmodel.createAccountResult.observeData(this, new Observer<BaseResultBean<TabBankAccoutType>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<TabBankAccoutType> bean) {
                if (bean == null || bean.getData() == null) {
                    return;
                }
                // On success the new account fills the side given by mType, other screens are told
                // through EventBus, and the list is re-fetched so the popup includes the new
                // account.
                if (bean.isSuccess()) {
                    setBankAccountInfo(bean.getData());
                    ToastUtils.showShort("创建账户成功");
                    //通知主页面RxEventBus订阅给主页面添加订阅，使之更新银行账户列表数据
                    EventBus.getDefault().post(new RxEvent.AssetsChangeEvent());
                    //获取更新的银行账户类型数据列表
                    mViewmodel.getUserBankList();
                } else {
                    ToastUtils.showShort(bean.message);
                }
            }
        });
        //资产转账保存
        mViewmodel.assetsTransferSaveResult.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean bean) {
                // Success announces the transfer and closes the screen; failure shows the server
                // message and keeps the input so the user can retry.
                if (bean.isSuccess()) {
                    EventBus.getDefault().post(new RxEvent.AccountTransferEvent());
                    finish();
                } else {
                    ToastUtils.showShort(bean.message);
                }
            }
        });
        // Reply to settingSelectedAssetAccount after a popup pick. Success re-fetches the list;
        // failure is only logged.
        mViewmodel.selectAssetAccountResult.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    Log.e("账户选中", "success");
                    mViewmodel.getUserBankList();
                } else {
                    Log.e("账户选中", "failed");
                }
            }
        });
    }

    @Override
    public void finish() {
        // The keyboard is hidden and the slide-out animation runs after the base finish.
        super.finish();
        hideKeyboard();
        AnimatorUtils.playActivityAnimator(this, 0, R.anim.out_push_activity);
    }

    private void initUI() {
        rlTitle = findViewById(R.id.rl_title);
        // Adds the status bar height as top margin so the title row sits below the status bar.
        SizeUtils.setViewMargin2(rlTitle, false, 0, 0, SizeUtils.getStatusBarHeight(this), 0);
        ivClose = findViewById(R.id.iv_close);
        tvSave = findViewById(R.id.tv_save);
        accountCalculaView = findViewById(R.id.account_calc);
        ivSwitch = findViewById(R.id.iv_switch);
        ivAssetsTransferLeftIcon = findViewById(R.id.iv_assets_transfer_left_icon);
        tvAssetsTransferLeftBank = findViewById(R.id.tv_assets_transfer_left_bank);
        tvAssetsTransferLeftCard = findViewById(R.id.tv_assets_transfer_left_card);
        ivAssetsTransferRightIcon = findViewById(R.id.iv_assets_transfer_right_icon);
        tvAssetsTransferRightBank = findViewById(R.id.tv_assets_transfer_right_bank);
        tvAssetsTransferRightCard = findViewById(R.id.tv_assets_transfer_right_card);
        etMoney = findViewById(R.id.et_money);
        tvDate = findViewById(R.id.tv_date);
        etNotes = findViewById(R.id.et_notes);
        //隐藏系统键盘弹出
        hiddenKeyboard(etMoney);
        // Shows the current time in the default pattern, e.g. "3月5日 星期二 9:07", until data or the
        // picker changes it.
        tvDate.setText(dateFormat.format(currentDate));
        accountCalculaView.setEqualButtonColor(R.drawable.bg_sure_4c8bee);
        // The calculator keypad is the amount input and is visible from the start.
        accountCalculaView.show();
    }

    private void initListener() {
        ivSwitch.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        tvAssetsTransferLeftBank.setOnClickListener(this);
        tvAssetsTransferLeftCard.setOnClickListener(this);
        tvAssetsTransferRightBank.setOnClickListener(this);
        tvAssetsTransferRightCard.setOnClickListener(this);
        ivAssetsTransferLeftIcon.setOnClickListener(this);
        ivAssetsTransferRightIcon.setOnClickListener(this);
        //金额键盘结果回调
        accountCalculaView.setOnClickResultListener(new AccountCalcView.OnResultListener() {
            @Override
            public void onClickResult(String result) {
                // The keypad result can still be an expression such as "12+3"; it is shown as
                // typed, with a font size chosen from its text, and is evaluated only in
                // getResult.
                etMoney.setTextColor(getResources().getColor(R.color.account3_color_4C8BEE));
                etMoney.setTextSize(StringUtil.getAccountInputFontSize(result));
                etMoney.setText(result);
            }
        });
        // Touching the amount hides any system keyboard (for example from the notes field) and
        // brings back the calculator; returning false leaves the normal touch handling in place.
        etMoney.setOnTouchListener((v, event) -> {
            hideKeyboard();
            if (accountCalculaView != null){
                accountCalculaView.show();
            }

            return false;
        });
    }

    /**
     * 更新资产数据
     */
    private void updateAssetsData() {
        // Without passed data the screen keeps its placeholders and the current time.
        if (accountData != null) {
            etNotes.setText(accountData.getIntroduce());
            if (mIsAccountDetails) {
                // The stored balance is pre-filled only in details mode and only when it is zero
                // or more.
                if (accountData.getAccountBalance().floatValue() >= 0) {
                    etMoney.setText(accountData.getAccountBalance() + "");
                }
            }
            //选择时间不为空，使用选择的时间
            if (accountData.getEventDate() != 0) {
                // The event date is in millis. The year is shown only when it differs from the
                // current year: the same year gives "M月d日 EEEE H:mm", any other year adds "yyyy年".
                currentDate = TimeUtils.millis2Date(accountData.getEventDate());
                if (new Date().getYear() == currentDate.getYear()) {
                    tvDate.setText(dateFormat.format(currentDate));
                } else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年M月d日 EEEE H:mm");
                    tvDate.setText(simpleDateFormat.format(currentDate));
                }
            }

            // Three modes. Details restores both stored sides and the record uuid. transferType
            // copies the single passed account into the right side. Otherwise it goes to the left
            // side.
            if (mIsAccountDetails) {
                AssetsTransferOut(accountData.getTabBankAccoutType());
                AssetsTransferIn(accountData.getTabBankAccoutType2());
                mAccountClientUuid = accountData.getAccountClientUUid();
                tabBankAccountOutType = accountData.getTabBankAccoutType();
                tabBankAccountInTypes = accountData.getTabBankAccoutType2();
            } else if (mIsTransferType) {
                tabBankAccountInTypes.type = accountData.getType();
                tabBankAccountInTypes.cardNumber = accountData.getAccountCardNumber();
                tabBankAccountInTypes.name = accountData.getAccountName();
                tabBankAccountInTypes.isCustom = accountData.getIsCustom();
                tabBankAccountInTypes.clientUuid = accountData.getClientUuid();
                AssetsTransferIn(tabBankAccountInTypes);
            } else {
                tabBankAccountOutType.type = accountData.getType();
                tabBankAccountOutType.cardNumber = accountData.getAccountCardNumber();
                tabBankAccountOutType.name = accountData.getAccountName();
                tabBankAccountOutType.isCustom = accountData.getIsCustom();
                tabBankAccountOutType.clientUuid = accountData.getClientUuid();
                AssetsTransferOut(tabBankAccountOutType);
            }
        }
    }

    //转出（左）
    private void AssetsTransferOut(TabBankAccoutType tabBankAccoutType) {
        // An empty clientUuid marks the side as unset: placeholder icon, the "please choose source
        // account" prompt, and a null uuid so isCheck refuses to save.
        if (TextUtils.isEmpty((tabBankAccoutType.clientUuid))) {
            ivAssetsTransferLeftIcon.setImageResource(R.drawable.account3_transfer_out);
            tvAssetsTransferLeftBank.setVisibility(View.GONE);
            tvAssetsTransferLeftCard.setVisibility(View.VISIBLE);
            tvAssetsTransferLeftCard.setText("请选择转出账户");
            mOutClientUuid = null;
        } else {
            // Type 3 shows the card number with a credit-card label, and types 4, 0 and 1 hide the
            // card line. Any other type shows a debit-card label only when a card number exists.
            if (tabBankAccoutType.type == 3) {
                tvAssetsTransferLeftCard.setVisibility(View.VISIBLE);
                tvAssetsTransferLeftCard.setText("信用卡 " + tabBankAccoutType.cardNumber);
            } else if (tabBankAccoutType.type == 4 || tabBankAccoutType.type == 0 || tabBankAccoutType.type == 1) {
                tvAssetsTransferLeftCard.setVisibility(View.GONE);
            } else {
                tvAssetsTransferLeftCard.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(tabBankAccoutType.cardNumber)) {
                    tvAssetsTransferLeftCard.setVisibility(View.GONE);
                } else {
                    tvAssetsTransferLeftCard.setVisibility(View.VISIBLE);
                    tvAssetsTransferLeftCard.setText("储蓄卡 " + tabBankAccoutType.cardNumber);
                }
            }
            tvAssetsTransferLeftBank.setVisibility(View.VISIBLE);
            tvAssetsTransferLeftBank.setText(tabBankAccoutType.name);
            // The icon is chosen from the type, the custom flag and the name; the uuid recorded
            // next is what gets saved.
            ivAssetsTransferLeftIcon.setImageResource(BankConfigCommon.getAccountIcon(tabBankAccoutType.type, tabBankAccoutType.isCustom, tabBankAccoutType.name));
            mOutClientUuid = tabBankAccoutType.clientUuid;
            LogUtils.d("mOutClientUuid---" + mOutClientUuid + "---mInClientUuid---" + mInClientUuid);
        }
    }

    //转入（右）
    private void AssetsTransferIn(TabBankAccoutType tabBankAccoutType) {
        // Mirror of AssetsTransferOut for the right (destination) side, with its own prompt and
        // mInClientUuid.
        if (TextUtils.isEmpty(tabBankAccoutType.clientUuid)) {
            ivAssetsTransferRightIcon.setImageResource(R.drawable.account3_transfer_in);
            tvAssetsTransferRightBank.setVisibility(View.GONE);
            tvAssetsTransferRightCard.setVisibility(View.VISIBLE);
            tvAssetsTransferRightCard.setText("请选择转入账户");
            mInClientUuid = null;
        } else {
            if (tabBankAccoutType.type == 3) {
                tvAssetsTransferRightCard.setVisibility(View.VISIBLE);
                tvAssetsTransferRightCard.setText("信用卡 " + tabBankAccoutType.cardNumber);
            } else if (tabBankAccoutType.type == 4 || tabBankAccoutType.type == 0 || tabBankAccoutType.type == 1) {
                tvAssetsTransferRightCard.setVisibility(View.GONE);
            } else {
                tvAssetsTransferRightCard.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(tabBankAccoutType.cardNumber)) {
                    tvAssetsTransferRightCard.setVisibility(View.GONE);
                } else {
                    tvAssetsTransferRightCard.setVisibility(View.VISIBLE);
                    tvAssetsTransferRightCard.setText("储蓄卡 " + tabBankAccoutType.cardNumber);
                }
            }
            tvAssetsTransferRightBank.setVisibility(View.VISIBLE);
            tvAssetsTransferRightBank.setText(tabBankAccoutType.name);
            ivAssetsTransferRightIcon.setImageResource(BankConfigCommon.getAccountIcon(tabBankAccoutType.type, tabBankAccoutType.isCustom, tabBankAccoutType.name));
            mInClientUuid = tabBankAccoutType.clientUuid;
            LogUtils.d("mOutClientUuid---" + mOutClientUuid + "---mInClientUuid---" + mInClientUuid);
        }
    }


    /**
     * Routes a chosen or newly created account to the side in mType and redraws that side, which
     * also updates its uuid.
     */
    private void setBankAccountInfo(TabBankAccoutType tabBankAccoutType) {
        if (mType == 1) {
            this.tabBankAccountOutType = tabBankAccoutType;
            AssetsTransferOut(tabBankAccoutType);
        } else {
            this.tabBankAccountInTypes = tabBankAccoutType;
            AssetsTransferIn(tabBankAccoutType);
        }
        LogUtils.d("mOutClientUuid---" + mOutClientUuid + "---mInClientUuid---" + mInClientUuid);
    }

    /**
     * 翻转交换资产
     */
    private void upAssetsTransfer() {
        // Each side is redrawn from the other's object, which also swaps the uuids; then the
        // objects are exchanged. For example, out=A and in=B gives left showing B, right showing
        // A, and the fields become out=B and in=A.
        AssetsTransferOut(tabBankAccountInTypes);
        AssetsTransferIn(tabBankAccountOutType);
        mTempOutAccountType = tabBankAccountInTypes;
        mTempIntAccountType = tabBankAccountOutType;
        tabBankAccountOutType = mTempOutAccountType;
        tabBankAccountInTypes = mTempIntAccountType;
    }

    /**
     * 弹出日期选择面板
     */
    private void showDateSelectedPane() {
        // The dialog opens at the current transfer time.
        DateTimeSeletorDialog dateHourMinuteSelctor = (DateTimeSeletorDialog) DialogDateBindInterface.getInstance(AssetsTransferActivity.this,
                DialogDateBindInterface.DIALOG_MONDAY_HIDEHOUR, currentDate.getTime(), null);
        dateHourMinuteSelctor.setDateDialogTimeHourListener(new DateDialogTimeHour.DateDialogTimeHourListener() {
            @Override
            public void right(boolean isHideHour, Date currentDate) {
                Date toDay = new Date();
                if (isHideHour) {
                    if (toDay.getYear() == currentDate.getYear()) {
                        dateFormat = new SimpleDateFormat("M月d日 EEEE");
                    } else {
                        dateFormat = new SimpleDateFormat("yyyy年M月d日 EEEE");
                    }
                    hideHourFlag = 1;
                } else {
                    if (toDay.getYear() == currentDate.getYear()) {
                        dateFormat = new SimpleDateFormat("M月d日 EEEE H:mm");
                    } else {
                        dateFormat = new SimpleDateFormat("yyyy年M月d日 EEEE H:mm");
                    }
                    hideHourFlag = 0;
                }
                // A future time is refused with a toast, and the earlier currentDate stays.
                if (currentDate.getTime() > System.currentTimeMillis()) {
                    ToastUtils.showShort("资产转移时间不能为未来时间");
                    return;
                }
                AssetsTransferActivity.this.currentDate = currentDate;
                tvDate.setText(dateFormat.format(AssetsTransferActivity.this.currentDate));
            }
        });
        String[] hour = getResources().getStringArray(R.array.canlendar_clock);
        String[] minute = getResources().getStringArray(R.array.canlendar_min);
        // The highest selectable hour and minute indexes come from the sizes of the clock resource
        // arrays.
        dateHourMinuteSelctor.setMaxTime(hour.length - 1, minute.length - 1);
        // Reopens in the time-hidden mode if that was the last choice.
        dateHourMinuteSelctor.setIsHideHour(hideHourFlag == 1 ? true : false);
        dateHourMinuteSelctor.show();
    }

    /**
     * 更新账户类型
     */
    private void updateBankAccountType() {
        // With an empty list no popup opens and the tap does nothing.
        if (!ListUtils.isEmpty(tabBankAccountTypes)) {
            chooseAccountPopup = new ChooseAccountPopup(this, tabBankAccountTypes, 0, getWindow().getDecorView().getRootView());
            chooseAccountPopup.show();
            chooseAccountPopup.setOnItemClickListener(new ChooseAccountPopup.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    chooseAccountPopup.dismiss();
                    // The picked account fills the side in mType. Its uuid is stored under
                    // "no_select_account" and sent to the server, whose success reply triggers a
                    // list reload.
                    currentTabBankAccount = tabBankAccountTypes.get(position);
                    for (int i = 0; i < tabBankAccountTypes.size(); i++) {
                        TabBankAccoutType tabBankAccoutType = tabBankAccountTypes.get(i);
                        tabBankAccoutType.selectStatus = 0;
                        tabBankAccountTypes.set(i, tabBankAccoutType);

                    }
                    setBankAccountInfo(currentTabBankAccount);
                    SPUtils.getInstance().put("no_select_account", currentTabBankAccount.clientUuid);

                    mViewmodel.settingSelectedAssetAccount(currentTabBankAccount.clientUuid);
                }
            });

            chooseAccountPopup.setOnSaveListener(new ChooseAccountPopup.OnSaveClickListener() {

                @Override
                public void onSaveAccountInfo(TabBankAccoutType account) {
                    if (account != null) {
                        mViewmodel.createAssetAccount(account);
                    }
                }
            });
        }
    }


    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        // Dispatches every registered click by view id.
        int id = v.getId();
        if (id == R.id.iv_close) {
            finishActivity();

        } else if (id == R.id.iv_switch) {
            // Swapping is ignored only when both sides are empty; with one side set, the swap
            // moves it to the other side.
            if (TextUtils.isEmpty(mOutClientUuid) && TextUtils.isEmpty(mInClientUuid)){
                return;
            }
            mIsTransferType = !mIsTransferType;
            upAssetsTransfer();

        } else if (id == R.id.tv_save) {
            assetsTransferSave();

        } else if (id == R.id.tv_assets_transfer_left_bank || id == R.id.tv_assets_transfer_left_card || id == R.id.iv_assets_transfer_left_icon) {
            mType = 1;
            updateBankAccountType();

        } else if (id == R.id.tv_assets_transfer_right_bank || id == R.id.tv_assets_transfer_right_card || id == R.id.iv_assets_transfer_right_icon) {
            mType = 2;
            updateBankAccountType();

        } else if (id == R.id.tv_date) {
            showDateSelectedPane();

        } else if (id == R.id.tv_money) {
            if (!accountCalculaView.isShow()){
                hideKeyboard();
                getWindow().getDecorView().getRootView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etNotes.clearFocus();
                        accountCalculaView.show();
                    }
                },200);


            }else {
                accountCalculaView.dismiss();
            }

        }
    }

    /**
     * 保存数据
     */
    private void assetsTransferSave() {
        // The evaluated amount is formatted to two decimals, e.g. "12+3.456" gives 15.456, then
        // "15.46" if Arith rounds. The save call also sends the uuids, the date millis and the
        // notes.
        if (isCheck()) {
            String result = Arith.getTwoDecimal(MyUtilsKt.getDoubleValue(getResult()));
            long currentTime = currentDate.getTime();
            String notes = etNotes.getText().toString();
            mViewmodel.getAssetsTransferSaveData(mAccountClientUuid, mOutClientUuid, mInClientUuid, result, currentTime, notes);
        }
    }


    /**
     * 点击确定时 校验输入数据
     */
    private boolean isCheck() {
        // Checks run in order, and the first failure shows a toast and returns false: both sides
        // chosen, sides different, amount non-empty, no leading minus, then the evaluated value
        // above 0 and no more than 9.99999999999E09.
        String EditTextValue = etMoney.getText().toString();
        if (TextUtils.isEmpty(mInClientUuid)) {
            ToastUtils.showShort(R.string.account3_assets_assets);
            return false;
        }
        if (TextUtils.isEmpty(mOutClientUuid)) {
            ToastUtils.showShort(R.string.account3_assets_assets);
            return false;
        }
        // Both sides holding the same account is refused.
        if (mOutClientUuid.equals(mInClientUuid)){
            ToastUtils.showShort(R.string.account3_assets_assets_warn);
            return false;
        }
        if (TextUtils.isEmpty(EditTextValue)) {
            ToastUtils.showShort(R.string.tips_enter_count);
            return false;
        }
        if (EditTextValue.startsWith("-")) {
            ToastUtils.showShort(R.string.tips_enter_leagel_count);
            return false;
        }
        if (EditTextValue == null) {
            ToastUtils.showShort(R.string.tips_enter_count);
            return false;
        }
        // getResult can also rewrite etMoney with the evaluated value.
        BigDecimal result = getResult();
        if (result.doubleValue() < 0) {
            ToastUtils.showShort(R.string.tips_enter_leagel_count);
            return false;
        } else if (result.doubleValue() == 0) {
            ToastUtils.showShort(R.string.tips_enter_count);
            return false;
        } else if (result.doubleValue() > 9.99999999999E09) {
            ToastUtils.showShort(R.string.input_result_tips);
            return false;
        }
        return true;
    }

    /**
     * 获取计算结果，作处理
     *
     * @return 处理地计算结果
     */
    private BigDecimal getResult() {
        // Evaluates at most one addition or subtraction. A leading "+" is dropped and a trailing
        // operator is cut, so "8-" becomes 8; "12+3.5" gives 15.5 and "5-8" gives -3.
        String EditTextValue = etMoney.getText().toString();
        if (TextUtils.isEmpty(EditTextValue)) {
            return new BigDecimal("0");
        }
        BigDecimal result = new BigDecimal(0);
        if (EditTextValue.startsWith("+")) {
            EditTextValue = EditTextValue.substring(1, EditTextValue.length());
        }
        if (EditTextValue.endsWith("+") || EditTextValue.endsWith("-")) {
            EditTextValue = EditTextValue.substring(0, EditTextValue.length() - 1);
        }
        // A non-numeric operand in the "+" branch leaves the result at 0.
        if (EditTextValue.contains("+")) {
            // Only the first two pieces of the split are used, so "1+2+3" yields 3.
            String[] split = EditTextValue.split("\\+");
            try {
                result = new BigDecimal(split[0]).add(new BigDecimal(split[1]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (EditTextValue.contains("-")) {
            String[] split = EditTextValue.split("\\-");
            try {
                result = new BigDecimal(split[0]).subtract(new BigDecimal(split[1]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A plain number is parsed directly; unparseable text gives 0, which isCheck reports
            // as an empty amount.
            try {
                result = new BigDecimal(EditTextValue);
            } catch (Exception e) {
                result = new BigDecimal(0);
                e.printStackTrace();
            }
        }
        // Values over the limit are returned without touching the field, so isCheck can reject
        // them while the input stays visible.
        if (result.doubleValue() > 9.99999999999E09) {
            return result;
        }
        // A positive result replaces the typed expression, e.g. "12+3" becomes "15".
        if (result.doubleValue() > 0) {
            etMoney.setText(result.toString());//可计算出结果
        }
        return result;
    }

    /**
     * 隐藏系统键盘
     */
    public void hiddenKeyboard(TextView editText) {
        // On API 10 and lower the input type is set to none. Later versions call
        // setShowSoftInputOnFocus(false) through reflection so only the calculator supplies text;
        // any failure is printed and ignored.
        if (Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod(
                        "setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Hides the soft keyboard only for the view that has focus; it does nothing when nothing is
     * focused.
     */
    public void hideKeyboard(){
        View currentFocus = getCurrentFocus();
        if (currentFocus != null){
            KeyboardUtil.hideKeyboard(currentFocus);
        }
    }


}
