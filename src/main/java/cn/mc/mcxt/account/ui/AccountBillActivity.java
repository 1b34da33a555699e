/*
 * Builds the screen for adding a new bookkeeping entry or editing an existing one: the amount
 * comes from an on-screen calculator view, and the screen also collects a payout or income
 * category, a date, purpose and notes, an asset account and an account book. create() finds the
 * views, wires the listeners, asks the view model for bank accounts, categories and books, then
 * registers observers whose results fill shared fields such as currentTabBankAccount, currentBooks
 * and the category lists. A "data" bean in the intent switches the screen to edit mode and
 * prefills the fields from it. Saving validates the amount, rebuilds acotSaveBean from the fields
 * and calls editAccount or saveAccount; on success it stores the purpose label history, posts
 * refresh events over EventBus and finishes. Keyboard callbacks and calculator visibility resize
 * the scroll area from fixed dp heights and a root height stored in SPUtils.
 */
package cn.mc.mcxt.account.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.BookBean;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;
import cn.mc.mcxt.account.util.BankConfigCommon;
import cn.mc.mcxt.account.view.AccountBookPopupWin;
import cn.mc.mcxt.account.view.AccountCalcView;
import cn.mc.mcxt.account.view.AccountCalculaView;
import cn.mc.mcxt.account.view.AccountCategoryView;
import cn.mc.mcxt.account.view.ChooseAccountPopup;
import cn.mc.mcxt.account.view.FontAutoSizeTextView;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.calendardialog.dialog.DateTimeSeletorDialog;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.constants.SpConstants;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.dialog.picker.dialog.date.DateDialogTimeHour;
import com.elrolia.basic.kpswitch.util.KeyboardUtil;
import com.elrolia.basic.table.account.TabBankAccoutType;
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.Arith;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.FontCache;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.KeyBoardListenerUtils;
import com.elrolia.basic.utils.KeyboardUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.MediaDisPlaySizeUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.OnMultiClickListener;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc:写账界面
 */
public class AccountBillActivity extends BaseAacActivity<AcountApiViewModule> {


    private RelativeLayout rl_root;
    private RelativeLayout rlChooseAccount;
    private FontAutoSizeTextView etMoney;
    private TextView tvMoneyFlag;
    private TextView tvData;
    private TextView tvPayout;
    private TextView tvIncome;
    private EditText etPurpose;
    private EditText etNotes;
    private RelativeLayout rl_title;
    private LinearLayout llTpyeBg;
    private LinearLayout llDate;
    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvSave;
    private ScrollView scAccountBill;

    private RecyclerView rvIntroduce;
    private BaseQuickAdapter<String, BaseViewHolder> mBaseQuickAdapter;
    private LinearLayout llIntroduce;
    private TextView tvComplete;
    private ImageView ivEdit;
    /**
     * Set together with isEdit when an existing entry arrives; the first book-list result reads it
     * to mark that entry's book as selected, then clears it so later book refreshes keep the
     * user's own choice.
     */
    private boolean isFirstEdit;
    /**
     * Account shown in the choose-account row; its clientUuid becomes the entry's bank client uuid
     * on save. It stays null until a bank list result or the edit prefill assigns it.
     */
    private TabBankAccoutType currentTabBankAccount;
    /**
     * Holds the account the user just filled in the choose-account popup while the create request
     * is in flight; it is shown in the row before the server answers.
     */
    private TabBankAccoutType createTabBankAccountType;
    private AccountCalculaView accountCalcView;
    private ImageView ivBank;
    private TextView tvBankName;
    private TextView tvBankTips;
    private AccountCategoryView accountCategoryView;
    private ChooseAccountPopup chooseAccountBottomPopup;


    /**
     * Raw JSON read back from the "account_category_cache" preference, kept only as the input to
     * the parse in getCategoryJson.
     */
    private String categoryJson;
    private String mNewAccountLabel;

    /**
     * Purpose label history, stored as a JSON string array under "new_account_label". The label
     * adapter is built over this list, so deletions through the adapter edit it directly.
     */
    private List<String> mLabelList = new ArrayList<>();
    private BookBean currentBooks;
    /**
     * Pattern used for tvData. It is swapped between variants with or without the time and with or
     * without the year, so it must be reassigned whenever hideHourFlag or the chosen year changes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日 EEEE H:mm");// 日期格式
    private Date currentDate = new Date(); // java.util包
    /**
     * Changed only by setTypePage and onRefreshCustomCategory; the category lists, colours, hints
     * and calculator type all follow it.
     */
    private int mType = 2; // item的收支类型 2：支出 1：收入
    /**
     * The selected payout and income ids are kept per tab, so switching between payout and income
     * restores the last category chosen on each tab.
     */
    private String mPayoutId; // item的子类型
    private String mIncomeId; // item的子类型
    private List<CategoryBudgetBean> categoryExpenditureList = new ArrayList<>(); //支出type集合
    private List<CategoryBudgetBean> categoryIncomeBeanList = new ArrayList<>(); //收入type集合
    private List<CategoryBudgetBean> categoryBudgetBeanList = new ArrayList<>(); //总数据源
    /**
     * Books are split by isCustom; allBookList holds the system books, then, if any custom books
     * exist, a group header bean followed by those books. Popup positions index into allBookList.
     */
    private List<BookBean> sysBookList = new ArrayList<>();
    private List<BookBean> customBookList = new ArrayList<>();
    private List<BookBean> allBookList = new ArrayList<>();

    /**
     * Copied into the saved bean as dateFlag, and passed back to the date dialog to preset its
     * hide-hour switch.
     */
    private int hideHourFlag;//1：不显示具体小时分钟 0：显示（默认）


    private boolean isEditModeDefuatTag=false;//false:默认添加记账标签模式 true:编辑记账标签模式
    /**
     * True once the intent carried an entry bean; it decides between editAccount and saveAccount
     * and changes how categories and accounts are preselected.
     */
    private boolean isEdit;

    /**
     * Either the bean being edited or a fresh one; getAcotSaveBean overwrites its fields in place
     * rather than creating a new bean.
     */
    private NewAccountIndexBean acotSaveBean = new NewAccountIndexBean();
    /**
     * Server accounts plus a trailing placeholder from noSelecteAccount. The selectStatus flag on
     * each entry records which one is chosen, and the popup is built from these flags.
     */
    private List<TabBankAccoutType> tabBankAccoutTypes = new ArrayList<>();
    /**
     * Raised after an account is created or selected on the server, so the next bank-list result
     * in edit mode just adopts the flagged entry instead of re-matching the edited bean's account.
     */
    private boolean isNeedRefreshBankList = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_bill;
    }

    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }


    /**
     * initUI must run before initListener, because the listeners attach to views and to
     * accountBookPopupWin, which initUI creates. initData then issues the view model requests and
     * reads the edit data.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        initUI();
        initListener();
        initData();
        addObserver();
    }


    private void initUI() {
        rl_root = findViewById(R.id.rl_root);
        accountCalcView = findViewById(R.id.account_calc);
        rl_title = findViewById(R.id.rl_title);
        rlChooseAccount = findViewById(R.id.rl_choose_account);
        llTpyeBg = findViewById(R.id.ll_type_bg);
        llDate = findViewById(R.id.ll_date);
        ivClose = findViewById(R.id.iv_close);
        tvData = findViewById(cn.mc.module.personal.R.id.tv_data);
        tvTitle = findViewById(R.id.tv_title);
        etMoney = findViewById(R.id.et_money);
        tvMoneyFlag = findViewById(R.id.tv_money_flag);
        tvPayout = findViewById(R.id.tv_payout);
        tvIncome = findViewById(R.id.tv_income);
        tvSave = findViewById(R.id.tv_save);
        etPurpose = findViewById(R.id.et_purpose);
        etNotes = findViewById(R.id.et_notes);
        scAccountBill = findViewById(R.id.sc_account_bill);
        ivBank = findViewById(R.id.iv_bank);
        tvBankName = findViewById(R.id.tv_bank_name);
        tvBankTips = findViewById(R.id.tv_bank_tips);
        rvIntroduce = findViewById(R.id.rv_introduce);
        llIntroduce = findViewById(R.id.ll_introduce);
        tvComplete = findViewById(R.id.tv_complete);
        ivEdit = findViewById(R.id.iv_edit);
        accountCategoryView = findViewById(R.id.account_view);

        // The first render uses the default pattern with the time for the current moment; updateUI
        // replaces it when an existing entry is edited.
        tvData.setText(dateFormat.format(currentDate));

        // Uses the status bar height as the title bar's top margin so the title sits below the
        // status bar.
        SizeUtils.setViewMargin2(rl_title, false, 0, 0, SizeUtils.getStatusBarHeight(this), 0);

        //历史标签
        mNewAccountLabel = SPUtils.getInstance().getString("new_account_label");
        // The label list is restored here, before initData builds the adapter over it.
        mLabelList = GsonUtils.jsonToStringArrayList(mNewAccountLabel);

        // The popup must exist before initListener attaches the book click and dismiss listeners.
        // The calculator then opens, so the amount is the first input.
        accountBookPopupWin = new AccountBookPopupWin(this);
        accountBookPopupWin.setFocusable(true);
        setAccountCalcViewStatus(true);


        // The root height is measured in a post after layout and saved. The calculator opened just
        // above therefore sizes the scroll area from the value saved earlier, not from this
        // layout.
        setRootViewHeight();

    }

    /**
     * Most views route clicks through this activity, which handles them in onNoDoubleClick; the
     * remaining listeners below handle calculator output, text fitting, category choice, book
     * popup dismissal, touch, focus and keyboard events.
     */
    private void initListener() {
        tvData.setOnClickListener(this);
        tvPayout.setOnClickListener(this);
        tvIncome.setOnClickListener(this);
        etMoney.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        rlChooseAccount.setOnClickListener(this);
        Typeface typeface = FontCache.getTypeface("fonts/DINPro-Regular.otf",this);
        etMoney.setTypeface(typeface);

        KeyBoardListenerUtils.getInstance().setListener(etPurpose, onKeyboardListener);
        // Mirrors each calculator result into the amount view: the colour follows mType (payout or
        // income colour), and the amount and currency sign get the same font size, derived from
        // the result's length.
        accountCalcView.setOnClickResultListener(new AccountCalcView.OnResultListener() {
            @Override
            public void onClickResult(String result) {
                Log.e("ooooo",result);
                if(mType==2){
                    etMoney.setTextColor(getResources().getColor(R.color.color_ff9000));
                }else{
                    etMoney.setTextColor(getResources().getColor(R.color.color_48b57c));
                }
                etMoney.setTextSize(StringUtil.getAccountInputFontSize(result));
                int accountInputFontSize = StringUtil.getAccountInputFontSize(result);
                tvMoneyFlag.setTextSize(accountInputFontSize);
                // An empty result shows a "0.00" hint and resets the calculator's stored text to
                // "0", so the next key press starts from zero rather than from stale input.
                if(TextUtils.isEmpty(result)){
                    etMoney.setHint("0.00");
                    accountCalcView.setExistedText("0");
                }else{
                    etMoney.setHint("0");
                }

                etMoney.setText(result);
            }
        });

        // After each change, if the auto-size view reports that the text overflows, the font drops
        // one step below the size StringUtil computes for that text.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("onTextChanged",""+etMoney.isOverFlowed()+","+etMoney.getText().toString());
                if(etMoney.isOverFlowed()){
                    int accountInputFontSize = StringUtil.getAccountInputFontSize(etMoney.getText().toString());
                    etMoney.setTextSize(accountInputFontSize-1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // When the calculator closes itself, the scroll area goes back to its base bottom-input
        // height.
        accountCalcView.setOnClickDisMissListener(new AccountCalculaView.OnDisMissListener() {
            @Override
            public void onDisMiss() {
                MediaDisPlaySizeUtils.setMatchParentHeightLayoutSize(scAccountBill, getAccountBottomInputViewHeight(), true);
            }
        });

        // Saves the tapped category, replacing a null with an empty bean, because getAcotSaveBean
        // later reads its name and images. The id is remembered per tab by trade type (2 is
        // payout).
        accountCategoryView.setOnClickResultListener(new AccountCategoryView.OnAccountTypeListener() {
            @Override
            public void onClickAccountType(CategoryBudgetBean budgetBean) {
                AccountBillActivity.this.budgetBean = budgetBean;
                if (AccountBillActivity.this.budgetBean == null) AccountBillActivity.this.budgetBean = new CategoryBudgetBean();
                // While editing, the category id is also written straight into acotSaveBean and
                // isEditClickCategroy is raised; the "-1" check writes the id again for every
                // other value.
                if (acotSaveBean != null && isEdit) {
                    categoryId = AccountBillActivity.this.budgetBean.getCategoryId();
                    if (AccountBillActivity.this.budgetBean.getTradeType() == 2) {
                        mPayoutId = AccountBillActivity.this.budgetBean.getCategoryId();
                        acotSaveBean.setCategoryId(categoryId);
                    } else {
                       mIncomeId = AccountBillActivity.this.budgetBean.getCategoryId();
                       acotSaveBean.setCategoryId(mIncomeId);
                    }
                    if (!categoryId.equals("-1")) {
                        acotSaveBean.setCategoryId(categoryId);
                    }
                    isEditClickCategroy = true;
                } else {
                    categoryId = AccountBillActivity.this.budgetBean.getCategoryId();
                    if (AccountBillActivity.this.budgetBean.getTradeType() == 2) {
                        mPayoutId = AccountBillActivity.this.budgetBean.getCategoryId();
                    } else {
                        mIncomeId = AccountBillActivity.this.budgetBean.getCategoryId();
                    }
                }
            }
        });

        //账本添加删除
        accountBookPopupWin.setAccountBookClickListener(accountBookClick);
        // Closing the book popup restores full window alpha and redraws the title with its arrow.
        accountBookPopupWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.setBackgroundAlpha(AccountBillActivity.this,1.0f);
                setAccountTitle(tvTitle.getText().toString(), R.drawable.account3_bill_arrow_up);
            }
        });

        // Touching the amount hides the soft keyboard and the text cursors, then opens the
        // calculator 200 ms later so the keyboard can close before the resize is applied.
        // Returning false lets the view's own touch handling still run.
        etMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard();
                etNotes.setCursorVisible(false);
                etPurpose.setCursorVisible(false);
                rl_root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setAccountCalcViewStatus(true);
                    }
                },200);
                return false;
            }
        });

        // Cursors are hidden while the calculator is in use and come back only when the user
        // touches a text field.
        etPurpose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etPurpose.setCursorVisible(true);
                return false;
            }
        });
        etNotes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etNotes.setCursorVisible(true);
                return false;
            }
        });
        // When purpose gains focus the calculator closes. The label strip appears only if history
        // exists and the soft keyboard is already up for this field; otherwise the strip is hidden
        // with its margin reset.
        etPurpose.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if (accountCalcView.isShow()) {
                        setAccountCalcViewStatus(false);
                    }
                    // The strip is placed 200 ms later so the keyboard has settled. It sits above
                    // the keyboard through a bottom margin equal to keyboardHeight, and the scroll
                    // area shrinks to what is left.
                    if(!ListUtils.isEmpty(mLabelList)){
                        if(KeyboardUtils.isShowSoftInput(AccountBillActivity.this,etPurpose)){
                            getWindow().getDecorView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    llIntroduce.setVisibility(View.VISIBLE);
                                    //继承的历史标签是否是编辑模式，恢复成初始默认无删除按钮模式
                                    historyTagResetStatus();
                                    SizeUtils.setViewMargin(llIntroduce, false, 0, 0, 0, keyboardHeight);
                                    if(KeyboardUtils.isShowSoftInput(AccountBillActivity.this,etPurpose)){
                                        // Example at 3 px per dp: a 2340 px screen, an 800 px
                                        // keyboard and a 75 px status bar give 2340 - (800 + 120 +
                                        // 186 dp + 116 dp as 906 px + 75) = 439 px of scroll
                                        // height.
                                        int newBookIdEtmpty = ScreenUtils.getRealHeight() - (keyboardHeight+getIntroduceViewHeight()
                                                +getAccountContentViewHeight(SizeUtils.dp2px(76)+SizeUtils.dp2px(40)+ScreenUtils.getStatusBarHeight(AccountBillActivity.this)));
                                        Log.e("scAccountBill=",""+newBookIdEtmpty);
                                        MediaDisPlaySizeUtils.setMatchParentHeightLayoutSize(scAccountBill,newBookIdEtmpty,true);
                                    }

                                }
                            },200);

                        }else{
                            llIntroduce.setVisibility(View.GONE);
                            SizeUtils.setViewMargin(llIntroduce, false, 0, 0, 0, 0);
                        }

                    }else{
                        llIntroduce.setVisibility(View.GONE);
                        SizeUtils.setViewMargin(llIntroduce, false, 0, 0, 0, 0);
                    }
                }else{
                    llIntroduce.setVisibility(View.GONE);
                    SizeUtils.setViewMargin(llIntroduce, false, 0, 0, 0, 0);
                }
            }
        });
        // Notes never shows the label strip. It only closes the calculator and, if the keyboard is
        // up, resizes the scroll area.
        etNotes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if (accountCalcView.isShow()) {
                        setAccountCalcViewStatus(false);
                    }
                    llIntroduce.setVisibility(View.GONE);
                    SizeUtils.setViewMargin(llIntroduce, false, 0, 0, 0, 0);

                   if(KeyboardUtils.isShowSoftInput(AccountBillActivity.this,etNotes)){
                               // Same content height as the purpose case but without the 40 dp
                               // strip; with the numbers above, 2340 - (800 + 906 + 75) = 559 px.
                               int newBookIdEtmpty = ScreenUtils.getRealHeight() - (keyboardHeight+getAccountContentViewHeight(SizeUtils.dp2px(76))+SizeUtils.dp2px(40)+ScreenUtils.getStatusBarHeight(AccountBillActivity.this));
                               Log.e("scAccountBill=",""+newBookIdEtmpty);
                               MediaDisPlaySizeUtils.setMatchParentHeightLayoutSize(scAccountBill,newBookIdEtmpty,true);
                   }

                }
            }
        });
    }

    /**
     * The "data" extra is the serializable bean put in by startActivity. A trade type of 1 opens
     * the income tab; any other value opens payout. The prefill then runs through updateUI.
     */
    private void getAccountEditData() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("data") != null) {
                acotSaveBean = (NewAccountIndexBean) getIntent().getExtras().get("data");
                isEdit = true;
                isFirstEdit = true;
                if (acotSaveBean.getTradeType() == 1) {
                    setTypePage(false, true, 1);
                } else {
                    setTypePage(true, false, 0);
                }
               updateUI();

            }
        }
    }

    /**
     * Copies the edited bean into the views. An empty amount or "0.00" leaves the amount field
     * untouched, and a non-zero amount is also handed to the calculator so further key presses
     * extend it.
     */
    private void updateUI() {

        if (!TextUtils.isEmpty(acotSaveBean.getAmount())&&!acotSaveBean.getAmount().equals("0.00")) {
            String e = String.valueOf(acotSaveBean.getAmount());
            etMoney.setText(e);
            etMoney.setTextSize(StringUtil.getAccountInputFontSize(e));
            accountCalcView.setExistedText(e);
            setAccountCalcViewStatus(true);

        }
        if (!TextUtils.isEmpty(acotSaveBean.getIntroduce())) {
            etPurpose.setText(acotSaveBean.getIntroduce());
        }
        // An eventDate of 0 keeps the current time and the default pattern.
        if (acotSaveBean.getEventDate() != 0) {
            // initDateFormat picks the pattern from dateFlag; below, a year other than the current
            // one switches to a pattern with the year. Both sides of the comparison come from
            // Date.getYear, so they use the same base.
            currentDate = TimeUtils.millis2Date(acotSaveBean.getEventDate());
            initDateFormat();

            //格式问题当年不显示年份
            if (new Date().getYear() == currentDate.getYear()) {
                tvData.setText(dateFormat.format(currentDate));
            } else {
                tvData.setText(new SimpleDateFormat("yyyy年M月d日 EEEE H:mm").format(currentDate));
            }
        }

        // An empty place clears the notes field explicitly, so no text from a previous state
        // remains.
        if (!TextUtils.isEmpty(acotSaveBean.getPlace())) {
            etNotes.setText(acotSaveBean.getPlace());
        }else{
            etNotes.setText("");
        }

        // Without a stored account the row shows the placeholder; the bank-list observer may still
        // pick a different one later.
        if (acotSaveBean!=null&&acotSaveBean.getTabBankAccoutType() != null) {
            currentTabBankAccount = acotSaveBean.getTabBankAccoutType();
            setBankAccountInfo(currentTabBankAccount);
        } else {
            currentTabBankAccount = noSelecteAccount();
            setBankAccountInfo(currentTabBankAccount);
        }

        // Repeats the flag that initDateFormat already set, for the case where eventDate is 0 and
        // initDateFormat was skipped.
        hideHourFlag = acotSaveBean.getDateFlag();
    }

    /**
     * @des 格式化时间
     */
    private void initDateFormat() {
        // A dateFlag of 1 drops the time from the pattern and sets hideHourFlag to 1; any other
        // value keeps the time and sets it to 0. The year variant is chosen afterwards in
        // updateUI.
        if (acotSaveBean.getDateFlag() == 1) {
            dateFormat = new SimpleDateFormat("M月d日 EEEE");// 日期格式
            hideHourFlag = 1;
        } else {
            dateFormat = new SimpleDateFormat("M月d日 EEEE H:mm");// 日期格式
            hideHourFlag = 0;
        }
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        // The three requests answer through the observers registered in addObserver; the edit
        // prefill runs right after they are issued.
        mViewmodel.getUserBankList();
        mViewmodel.getAllCategorys(0, 0);
        mViewmodel.getAccountAllBook();
        getAccountEditData();

        // The labels scroll horizontally in a single row above the keyboard.
        rvIntroduce.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each label row shows its delete icon only in label edit mode; tapping the delete icon
        // removes the label at the row's current adapter position and saves the deduplicated,
        // capped list again.
        mBaseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_account_introduct, mLabelList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView tvContent = helper.getView(R.id.tv_content);
                ImageView imgDelete = helper.getView(R.id.img_delete);
                tvContent.setText(item);
                if (isEditModeDefuatTag) {
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }

                imgDelete.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mLabelList.remove(helper.getAdapterPosition());
                        mBaseQuickAdapter.notifyItemRemoved(helper.getAdapterPosition());
                        mBaseQuickAdapter.notifyItemRangeChanged(helper.getAdapterPosition(), mLabelList.size());
                        // The history is written immediately, so a deletion persists even if the
                        // entry is never saved.
                        SPUtils.getInstance().put("new_account_label", JSON.toJSONString(getNewLaberList(mLabelList)));
                        // Once the last label is gone, the strip and its margin are removed and
                        // the scroll area returns to its base height.
                        if (ListUtils.isEmpty(mLabelList)) {
                            llIntroduce.setVisibility(View.GONE);
                            SizeUtils.setViewMargin(llIntroduce, false, 0, 0, 0, 0);
                            MediaDisPlaySizeUtils.setMatchParentHeightLayoutSize(scAccountBill, getAccountBottomInputViewHeight(), true);
                        }
                    }
                });
            }
        };

        mBaseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a label fills purpose with it and puts the cursor at the end.
                etPurpose.setText(mLabelList.get(position));
                etPurpose.setSelection(mLabelList.get(position).length());
            }
        });
        rvIntroduce.setAdapter(mBaseQuickAdapter);
    }

    /**
     * 注册数据监听
     */
    private void addObserver() {

        // Any error on the bank list re-enables the save button, which save() disables while a
        // request is pending.
        mViewmodel.bankListResult.observeState(this, state -> {
            if (state.isError()) {
                tvSave.setEnabled(true);
            }
        }).observeData(this, new Observer<BaseResultBean<List<TabBankAccoutType>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<TabBankAccoutType>> bankAccountTypeBaseResultBean) {
                // The server list, or an empty list if none, gets the placeholder appended, so the
                // list always holds at least one entry before the selection logic runs.
                if (bankAccountTypeBaseResultBean == null) return;
                tabBankAccoutTypes.clear();
                if (bankAccountTypeBaseResultBean.getData() != null && bankAccountTypeBaseResultBean.getData().size() > 0) {
                    tabBankAccoutTypes = bankAccountTypeBaseResultBean.getData();
                }

                tabBankAccoutTypes.add(noSelecteAccount());

                // For a new entry the "no_select_account" preference drives the choice; its
                // default is "-1". A value of "0" means the user last chose no account.
                if (acotSaveBean.getTabBankAccoutType() == null) {
                    String today_account = SPUtils.getInstance().getString("no_select_account", "-1");
                    // Any value other than "0" adopts the first server entry whose selectStatus is
                    // 1.
                    if (!today_account.equals("0")) {

                        for (int i = 0; i < tabBankAccoutTypes.size(); i++) {
                            if (tabBankAccoutTypes.get(i).selectStatus == 1) {
                                currentTabBankAccount = tabBankAccoutTypes.get(i);
                                break;
                            }
                        }
                    } else {
                        // For "0", each entry is re-flagged by comparing its uuid with "0", so
                        // only the placeholder ends up selected.
                        for (int i = 0; i < tabBankAccoutTypes.size(); i++) {
                            TabBankAccoutType tabBankAccoutType = tabBankAccoutTypes.get(i);
                            if (tabBankAccoutType.clientUuid.equals(today_account)) {
                                currentTabBankAccount = tabBankAccoutType;
                                tabBankAccoutType.selectStatus = 1;
                            } else {
                                tabBankAccoutType.selectStatus = 0;
                            }

                            tabBankAccoutTypes.set(i, tabBankAccoutType);
                        }
                    }
                    // If nothing matched, the entry with uuid "default3" is used, then the first
                    // entry. These fallbacks apply only while currentTabBankAccount is still null.
                    if (currentTabBankAccount == null) {
                        for (int i = 0; i < tabBankAccoutTypes.size(); i++) {
                            if (tabBankAccoutTypes.get(i).clientUuid.equals("default3")) {
                                currentTabBankAccount = tabBankAccoutTypes.get(i);
                                currentTabBankAccount.selectStatus = 1;
                                tabBankAccoutTypes.set(i, currentTabBankAccount);
                                break;
                            }
                        }

                        if (currentTabBankAccount == null) {
                            currentTabBankAccount = tabBankAccoutTypes.get(0);
                            currentTabBankAccount.selectStatus = 1;
                            tabBankAccoutTypes.set(0, currentTabBankAccount);
                        }
                    }
                    setBankAccountInfo(currentTabBankAccount);


                } else {
                    // After a create or select call in edit mode, the server's selectStatus flags
                    // are trusted, and the flag is cleared so later results fall through to the
                    // matching below.
                    if (isNeedRefreshBankList) {
                        for (int i = 0; i < tabBankAccoutTypes.size(); i++) {
                            if (tabBankAccoutTypes.get(i).selectStatus == 1) {
                                currentTabBankAccount = tabBankAccoutTypes.get(i);
                                break;
                            }
                        }
                        setBankAccountInfo(currentTabBankAccount);
                        isNeedRefreshBankList = false;
                        return;
                    }

                    // Otherwise the flags are rebuilt so only the entry whose uuid matches the
                    // edited bean's account is selected.
                    for (int i = 0; i < tabBankAccoutTypes.size(); i++) {
                        TabBankAccoutType tabBankAccoutType = tabBankAccoutTypes.get(i);
                        if (acotSaveBean.getTabBankAccoutType().clientUuid.equals(tabBankAccoutType.clientUuid)) {
                            tabBankAccoutType.selectStatus = 1;
                            currentTabBankAccount = tabBankAccoutType;
                        } else {
                            tabBankAccoutType.selectStatus = 0;
                        }

                        tabBankAccoutTypes.set(i, tabBankAccoutType);
                    }

                    setBankAccountInfo(currentTabBankAccount);
                }
            }
        });
        // A failed save, either as an error state or as an unsuccessful result, re-enables the
        // save button so the user can retry.
        mViewmodel.saveAccountResult.observeState(this, state -> {
            if (state.isError()) {
                tvSave.setEnabled(true);
            }
        }).observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (!baseResultBean.isSuccess()) {
                   tvSave.setEnabled(true);
                    return;
                }

                // Success continues only after getAcotSaveBean rebuilds the bean from the current
                // fields; the bean is read again further down for the events.
                if (getAcotSaveBean() == null) {
                    return;
                }

                // The trimmed purpose is the emptiness test, but the untrimmed text is stored at
                // the front. Deduplication later keeps the first copy, so a reused label moves to
                // the front.
                if (ListUtils.isEmpty(mLabelList)) mLabelList = new ArrayList<>();
                if(!TextUtils.isEmpty(etPurpose.getText().toString().trim())){
                    mLabelList.add(0, etPurpose.getText().toString());
                }
                // The chosen book is persisted locally and on the server, then cached as the
                // current book id before the events go out.
                setSelectedAccountBook(currentBooks.getBookId());
                SPUtils.getInstance().put("new_account_label", JSON.toJSONString(getNewLaberList(mLabelList)));
                SPUtils.getInstance().put(SpConstants.ACCOUNT_BOOK_ID,currentBooks.getBookId());
                NewAccountIndexBean bean = getAcotSaveBean();
                // The events carry the book, the entry as JSON, its category and trade type, and
                // its date, so other screens can refresh; the screen finishes right after posting
                // them.
                EventBus.getDefault().post(new RxEvent.RefreshAccountBookName(currentBooks.getBookName(), currentBooks.getBookId(),bean.getEventDate()));
                EventBus.getDefault().post(new RxEvent.RefreshAccountDetails(new Gson().toJson(bean)));
                EventBus.getDefault().post(new RxEvent.RefreshAccountListType(bean.getCategoryId(), bean.getTradeType()));
                EventBus.getDefault().post(new RxEvent.RefreshAccountIndex(bean.getEventDate()));
                EventBus.getDefault().post(new RxEvent.RefreshAccountPosition(0));
                EventBus.getDefault().post(new RxEvent.HomeByIdEvent("15"));
                EventBus.getDefault().post(new RxEvent.AccountTransferEvent());
                finish();
            }
        });

        // Categories are cached as JSON in preferences and then reloaded from that cache by
        // getCategoryJson, so the screen always works from the stored copy. A null result or null
        // data is ignored.
        mViewmodel.categoryBudgetResult.observeData(this, new Observer<BaseResultBean<List<CategoryBudgetBean>>>() {
            @Override
            public void onChanged(@javax.annotation.Nullable BaseResultBean<List<CategoryBudgetBean>> categoryBudgetBeanList) {
                if (categoryBudgetBeanList == null || categoryBudgetBeanList.getData() == null) {
                    return;
                }
                SPUtils.getInstance().put("account_category_cache", GsonUtils.toJson(categoryBudgetBeanList.getData()));
                getCategoryJson();
            }
        });

        mViewmodel.accountBookResult.observeData(this, new Observer<BaseResultBean<List<BookBean>>>() {
            @Override
            public void onChanged(@javax.annotation.Nullable BaseResultBean<List<BookBean>> booksBeans) {
                // An empty or null book list returns early, leaving the book lists and
                // currentBooks as they were.
                if (booksBeans == null) return;
                if (booksBeans.getData() == null || booksBeans.getData().size() <= 0) {
                    return;
                }
                allBookList.clear();
                customBookList.clear();
                sysBookList.clear();
                for (int i = 0; i < booksBeans.getData().size(); i++) {
                    if (booksBeans.getData().get(i).isCustom()) {
                        customBookList.add(booksBeans.getData().get(i));
                    } else {
                        sysBookList.add(booksBeans.getData().get(i));
                    }
                }

                allBookList.addAll(sysBookList);

                // The header bean marks the start of the custom group in the popup and takes up a
                // position in allBookList.
                if (customBookList != null && customBookList.size() > 0) {
                    BookBean bookBean = new BookBean();
                    bookBean.setGroup(true);
                    bookBean.setGroupName("自定义");
                    customBookList.add(0, bookBean);
                    allBookList.addAll(customBookList);
                }

                // Only on the first book result while editing, the edited entry's book is flagged
                // as selected; a missing book id falls back to "default1".
                if (acotSaveBean != null && isEdit && isFirstEdit) {
                    String currentBookId = acotSaveBean.getBookId();
                    if (TextUtils.isEmpty(currentBookId)) {
                        currentBookId = "default1";
                    }
                    for (int i = 0; i <allBookList.size() ; i++) {
                        BookBean bookBean = allBookList.get(i);
                        if(currentBookId.equals(bookBean.getBookId())){
                            bookBean.setBookSelected(true);
                        }else{
                            bookBean.setBookSelected(false);
                        }
                        allBookList.set(i,bookBean);
                    }
                    isFirstEdit = false;

                }


                accountBookPopupWin.setAccountBookData(allBookList);

                // The first flagged book becomes current. If none is flagged, a current book kept
                // from an earlier result stays; only when there is none does the first entry of
                // allBookList become current.
                for (int i = 0; i < allBookList.size(); i++) {
                    if(allBookList.get(i).isBookSelected()){
                        currentBooks = allBookList.get(i);
                        break;
                    }
                }

                if(currentBooks==null){
                    currentBooks = allBookList.get(0);
                }

                // Scrolls the popup to the current book and shows its name as the screen title.
                accountBookPopupWin.scrollToPosition(allBookList.indexOf(currentBooks));
                setAccountTitle(currentBooks.getBookName(), R.drawable.account3_bill_arrow_up);
            }
        });


        // After the server accepts the chosen book, the book list is fetched again, other screens
        // are told about the change, and the title is refreshed.
        mViewmodel.settingAccountBookResult.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean booleanBaseResultBean) {
                if (booleanBaseResultBean == null) return;
                if (booleanBaseResultBean.isSuccess()) {
                    Log.e("选中账本", "success");
                    mViewmodel.getAccountAllBook();
                    EventBus.getDefault().post(new RxEvent.RefreshAccountByAccountBook(currentBooks.getBookId()));
                    setAccountTitle(currentBooks.getBookName(), R.drawable.account3_bill_arrow_up);

                } else {
                    Log.e("选中账本", "failed");
                }

            }
        });

        // Only the error state is handled here; its throwable message is logged.
        mViewmodel.delAccountResult.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (!state.isStart() && !state.isComplete() && state.isError()) {
                    LogUtils.i(state.throwable.getMessage());
                }
            }
        });

        // A successful delete notifies listeners with RefreshAccountBook and reloads books and
        // categories; either outcome shows a toast.
        mViewmodel.delAccountResult.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean == null) return;
                if (baseResultBean.isSuccess()) {
                    EventBus.getDefault().post(new RxEvent.RefreshAccountBook());
                    ToastUtils.showShort("删除成功");
                    fetchData();
                } else {
                    ToastUtils.showShort("删除失败");
                }

            }
        });

        // A created account triggers a fresh bank list with isNeedRefreshBankList set, so the edit
        // path adopts whichever entry the server flags.
        mViewmodel.createAccountResult.observeData(this, new Observer<BaseResultBean<TabBankAccoutType>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<TabBankAccoutType> tabBankAccoutTypeBaseResultBean) {
                if (tabBankAccoutTypeBaseResultBean == null) return;
                if (tabBankAccoutTypeBaseResultBean.isSuccess()) {
                    Log.e("创建账户", "success");
                    isNeedRefreshBankList = true;
                    mViewmodel.getUserBankList();
                } else {
                    Log.e("创建账户", "failed");
                }
            }
        });

        // Same refresh as after creating an account, used after the server records the chosen
        // asset account.
        mViewmodel.selectAssetAccountResult.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean booleanBaseResultBean) {
                if (booleanBaseResultBean == null) return;
                if (booleanBaseResultBean.isSuccess()) {
                    Log.e("账户选中", "success");
                    isNeedRefreshBankList = true;
                    mViewmodel.getUserBankList();
                } else {
                    Log.e("账户选中", "failed");
                }
            }
        });

    }

    /**
     * Reloads books and categories after a book is deleted or a RefreshAccountBook event arrives.
     */
    private void fetchData() {
        mViewmodel.getAccountAllBook();//获取所有账本
        mViewmodel.getAllCategorys(0, 0); //获取所有类型
    }

    /**
     * Reads the cache written by the category observer, with a fixed string as the default when
     * the key is missing, and passes the parsed list to setFilterData.
     */
    private void getCategoryJson() {
        categoryJson = SPUtils.getInstance().getString("account_category_cache", "account_category_cache_value");
        List<CategoryBudgetBean> newList = GsonUtils.jsonToArrayList(categoryJson, CategoryBudgetBean.class);
        setFilterData(newList);
    }

    /**
     * Raised by a RefreshCustomCategory event; the next category load then selects the last
     * category of the current type, and the flag is cleared.
     */
    private boolean isUpdateCategory;//true:收支页面跳转到分类管理页面 false：正常逻辑
    /**
     * Last tapped category bean; getAcotSaveBean reads its name and images, so a category must
     * have been tapped before saving.
     */
    private CategoryBudgetBean budgetBean;
    /**
     * Id written into the saved entry; it is also used to restore the category position when the
     * keyboard opens.
     */
    private String categoryId;

    /**
     * 處理收支分類過濾
     *
     * @param categoryBudgetBeanList
     */
    private void setFilterData(List<CategoryBudgetBean> categoryBudgetBeanList) {

        // The old list is cleared before the field is pointed at the new one, and both per-type
        // lists are rebuilt from it. Entries whose trade type is neither 1 nor 2 end up in neither
        // list.
        this.categoryBudgetBeanList.clear();
        categoryIncomeBeanList.clear();
        categoryExpenditureList.clear();
        this.categoryBudgetBeanList = categoryBudgetBeanList;
        for (int i = 0; i < this.categoryBudgetBeanList.size(); i++) {
            if (this.categoryBudgetBeanList.get(i).getTradeType() == 1) {
                categoryIncomeBeanList.add(this.categoryBudgetBeanList.get(i));
            } else if (this.categoryBudgetBeanList.get(i).getTradeType() == 2) {
                categoryExpenditureList.add(this.categoryBudgetBeanList.get(i));
            }
        }

        // Example: after a category update on the payout tab, the last entry of the payout list
        // becomes categoryId and is highlighted.
        if (isUpdateCategory) {
            if (mType == 2) {
                categoryId = categoryExpenditureList.get(categoryExpenditureList.size() -1).getCategoryId();
            } else {
                categoryId = categoryIncomeBeanList.get(categoryIncomeBeanList.size() - 1).getCategoryId();
            }


            setCategoryData();
            accountCategoryView.setIconItemSelectedById(categoryId);

            isUpdateCategory = false;
        } else {
            // Otherwise the current tab is re-applied so colours and hints match mType before the
            // icons are redrawn.
            if(mType==2){
                setTypePage(true, false, 0);
                setCategoryData();
            }else{
                setTypePage(false, true, 1);
                setCategoryData();
            }

        }

    }

    /**
     * 显示日期选择框
     */
    private void showDateSelectedPane() {
        // The dialog opens at currentDate. Its callback builds one of four patterns, depending on
        // whether the hour is hidden and whether the picked year equals the current year.
        DateTimeSeletorDialog instance = (DateTimeSeletorDialog) DialogDateBindInterface.getInstance(this, DialogDateBindInterface.DIALOG_MONDAY_HIDEHOUR, currentDate.getTime(), null);
        instance.setDateDialogTimeHourListener(new DateDialogTimeHour.DateDialogTimeHourListener() {
            @Override
            public void right(boolean isHideHour, Date date) {
                Date currentDate = new Date();
                if(isHideHour){
                    if(currentDate.getYear()==date.getYear()){
                        dateFormat = new SimpleDateFormat("M月d日 EEEE");// 日期格式
                    }else{
                        dateFormat = new SimpleDateFormat("yyyy年M月d日 EEEE");// 日期格式
                    }
                    hideHourFlag = 1;
                }else{
                    if(currentDate.getYear()==date.getYear()){
                        dateFormat = new SimpleDateFormat("M月d日 EEEE H:mm");// 日期格式
                    }else{
                        dateFormat = new SimpleDateFormat("yyyy年M月d日 EEEE H:mm");// 日期格式
                    }
                    hideHourFlag = 0;
                }


                /*
                 * 是否超当前日期
                 * */
                if (date.getTime() > System.currentTimeMillis()) {
                    // A time later than now is refused with a toast, and currentDate and tvData
                    // keep their previous values.
                    ToastUtils.showShort("账单时间不能为未来时间");
                    return;
                }
                AccountBillActivity.this.currentDate = date;
                tvData.setText(dateFormat.format(AccountBillActivity.this.currentDate));
            }
        });
        // The dialog's maximum hour and minute are the last index of each picker array.
        int time_h_pos = getResources().getStringArray(R.array.canlendar_clock).length - 1;
        int time_m_pos = getResources().getStringArray(R.array.canlendar_min).length - 1;
        instance.setMaxTime(time_h_pos, time_m_pos);
        // Reopens the dialog with the hide-hour switch in the state last chosen.
        instance.setIsHideHour(hideHourFlag == 1 ? true : false);
        instance.show();

    }

    /**
     * Handles the clicks registered with this activity: date, tabs, amount, close, book title,
     * label edit mode, save and account row.
     */
    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        if (v.getId() == cn.mc.module.personal.R.id.tv_data) {
            showDateSelectedPane();

        } else if (v.getId() == R.id.tv_payout) {
            // Switching tabs re-sorts and redraws that tab's categories and restores its
            // remembered selection.
            setTypePage(true, false, 0);
            setCategoryData();

        } else if (v.getId() == R.id.tv_income) {
            setTypePage(false, true, 1);
            setCategoryData();

        }  else if (v.getId() == R.id.tv_money) {
            // Toggles the calculator. On opening, the keyboard is hidden first, and 200 ms later
            // both text fields lose focus so their focus handlers stop resizing the layout.
            if (!accountCalcView.isShow()) {
                hideKeyboard();
                getWindow().getDecorView().getRootView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etPurpose.clearFocus();
                        etNotes.clearFocus();
                        setAccountCalcViewStatus(true);
                    }
                }, 200);

            } else {
                setAccountCalcViewStatus(false);
            }

        } else if (v.getId() == R.id.iv_close) {
            hideKeyboard();
            finish();

        } else if (v.getId() == R.id.tv_title) {
            hideKeyboard();
            // Toggles the book popup, registering it with PopupWindowManagerUtils on show and
            // clearing that manager's list on dismiss. It drops below the title, offset 24 dp to
            // the right.
            if (accountBookPopupWin != null) {
                if (accountBookPopupWin.isShowing()) {
                    accountBookPopupWin.dismiss();
                    setAccountTitle(tvTitle.getText().toString(), R.drawable.account3_bill_arrow_up);
                    PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();

                } else {
                    setAccountTitle(tvTitle.getText().toString(), R.drawable.account3_bill_arrow_up);
                    accountBookPopupWin.showAsDropDown(tvTitle, SizeUtils.dp2px(24), 0);
                    PopupWindowManagerUtils.getInstance().addPopupWindow(accountBookPopupWin);
                }
            }


        }else if(v.getId()==R.id.tv_complete){
            // Leaves label edit mode and rebinds every row so the delete icons disappear; the edit
            // button below does the reverse.
            ivEdit.setVisibility(View.VISIBLE);
            tvComplete.setVisibility(View.GONE);
            isEditModeDefuatTag = false;
            mBaseQuickAdapter.notifyDataSetChanged();
        }else if(v.getId()==R.id.iv_edit){
            ivEdit.setVisibility(View.GONE);
            tvComplete.setVisibility(View.VISIBLE);
            isEditModeDefuatTag = true;
            mBaseQuickAdapter.notifyDataSetChanged();
        }else if(v.getId()==R.id.tv_save){
            save();
        }else if(v.getId()==R.id.rl_choose_account){
            // No account list means nothing can be chosen. In edit mode the flags are first reset
            // so only the current account's uuid is selected, which makes the popup open on it.
            if(ListUtils.isEmpty(tabBankAccoutTypes)) return;
            if(isEdit){//选中账户逻辑
               for (TabBankAccoutType tabBankAccoutType:tabBankAccoutTypes) {
                   if(tabBankAccoutType.clientUuid.equals(currentTabBankAccount.clientUuid)){
                       tabBankAccoutType.selectStatus = 1;
                   }else{
                       tabBankAccoutType.selectStatus = 0;
                   }
                }
            }
            // A new popup is built on each tap over the shared account list, so selections made in
            // it change tabBankAccoutTypes directly.
            chooseAccountBottomPopup = new ChooseAccountPopup(AccountBillActivity.this, tabBankAccoutTypes, 0, etPurpose);
            chooseAccountBottomPopup.show();

            chooseAccountBottomPopup.setOnItemClickListener(new ChooseAccountPopup.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    chooseAccountBottomPopup.dismiss();
                    // The tapped position becomes the only flagged entry. The chosen uuid is
                    // stored as "no_select_account", with the placeholder stored as "0", and then
                    // sent to the server.
                    currentTabBankAccount = tabBankAccoutTypes.get(position);
                    currentTabBankAccount.selectStatus = 1;

                    for (int i = 0; i < tabBankAccoutTypes.size(); i++) {
                        TabBankAccoutType tabBankAccoutType = tabBankAccoutTypes.get(i);
                        if (i == position) {
                            tabBankAccoutType.selectStatus = 1;
                        } else {
                            tabBankAccoutType.selectStatus = 0;
                        }
                        tabBankAccoutTypes.set(i, tabBankAccoutType);
                    }

                    setBankAccountInfo(currentTabBankAccount);
                    if(currentTabBankAccount.clientUuid.equals("0")){
                        SPUtils.getInstance().put("no_select_account","0");
                    }else{
                        SPUtils.getInstance().put("no_select_account",currentTabBankAccount.clientUuid);
                    }

                    mViewmodel.settingSelectedAssetAccount(currentTabBankAccount.clientUuid);
                }
            });

            // A newly filled account is shown immediately and sent for creation; the created
            // result then triggers a fresh bank list.
            chooseAccountBottomPopup.setOnSaveListener(new ChooseAccountPopup.OnSaveClickListener() {
                @Override
                public void onSaveAccountInfo(TabBankAccoutType tabBankAccoutType) {
                    createTabBankAccountType = tabBankAccoutType;
                    setBankAccountInfo(createTabBankAccountType);
                    mViewmodel.createAssetAccount(createTabBankAccountType);
                }
            });

        }

    }

    /**
     * Picks one of three layouts for the account row. The name check comes first because the
     * placeholder also has a card number, and that text must stay out of the tip line.
     */
    private void setBankAccountInfo(TabBankAccoutType tabBankAccoutType) {
        tvBankName.setText(tabBankAccoutType.name);
        ivBank.setImageResource(BankConfigCommon.getAccountIcon(tabBankAccoutType.type, tabBankAccoutType.isCustom,tabBankAccoutType.name));
        if(tabBankAccoutType.name.equals("不选账户")&&tabBankAccoutType.clientUuid.equals("0")){
            tvBankName.setGravity(Gravity.CENTER | Gravity.LEFT);
            MediaDisPlaySizeUtils.setViewHeightSize(tvBankName, SizeUtils.dp2px(36));
            tvBankTips.setVisibility(View.GONE);
            ivBank.setImageResource(R.drawable.account3_no_selected);
        }else if(TextUtils.isEmpty(tabBankAccoutType.cardNumber)){
            // Without a card number, types 3 and 2 show a tip label under the name; any other type
            // shows the name alone, centred in a 36 dp row.
            if(tabBankAccoutType.type ==3){
                MediaDisPlaySizeUtils.setViewSize(tvBankName,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                tvBankTips.setVisibility(View.VISIBLE);
                tvBankName.setGravity(Gravity.TOP);
                tvBankTips.setText("信用卡");
            }else if(tabBankAccoutType.type ==2){
                MediaDisPlaySizeUtils.setViewSize(tvBankName,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                tvBankTips.setVisibility(View.VISIBLE);
                tvBankName.setGravity(Gravity.TOP);
                tvBankTips.setText("储蓄卡");
            }else{
                MediaDisPlaySizeUtils.setViewHeightSize(tvBankName, SizeUtils.dp2px(36));
                tvBankTips.setVisibility(View.GONE);
                tvBankName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                tvBankTips.setText("");
            }
        }else{
            // With a card number, the tip shows it, prefixed by the card type label for types 3
            // and 2.
            tvBankName.setGravity(Gravity.TOP);
            MediaDisPlaySizeUtils.setViewSize(tvBankName,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            tvBankTips.setVisibility(View.VISIBLE);
            if(tabBankAccoutType.type ==3){
                tvBankTips.setText("信用卡 "+tabBankAccoutType.cardNumber);
            }else if(tabBankAccoutType.type ==2){
                tvBankTips.setText("储蓄卡 "+tabBankAccoutType.cardNumber);
            }else{
                tvBankTips.setText(tabBankAccoutType.cardNumber);
            }
        }

    }

    /**
     * Only the income argument decides the type: 0 gives payout (mType 2), any other value gives
     * income (mType 1). The two booleans only set the tabs' selected state. Example:
     * setTypePage(false, true, 1) selects income, applies the green colours and switches the
     * purpose hint.
     */
    private void setTypePage(boolean isPayout, boolean isIncome, int income) {
        hideKeyboard();
        tvPayout.setSelected(isPayout);
        tvIncome.setSelected(isIncome);
        mType = income == 0 ? 2 : 1;
        llTpyeBg.setBackgroundResource(income == 0 ? R.drawable.bg_gradient_left_to_right_ff9000 : R.drawable.bg_gradient_left_to_right_48b57c);
        tvSave.setTextColor(income == 0 ? getResources().getColor(R.color.color_ff9000) : getResources().getColor(R.color.color_48b57c));
        tvMoneyFlag.setTextColor(income == 0 ? getResources().getColor(R.color.color_ff9000) : getResources().getColor(R.color.color_48b57c));
        etMoney.setTextColor(income == 0 ? getResources().getColor(R.color.color_ff9000) : getResources().getColor(R.color.color_48b57c));
        etPurpose.setHint(mType == 2 ? "请输入用途" : "请输入来源");
        accountCalcView.setType(mType);

    }

    /**
     * 设置分类数据
     */
    private void setCategoryData() {
        // Sorts the current tab's categories by last use time, newest first (a time of 200 comes
        // before 100), and shows them with 10 as the count argument, while the keyboard-open path
        // passes 5.
        if (mType == 2) {
            Collections.sort(categoryExpenditureList, new Comparator<CategoryBudgetBean>() {  //根据使用时间进行排序
                @Override
                public int compare(CategoryBudgetBean o1, CategoryBudgetBean o2) {
                    long lastTime = o1.getUseLastTime();
                    long nextTime = o2.getUseLastTime();
                    return Long.compare(nextTime,lastTime);   //降序
                }
            });
            accountCategoryView.setIconList(mType, 10, categoryExpenditureList);
        } else {
            Collections.sort(categoryIncomeBeanList, new Comparator<CategoryBudgetBean>() {
                @Override
                public int compare(CategoryBudgetBean o1, CategoryBudgetBean o2) {
                    long lastTime = o1.getUseLastTime();
                    long nextTime = o2.getUseLastTime();
                    return Long.compare(nextTime,lastTime);   //降序
                }
            });
            accountCategoryView.setIconList(mType, 10, categoryIncomeBeanList);
        }
        // A new entry restores the tab's remembered id. While editing, a tab without a remembered
        // id falls back to the bean's category id. A pending category update selects nothing here,
        // because setFilterData selects afterwards.
        if (!isEdit && !isUpdateCategory) {
            if (mType == 2) {
                accountCategoryView.setIconItemSelectedById(mPayoutId);
            } else {
                accountCategoryView.setIconItemSelectedById(mIncomeId);
            }

        } else{
            if (acotSaveBean == null) return;
            if(isEdit){
                if (mType == 2) {
                    if(TextUtils.isEmpty(mPayoutId)){
                        accountCategoryView.setIconItemSelectedById(acotSaveBean.getCategoryId());
                    }else{
                        accountCategoryView.setIconItemSelectedById(mPayoutId);
                    }

                } else {
                    if(TextUtils.isEmpty(mIncomeId)){
                        accountCategoryView.setIconItemSelectedById(acotSaveBean.getCategoryId());
                    }else{
                        accountCategoryView.setIconItemSelectedById(mIncomeId);
                    }
                }
            }


        }
    }

    /**
     * The result arrives in the delAccountResult observers.
     */
    private void deleteAccountBook(String bookId) {
        mViewmodel.deleteAccountBook(bookId);
    }

    /**
     * Stores the id under "select_account_book" and asks the server to make it the chosen book;
     * the answer arrives in settingAccountBookResult.
     */
    private void setSelectedAccountBook(String accountBookId) {
        SPUtils.getInstance().put("select_account_book", accountBookId);
        mViewmodel.setChooseAccountBook(accountBookId);
    }


    /**
     * Shows the book name, ellipsized to at most 8 ems on one line, with the arrow icon on the
     * right.
     */
    private void setAccountTitle(String accountTitle, int iconSrc) {
        tvTitle.setText(accountTitle);
        Drawable icon = getResources().getDrawable(iconSrc);
        // setCompoundDrawables draws only drawables that have bounds, so the intrinsic minimum
        // size is applied first.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null, icon, null);
        tvTitle.setCompoundDrawablePadding(6);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setSingleLine(true);
        tvTitle.setMaxEms(8);
    }

    /**
     * 设置计算器显示、隐藏
     *
     * @param isShow true：显示 false：隐藏
     */
    public void setAccountCalcViewStatus(boolean isShow) {
        // Showing works only when the calculator is hidden. The scroll height is root - 240 dp -
        // (186 dp + 152 dp + 8 dp + status bar); at 3 px per dp with a root of 2200 px and a 75 px
        // status bar, that is 2200 - 720 - 1038 - 75 = 367 px.
        if (isShow) {
            if (accountCalcView != null && !accountCalcView.isShow()) {
                accountCalcView.show();
                MediaDisPlaySizeUtils.setMatchParentHeightLayoutSize(scAccountBill, getRootViewHeight()-getAccountCalculaViewHeight()-getAccountContentViewHeight(SizeUtils.dp2px(152)+ScreenUtils.getStatusBarHeight(this)+SizeUtils.dp2px(8)), true);
            }
        } else {
            if (accountCalcView != null) {
                accountCalcView.dismiss();
                // Hiding always returns the scroll area to the 176 dp base height.
                MediaDisPlaySizeUtils.setMatchParentHeightLayoutSize(scAccountBill, getAccountBottomInputViewHeight(), true);
            }
        }
    }




    public int getRootViewHeight(){
        // Value saved by setRootViewHeight after the root's first layout.
        return SPUtils.getInstance().getInt("root_view_height");
    }

    /**
     * @return 记账标题View的高度
     */
    public int getAccountTitleViewHeight() {
        // Fixed heights in dp, converted to pixels for the current density, that every
        // scroll-height formula is built from.
        return SizeUtils.dp2px(44);
    }

    /**
     * @return 标签
     */
    public int getIntroduceViewHeight() {
        return SizeUtils.dp2px(40);
    }

    /**
     * 计算器
     */
    public int getAccountCalculaViewHeight() {
        return SizeUtils.dp2px(240);
    }

    /**
     * 记账输入页面初始高度
     */
    public int getAccountBottomInputViewHeight() {
        return SizeUtils.dp2px(176);
    }

    /**
     * 记账内容高度
     * @return 增加额外偏移量
     */
    public int getAccountContentViewHeight(int offsetY) {
        // Sums the fixed content rows, 44 + 16 + 58 + 68 = 186 dp, plus an offset already in
        // pixels; for example, an offset of dp2px(76) gives 262 dp.
        return getAccountTitleViewHeight()+SizeUtils.dp2px(16)+SizeUtils.dp2px(58)+SizeUtils.dp2px(68)+offsetY;
    }

    //输入页面列表高度
    public int getInputAccountOtherInfoHeight(int pageHeight, int labelContainerHeight){
        // Screen height without the navigation bar, minus the page height, 150 dp of fixed rows
        // and the label container height.
        return ScreenUtils.getScreenHeightWithoutVirtualBarNotContainsNav(this) - pageHeight - SizeUtils.dp2px(44) - SizeUtils.dp2px(106) - labelContainerHeight;
    }

    /**
     * Raised when a category is tapped while editing an existing entry.
     */
    private boolean isEditClickCategroy = false;
    private AccountBookPopupWin accountBookPopupWin;


    public void translateAccountViewHide() {
    }

    /**
     * Tapping a book makes it current and re-flags allBookList by book id. The choice is only
     * persisted on a successful save, through setSelectedAccountBook.
     */
    AccountBookPopupWin.AccountBookClickListener accountBookClick = new AccountBookPopupWin.AccountBookClickListener() {
        @Override
        public void onItemClickListener(int pos) {
            translateAccountViewHide();
            currentBooks = allBookList.get(pos);

            setAccountTitle(currentBooks.getBookName(), R.drawable.account3_bill_arrow_up);
            for (int i = 0; i < allBookList.size(); i++) {
                BookBean bookBean = allBookList.get(i);
                if (currentBooks.getBookId().equals(bookBean.getBookId())) {
                    bookBean.setBookSelected(true);
                } else {
                    bookBean.setBookSelected(false);
                }
                allBookList.set(i, bookBean);
            }
            accountBookPopupWin.setAccountBookData(allBookList);
        }

        // Menu type 1 asks for confirmation and then deletes the book by id; any other type opens
        // the book editor with the book's id, name and image.
        @Override
        public void onMenuClickListener(int type, int position) {
            BookBean booksBean = allBookList.get(position);
            if (type == 1) {//删除
                DialogUtils.getInstance().showClearCacheDialog(AccountBillActivity.this, "", AccountBillActivity.this.getString(R.string.account_delete_tips, booksBean.getBookName()), new DialogInterface.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        deleteAccountBook(booksBean.getBookId());
                    }
                }, new DialogInterface.OnClickNoListener() {
                    @Override
                    public void onClickNo() {

                    }
                }, false, getResources().getString(R.string.sure));
            } else {
                JumpUtils.toAddAccountBookActivity(AccountBillActivity.this, booksBean.getBookId(), booksBean.getBookName(), booksBean.getBookImg());
            }
        }
    };


    /**
     * 获得要保存的账单
     *
     * @return
     */
    public NewAccountIndexBean getAcotSaveBean() {
        // An amount containing an operator is evaluated once first; that call writes the total
        // back to the field when it is in range, so the next call parses a plain number. Example:
        // "12.5+3" becomes "15.5", then 15.5 is rounded by Arith.getTwoDecimal.
        String accountMoney = etMoney.getText().toString();
        if (accountMoney.contains("+") || accountMoney.contains("-")) {
            getResult();
        }

        acotSaveBean.setClientUuid(acotSaveBean.getClientUuid());
        acotSaveBean.setAmount(Arith.getTwoDecimal(MyUtilsKt.getDoubleValue(getResult())));
        acotSaveBean.setEventDate(currentDate.getTime());
        acotSaveBean.setDateFlag(hideHourFlag);
        String place = etNotes.getText().toString().trim();
        acotSaveBean.setPlace(place);
        acotSaveBean.setTradeType(mType);
        // Needs a tapped category (budgetBean) and a current book, since both are dereferenced
        // without null checks.
        acotSaveBean.setCategoryId(categoryId);
        acotSaveBean.setCategoryName(budgetBean.getCategoryName());
        acotSaveBean.setCategoryImg(budgetBean.getCategoryImg());
        acotSaveBean.setCategoryImgResouse(budgetBean.getCategoryImgResouse());
        acotSaveBean.setBookId(currentBooks.getBookId());
        acotSaveBean.setBookName(currentBooks.getBookName());
        acotSaveBean.setIntroduce(etPurpose.getText().toString().trim());
        if(currentTabBankAccount!=null){
            acotSaveBean.setBankClientUuid(currentTabBankAccount.clientUuid);
        }
        // A source of 0 is replaced by 4; any other source is kept.
        if(acotSaveBean.getSource()==0){
            acotSaveBean.setSource(4);
        }else{
            acotSaveBean.setSource(acotSaveBean.getSource());
        }


        return acotSaveBean;
    }

    /**
     * Validation runs before anything else. Then the keyboard and calculator close, and 100 ms
     * later save is disabled to block repeat submits until an error re-enables it.
     */
    private void save() {
        if (checkInput()) {
            hideKeyboard();
            if (accountCalcView != null && accountCalcView.isShow()) {
                setAccountCalcViewStatus(false);
            }
            getWindow().getDecorView().getRootView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvSave.setEnabled(false);
                    // Updating requires both edit mode and an existing client uuid; otherwise a
                    // new entry is created.
                    if (isEdit && !TextUtils.isEmpty(acotSaveBean.getClientUuid())) { //编辑已有数据
                        mViewmodel.editAccount(getAcotSaveBean());
                    } else {
                        mViewmodel.saveAccount(getAcotSaveBean());
                    }
                }
            },100);

        }
    }

    /**
     * 去重标签
     *
     * @param mLabelList
     * @return
     */
    private List<String> getNewLaberList(List<String> mLabelList) {
        // Removes duplicates while keeping the first occurrence, so a label pushed to the front
        // wins. Above 10 labels, the single last entry is dropped; for example, 11 unique labels
        // become 10.
        List<String> newLabelList = new ArrayList<>();
        Set<String> set = new HashSet<>();
        for (String label : mLabelList) {
            if (set.add(label)) {
                newLabelList.add(label);
            }
        }
        if (newLabelList.size() > 10) {
            for (int i = 0; i < newLabelList.size(); i++) {
                if (i == (newLabelList.size() - 1)) {
                    newLabelList.remove(i);
                }
            }
        }
        return newLabelList;
    }

    /**
     * 获取输入的内容
     *
     * @return
     */
    private BigDecimal getResult() {
        // Evaluates one addition or subtraction typed on the calculator. A leading "+" and a
        // trailing operator are removed first, so "5-" becomes 5 and "+8+2" becomes 10.
        String temp = etMoney.getText().toString();
        if (TextUtils.isEmpty(temp)) return new BigDecimal("0");
        if (temp.startsWith("+")) {
            temp = temp.substring(1, temp.length());
        }

        if (temp.endsWith("+") || temp.endsWith("-"))
            temp = temp.substring(0, temp.length() - 1);

        BigDecimal result = new BigDecimal(0);
        if (temp.contains("+")) {
            // The text is split on the operator and only the first two parts are combined; "-3+5"
            // splits into "-3" and "5" and gives 2.
            String[] num1 = temp.split("\\+");
            try {
                BigDecimal num1Big = new BigDecimal(num1[0]);
                BigDecimal num2Big = new BigDecimal(num1[1]);
                result = num1Big.add(num2Big);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (temp.contains("-")) {
            // A text starting with "-" splits into an empty first part, which fails to parse and
            // leaves the result at 0.
            String[] num1 = temp.split("-");
            try {
                BigDecimal num1Big = new BigDecimal(num1[0]);
                BigDecimal num2Big = new BigDecimal(num1[1]);
                result = num1Big.subtract(num2Big);
            }catch (Exception e){
                e.printStackTrace();
            }

        } else {
            // Text that is not a number falls back to 0 here as well.
            try {
                BigDecimal num1Big = new BigDecimal(temp);
                result = num1Big;
            }catch (Exception e){
                result = new BigDecimal(0);
                e.printStackTrace();
            }

        }

        // Only a positive total up to 9999999999.99 is written back to the field, resized to fit;
        // other totals leave the field as typed.
        if(result.doubleValue() <= 9999999999.99 && result.doubleValue()>0){
            etMoney.setText(result.toString());
            etMoney.setTextSize(StringUtil.getAccountInputFontSize(result.toString()));
        }

        return result;
    }

    /**
     * The checks run in order: empty, a leading minus without a plus, then the evaluated total
     * below 0, equal to 0, or above 9999999999.99. Example: "2-5" evaluates to -3 and is rejected
     * as an invalid amount. Evaluating may already rewrite the field.
     */
    public boolean checkInput() {
        String temp = etMoney.getText().toString();
        if (TextUtils.isEmpty(temp)) {
            ToastUtils.showShort(R.string.tips_enter_count);
            return false;
        }

        if (temp.startsWith("-")&&!temp.contains("+")) {
            ToastUtils.showShort(R.string.tips_enter_leagel_count);
            return false;
        }

        if (temp == null) {
            ToastUtils.showShort(R.string.tips_enter_count);
            return false;
        }

        BigDecimal result = getResult();
        if (result.doubleValue()  < 0) {
            ToastUtils.showShort(R.string.tips_enter_leagel_count);
            return false;
        }

        if (result.doubleValue()   == 0) {
            ToastUtils.showShort(R.string.tips_enter_count);
            return false;
        }
        if (result.doubleValue() > 9999999999.99) {
            ToastUtils.showShort(R.string.input_result_tips);
            return false;
        }

        return true;
    }

    /**
     * 不选账户
     *
     * @return
     */
    private TabBankAccoutType noSelecteAccount() {
        // Placeholder entry with uuid "0" and an explanatory text as its card number. A new
        // instance is made on each call, so the code finds it by clientUuid, never by identity.
        TabBankAccoutType tabBankAccoutType = new TabBankAccoutType();
        tabBankAccoutType.selectStatus = 0;
        tabBankAccoutType.name = "不选账户";
        tabBankAccoutType.cardNumber = "仅计入收支账单，不计入资产";
        tabBankAccoutType.clientUuid = "0";

        return tabBankAccoutType;
    }

    private void historyTagResetStatus() {
        // Returns the label strip to its default state without delete icons.
        tvComplete.setVisibility(View.GONE);
        ivEdit.setVisibility(View.VISIBLE);
        isEditModeDefuatTag = false;
        mBaseQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Last height reported by the keyboard listener, read by the focus handlers when they place
     * the label strip.
     */
    private int keyboardHeight;
    private KeyBoardListenerUtils.OnKeyboardListener onKeyboardListener = new KeyBoardListenerUtils.OnKeyboardListener() {
        // The keyboard opening shows the categories with 5 as the count argument, keeps the
        // current category in view and closes the calculator.
        @Override
        public void onKeyboardShow(int keyboardHeight) {
            Log.e("onKeyboard","onKeyboardShow"+keyboardHeight+"屏幕高="+ ScreenUtils.getRealScreenHeight()+","+ScreenUtils.getRealHeight());
            AccountBillActivity.this.keyboardHeight = keyboardHeight;
            if (mType == 2) {
                accountCategoryView.setIconList(mType, 5, categoryExpenditureList);
                accountCategoryView.setCurrentCategoryPosition(categoryId);
            } else {
                accountCategoryView.setIconList(mType, 5, categoryIncomeBeanList);
                accountCategoryView.setCurrentCategoryPosition(categoryId);
            }

            //隐藏计算器
            setAccountCalcViewStatus(false);
            // With labels present and purpose focused, the strip sits above the keyboard and the
            // scroll height subtracts another 40 dp; otherwise the formula matches the notes case.
            if(!ListUtils.isEmpty(mLabelList)&&etPurpose.hasFocus()){
                llIntroduce.setVisibility(View.VISIBLE);

                historyTagResetStatus();
                SizeUtils.setViewMargin(llIntroduce, false, 0, 0, 0, keyboardHeight);
                //屏幕实际高度-键盘高度-内容View的高度-账本余额距离顶部高度
                int newBookIdEtmpty = ScreenUtils.getRealHeight() - (keyboardHeight+getIntroduceViewHeight()+getAccountContentViewHeight(SizeUtils.dp2px(76)+SizeUtils.dp2px(40)+ScreenUtils.getStatusBarHeight(AccountBillActivity.this)));
                Log.e("scAccountBill=",""+newBookIdEtmpty);
                MediaDisPlaySizeUtils.setMatchParentHeightLayoutSize(scAccountBill,newBookIdEtmpty,true);

            }else{
                //屏幕实际高度-键盘高度-内容View的高度-账本余额距离顶部高度
                int newBookIdEtmpty = ScreenUtils.getRealHeight() - (keyboardHeight+getAccountContentViewHeight(SizeUtils.dp2px(76))+SizeUtils.dp2px(40)+ScreenUtils.getStatusBarHeight(AccountBillActivity.this));
                Log.e("scAccountBill=",""+newBookIdEtmpty);
                MediaDisPlaySizeUtils.setMatchParentHeightLayoutSize(scAccountBill,newBookIdEtmpty,true);
            }




           }

        // The keyboard closing restores the 10 argument, leaves label edit mode through a
        // simulated tap on the complete button, hides the strip and resets the scroll area to 176
        // dp.
        @Override
        public void onKeyboardHide(int keyboardHeight) {
            Log.e("onKeyboard","onKeyboardHide");
            AccountBillActivity.this.keyboardHeight = keyboardHeight;
            if (mType == 2) {
                accountCategoryView.setIconList(mType, 10, categoryExpenditureList);
            } else {
                accountCategoryView.setIconList(mType, 10, categoryIncomeBeanList);
            }

            if(isEditModeDefuatTag){
                tvComplete.performClick();
            }
            llIntroduce.setVisibility(View.GONE);
            MediaDisPlaySizeUtils.setMatchParentHeightLayoutSize(scAccountBill, getAccountBottomInputViewHeight(), true);
            SizeUtils.setViewMargin(llIntroduce, false, 0, 0, 0, 0);
        }
    };

    /**
     * Hides the keyboard through whichever view has focus; nothing happens when no view is
     * focused.
     */
    public void hideKeyboard(){
        View view = getCurrentFocus();
        if(view != null){
            KeyboardUtil.hideKeyboard(view);
        }
    }

    /**
     * The context is cast to Activity for the transition animation, so the caller must be an
     * Activity.
     */
    public static void start(Context context, String bookId) {
        Intent intent = new Intent(context, AccountBillActivity.class);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
        AnimatorUtils.playActivityAnimator((Activity) context, R.anim.push_up_in, R.anim.mainactivity_exit);
    }


    /**
     * Entry point for edit mode: the bean travels as the serializable "data" extra read by
     * getAccountEditData.
     */
    public static void startActivity(Context context, NewAccountIndexBean newAccountIndexBean) {
        Intent intent = new Intent(context, AccountBillActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", newAccountIndexBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
        AnimatorUtils.playActivityAnimator((Activity) context, R.anim.push_up_in, R.anim.mainactivity_exit);
    }



    /**
     * While editing, an event for the other trade type only reloads categories. Otherwise the
     * event's update flag is adopted, the tab is set to its type (1 is income, anything else
     * payout), and the reload lets setFilterData select the last category.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCustomCategory(RxEvent.RefreshCustomCategory refreshCustomCategory) {
        if (isEdit && mType != refreshCustomCategory.type) {
            mViewmodel.getAllCategorys(0, 0);
            return;
        }
        this.isUpdateCategory = refreshCustomCategory.updateCategory;
        if (refreshCustomCategory.type == 1) {
            this.mType = 1;
            tvPayout.setSelected(false);
            tvIncome.setSelected(true);
            tvSave.setTextColor(getResources().getColor(R.color.color_009245));
            etPurpose.setHint("来源");
            accountCalcView.setType(mType);
        } else {
            this.mType = 2;
            tvPayout.setSelected(true);
            tvIncome.setSelected(false);
            tvSave.setTextColor(getResources().getColor(R.color.color_ff8000));
            etPurpose.setHint("用途");
            accountCalcView.setType(mType);
        }

        mViewmodel.getAllCategorys(0, 0);
    }

    /**
     * Reloads books and categories whenever a RefreshAccountBook event arrives on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAccountBook(RxEvent.RefreshAccountBook refreshAccountBook) {
        fetchData();
    }

    /**
     * Stops the soft keyboard from opening when the field gains focus. Up to SDK 10 this is done
     * by clearing the input type; later versions call setShowSoftInputOnFocus(false) through
     * reflection, and any failure is only printed.
     */
    public  void  hiddenKeyboard(EditText editText) {
        if (Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputShownOnFocus;
                setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The post runs after the root has been laid out, so getHeight returns the measured size,
     * which is saved under "root_view_height" for the calculator sizing.
     */
    public void setRootViewHeight(){
        rl_root.post(new Runnable() {
            @Override
            public void run() {
                int      rcHeight = rl_root.getHeight();
                Log.e("rootViewHeight",""+rcHeight);
                SPUtils.getInstance().put("root_view_height",rcHeight);
            }
        });
    }
}
