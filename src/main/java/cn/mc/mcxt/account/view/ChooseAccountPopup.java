/*
 * Shows a bottom-sheet dialog that lets the user pick an existing account, or create or edit one
 * through a chain of screens. All screens live in one layout, and setChooseType switches between
 * them by changing visibility, with currentChooseType recording which one is shown: 0 account
 * list, 1 account-type grid, 2 bank list, 3 preset-bank form, 4 name-and-amount form, 5
 * custom-bank form. Tapping an item in the grid or bank list moves forward with a slide-in. The
 * close icon moves back with a slide-out and then a delayed screen switch. The right-hand button
 * builds a TabBankAccoutType from the visible form, hands it to OnSaveClickListener and then
 * dismisses.
 */
package cn.mc.mcxt.account.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.ChooseAccountBottomDialogAdapter;
import cn.mc.mcxt.account.bean.banks.AccountTypeBean;
import cn.mc.mcxt.account.bean.banks.BankIconNameBean;
import cn.mc.mcxt.account.util.BankConfigCommon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.constants.ToolBarParams;
import com.elrolia.basic.dialog.SuperDialog;
import com.elrolia.basic.kpswitch.util.KeyboardUtil;
import com.elrolia.basic.table.account.TabBankAccoutType;
import com.elrolia.basic.utils.KeyboardUtils;
import com.elrolia.basic.utils.MediaDisPlaySizeUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.SpaceLengthInputFilter;
import com.elrolia.basic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择账户
 */
public class ChooseAccountPopup extends SuperDialog {
    /**
     * Kept for the layout managers; the type grid uses getContext() instead.
     */
    private Context mContext;
    private ImageView ivClose;
    private TextView tvAddAccount;
    private RecyclerView recyclerView;
    private RecyclerView rvType;
    private RecyclerView rvBank;
    private View rootView;

    private LinearLayout llChooseAccount;//选择账户
    private RelativeLayout rlNewAccount1;//新建账户1
    private RelativeLayout rlNewAccount2;//新建账户2
    private RelativeLayout rlNewAccount3;//新建账户3

    private TextView tvTitle;

    //选择添加的账户的布局
    private ChooseAccountBottomDialogAdapter chooseAccountBottomPopup;
    /**
     * Backs the account-list adapter. The list-taking constructor replaces it with the caller's
     * list, which the adapter then shows directly; otherwise it stays empty.
     */
    private List<TabBankAccoutType> tabBankAccoutTypeList = new ArrayList<>();

    /**
     * Neither listener is required; every use checks for null first.
     */
    public OnItemClickListener onItemClickListener;
    public OnSaveClickListener onSaveClickListener;

    //0默认选择账户、1选择账户类型、2选择银行、3输入余额
    private int currentChooseType;
    //账户类型
    private ArrayList<AccountTypeBean> accountTypeBeans = new ArrayList<>();
    /**
     * Adapter for the account-type grid, built over accountTypeBeans.
     */
    private BaseQuickAdapter<AccountTypeBean, BaseViewHolder> quickAdapter;
    //选择的账户类型
    private AccountTypeBean currentAccountTypeBean;
    //银行
    private ArrayList<BankIconNameBean> bankIconNameBeans = new ArrayList<>();
    /**
     * Adapter for the bank list. It is built over the same bankIconNameBeans instance that
     * setChooseType(2) clears and refills, which is why that list is mutated in place and never
     * reassigned.
     */
    private BaseQuickAdapter<BankIconNameBean, BaseViewHolder> quickAdapter2;
    //选择的银行
    private BankIconNameBean currentBankIconNameBean;

    //判断是否在编辑状态
    private boolean isEdit;
    //账户信息
    private TabBankAccoutType tabBankAccoutType;
    //打开来源，同时作为初始界面
    private int type;

    /**
     * Save button. setChooseType makes it visible only on the three form screens (3, 4, 5) and
     * INVISIBLE on the others.
     */
    private TextView tvRight;
    /**
     * Root container, used to hide the keyboard and resized by setChooseAccountHeight.
     */
    private RelativeLayout rlRoot;
    //余额
    private ImageView ivBank;
    /**
     * Widgets of the preset-bank form (rlNewAccount1, screen 3).
     */
    private TextView tvBankName;
    private EditText etBankNumber;
    private EditText etAmount;
    private TextView tvAmountType;
    /**
     * Card-number row of the form. Some edit paths hide it together with vLine; setChooseType(3)
     * shows both again.
     */
    private LinearLayout llInputBank;
    private LinearLayout llInputAmount;
    private View vLine;
    //欠款
    private ImageView ivBank2;
    /**
     * Widgets of the name-and-amount form (rlNewAccount2, screen 4), whose name field is typed by
     * the user.
     */
    private TextView tvAmountType2;
    private EditText etBankName2;
    private EditText etAmount2;
    //其他银行
    private ImageView ivBank3;
    /**
     * Widgets of the custom-bank form (rlNewAccount3, screen 5), with a free-text bank name and a
     * card number.
     */
    private EditText etBankName3;
    private EditText etBankNumber3;
    private TextView tvAmountType3;
    private EditText etAmount3;

    /***
     * 设置记一笔账户点击事件监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Without this listener, tapping the save button only dismisses the dialog.
     */
    public void setOnSaveListener(OnSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
    }

    /****
     * 新建账户构造
     *
     * @param context
     * @param type
     * @param rootView
     */
    public ChooseAccountPopup(Context context, int type, View rootView) {
        // type is both the starting screen passed to setChooseType and the origin: when it is 0,
        // going back from the type grid returns to the account list, and any other value makes
        // that back step dismiss. The account list stays empty here.
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.type = type;
        this.rootView = rootView;
    }

    /****
     * 编辑账户构造
     *
     * @param context
     * @param rootView
     */
    public ChooseAccountPopup(Context context, TabBankAccoutType tabBankAccoutType, boolean isEdit, View rootView) {
        // isEdit makes onCreate pick the starting screen from tabBankAccoutType instead of type,
        // which keeps its default of 0. In edit mode the close icon always dismisses.
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.tabBankAccoutType = tabBankAccoutType;
        this.isEdit = isEdit;
        this.rootView = rootView;
    }

    /***
     * 选择账户构造
     *
     * @param context
     * @param tabBankAccoutTypeList
     */
    public ChooseAccountPopup(Context context, List<TabBankAccoutType> tabBankAccoutTypeList, int type, View rootView) {
        // Opens on the screen given by type, with the account list filled from
        // tabBankAccoutTypeList.
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.tabBankAccoutTypeList = tabBankAccoutTypeList;
        this.type = type;
        this.rootView = rootView;
    }

    /**
     * Sets up every screen's views and adapters first, because the starting screen chosen at the
     * end, and the edit prefill, use all of them. Only then are the click and amount listeners
     * attached.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither the back key nor a touch outside closes the dialog; leaving is done through the
        // close icon or the save button.
        setContentView(R.layout.dialog_choose_account_layout);

        //设置点击空白区域是否能消失
        setCancelable(false);

        setCanceledOnTouchOutside(false);

        // Pins the window to the bottom edge and stretches it to the display width so it behaves
        // as a bottom sheet.
        Window dialogWindow = this.getWindow();
        //设置弹出的位置
        dialogWindow.setGravity(Gravity.BOTTOM);

        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        p.width = d.getWidth(); // 宽度设置为全屏
        dialogWindow.setAttributes(p);

        tvTitle = findViewById(R.id.tv_title);
        rlRoot = findViewById(R.id.rl_root);
        //选择账户相关
        llChooseAccount = findViewById(R.id.ll_choose_account);
        recyclerView = findViewById(R.id.recyclerView);
        tvAddAccount = findViewById(R.id.tv_add_account);
        ivClose = findViewById(R.id.iv_close);
        tvRight = findViewById(R.id.tv_right);

        // Account list: a tap only forwards the position to the caller, who has to map it back
        // onto the list it supplied.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        chooseAccountBottomPopup = new ChooseAccountBottomDialogAdapter(R.layout.item_dialog_choose_account, tabBankAccoutTypeList);
        recyclerView.setAdapter(chooseAccountBottomPopup);
        chooseAccountBottomPopup.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        //账户类型相关
        rvType = findViewById(R.id.rv_type);
        // Account-type grid with four columns, filled from BankConfigCommon.getAccountType1().
        rvType.setLayoutManager(new GridLayoutManager(getContext(), 4));
        accountTypeBeans = BankConfigCommon.getAccountType1();
        quickAdapter = new BaseQuickAdapter<AccountTypeBean, BaseViewHolder>(R.layout.item_dialog_choose_account_type, accountTypeBeans) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, AccountTypeBean item) {
                helper.setImageResource(R.id.iv_account_icon, item.getIcon());
                helper.setText(R.id.tv_account_name, item.getName());

            }
        };
        rvType.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //直接选择账户类型
                currentAccountTypeBean = accountTypeBeans.get(position);

                // Types with id 2 or 3 go through the bank list (screen 2) before a form. Every
                // other id goes straight to the name-and-amount form (screen 4), whose icon and
                // amount label are set here.
                int selectId = currentAccountTypeBean.getId();
                if (selectId == 2 || selectId == 3) {
                    //这两种账户类型需要先选择银行

                    setChooseType(2, false);
                } else {
                    //其他账户到输入余额
                    setChooseType(4, false);
                    ivBank2.setImageResource(currentAccountTypeBean.getIcon());
                    // For id 4 the label becomes "欠款" and a fixed drawable replaces the type's own
                    // icon set on the line above; any other id shows "余额".
                    if (currentAccountTypeBean.getId() == 4) {

                        tvAmountType2.setText("欠款");
                        ivBank2.setImageResource(R.drawable.account3_bank_otherdebt);
                    } else {
                        tvAmountType2.setText("余额");
                    }
                }
            }
        });

        //银行相关
        rvBank = findViewById(R.id.rv_bank);
        rvBank.setLayoutManager(new LinearLayoutManager(mContext));
        rvBank.setHasFixedSize(true);
        // Initial fill only. Entering screen 2 reloads the list for the chosen type id, so this
        // content is replaced before the user sees it.
        bankIconNameBeans = BankConfigCommon.getBankIconName(2);
        quickAdapter2 = new BaseQuickAdapter<BankIconNameBean, BaseViewHolder>(R.layout.item_dialog_choose_bank, bankIconNameBeans) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, BankIconNameBean item) {
                helper.setText(R.id.tv_bank_name, item.getName());
                helper.setImageResource(R.id.iv_bank, item.getIcon());
            }
        };
        rvBank.setAdapter(quickAdapter2);
        // A bank tap picks the form by exact name match. The entry named "其他银行" leads to the
        // custom form (screen 5), where the user types the bank name. Any other bank leads to the
        // preset form (screen 3), which shows the chosen name.
        quickAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentBankIconNameBean = bankIconNameBeans.get(position);

                if (currentBankIconNameBean.getName().equals("其他银行")) {
                    setChooseType(5, false);
                    ivBank3.setImageResource(currentBankIconNameBean.getIcon());
                    // The amount label follows the chosen type's id: 3 gives "欠款", 5 gives "金额",
                    // and others fall through to "余额".
                    if (currentAccountTypeBean.getId() == 3) {
                        tvAmountType3.setText("欠款");
                    } else if (currentAccountTypeBean.getId() == 5) {
                        tvAmountType3.setText("金额");
                    } else if (currentAccountTypeBean.getId() == 4) {
                        tvAmountType.setText("欠款");
                    } else {
                        tvAmountType3.setText("余额");
                    }

                } else {
                    // The preset form shows the picked bank's icon and name; on save the name is
                    // taken from currentBankIconNameBean rather than from a text field.
                    setChooseType(3, false);
                    ivBank.setImageResource(currentBankIconNameBean.getIcon());
                    tvBankName.setText(currentBankIconNameBean.getName());
                    if (currentAccountTypeBean.getId() == 3) {
                        tvAmountType.setText("欠款");
                    } else if (currentAccountTypeBean.getId() == 5) {
                        tvAmountType.setText("金额");
                    } else if (currentAccountTypeBean.getId() == 4) {
                        tvAmountType.setText("欠款");
                    } else {
                        tvAmountType.setText("余额");
                    }

                }

            }
        });

        //1
        rlNewAccount1 = findViewById(R.id.rl_new_account_01);

        ivBank = findViewById(R.id.iv_bank);
        tvBankName = findViewById(R.id.tv_bank_name);
        etBankNumber = findViewById(R.id.et_bank_number);
        etAmount = findViewById(R.id.et_amount);
        tvAmountType = findViewById(R.id.tv_amount_type);
        llInputBank = findViewById(R.id.ll_input_bank);
        llInputAmount = findViewById(R.id.ll_input_amount);
        vLine = findViewById(R.id.v_line);
        // Each amount field gets two watchers: EditTextWatcher here, which limits digits, and
        // AmountTextWatch in initListener, which fixes leading zeros. Watchers run in the order
        // they were added, so this one sees each change first.
        etAmount.addTextChangedListener(new EditTextWatcher(etAmount));
        //2
        rlNewAccount2 = findViewById(R.id.rl_new_account_02);

        ivBank2 = findViewById(R.id.iv_bank_02);
        tvAmountType2 = findViewById(R.id.tv_amount_type_02);
        etBankName2 = findViewById(R.id.et_bank_name_02);
        etAmount2 = findViewById(R.id.et_amount_02);
        etAmount2.addTextChangedListener(new EditTextWatcher(etAmount2));
        // Limits the typed account name through SpaceLengthInputFilter with the value 30.
        etBankName2.setFilters(new InputFilter[]{new SpaceLengthInputFilter(30)});
        //3
        rlNewAccount3 = findViewById(R.id.rl_new_account_03);
        ivBank3 = findViewById(R.id.iv_bank_03);
        etBankName3 = findViewById(R.id.et_bank_name_03);
        etBankNumber3 = findViewById(R.id.et_bank_number_03);
        tvAmountType3 = findViewById(R.id.tv_amount_type_03);
        etAmount3 = findViewById(R.id.et_amount_03);
        etAmount3.addTextChangedListener(new EditTextWatcher(etAmount3));
        etBankName3.setFilters(new InputFilter[]{new SpaceLengthInputFilter(30)});
        // A new account opens on the screen from the constructor's type, without animation. An
        // edit chooses the form from the stored type and isCustom and fills it from
        // tabBankAccoutType.
        if (!isEdit) {
            setChooseType(type, true);
        } else {
            //如果是编辑的话
            if (tabBankAccoutType.type == 2 || tabBankAccoutType.type == 3) {
                //信用卡或花呗
                if (tabBankAccoutType.isCustom == 0) {
                    //3 支持银行选择页面
                    setChooseType(3, true);
                    // The icon is looked up from type, isCustom and name together, so a custom
                    // account can get a different icon from a preset bank of the same name.
                    ivBank.setImageResource(BankConfigCommon.getAccountIcon(tabBankAccoutType.type, tabBankAccoutType.isCustom, tabBankAccoutType.name));
                    tvBankName.setText(tabBankAccoutType.name);
                    etBankNumber.setText(tabBankAccoutType.cardNumber);
                    etAmount.setText(tabBankAccoutType.amount);
                    if (tabBankAccoutType.type == 3) {
                        tvAmountType.setText("欠款");
                    } else if (tabBankAccoutType.type == 5) {
                        tvAmountType.setText("金额");
                    } else if (tabBankAccoutType.type == 4) {
                        tvAmountType.setText("欠款");
                    } else {
                        tvAmountType.setText("余额");
                    }

                } else {
                    //5 其他银行输入页面
                    setChooseType(5, true);
                    ivBank3.setImageResource(BankConfigCommon.getAccountIcon(tabBankAccoutType.type, tabBankAccoutType.isCustom
                            , tabBankAccoutType.name));
                    etBankName3.setText(tabBankAccoutType.name);
                    etBankNumber3.setText(tabBankAccoutType.cardNumber);
                    etAmount3.setText(tabBankAccoutType.amount);
                    if (tabBankAccoutType.type == 3) {
                        tvAmountType3.setText("欠款");
                    } else if (tabBankAccoutType.type == 5) {
                        tvAmountType3.setText("金额");
                    } else if (tabBankAccoutType.type == 4) {
                        tvAmountType3.setText("欠款");
                    } else {
                        tvAmountType3.setText("余额");
                    }
                }
            } else if (tabBankAccoutType.type == 1 || tabBankAccoutType.type == 4 || tabBankAccoutType.type == 5) {
                //现金、其他、存钱罐
                //2账户类型选择后输入余额页面
                if (tabBankAccoutType.type == 1 && tabBankAccoutType.isCustom == 0) {
                    //3选择银行页面
                    setChooseType(3, true);
                    ivBank.setImageResource(BankConfigCommon.getAccountIcon(tabBankAccoutType.type, tabBankAccoutType.isCustom
                            , tabBankAccoutType.name));
                    tvBankName.setText(tabBankAccoutType.name);
                    // The row is hidden after setChooseType(3, true) because that call makes
                    // llInputBank and vLine visible again; done in the other order, the card row
                    // would reappear.
                    llInputBank.setVisibility(View.GONE);
                    vLine.setVisibility(View.GONE);
                    etAmount.setText(tabBankAccoutType.amount);
                    tvAmountType.setText("余额");
                } else {
                    //4其他影响后输入金额页面
                    setChooseType(4, true);
                    ivBank2.setImageResource(BankConfigCommon.getAccountIcon(tabBankAccoutType.type, tabBankAccoutType.isCustom
                            , tabBankAccoutType.name));
                    etBankName2.setText(tabBankAccoutType.name);
                    etAmount2.setText(tabBankAccoutType.amount);

                    if (tabBankAccoutType.type == 3) {
                        tvAmountType2.setText("欠款");
                    } else if (tabBankAccoutType.type == 5) {
                        tvAmountType2.setText("金额");
                    } else if (tabBankAccoutType.type == 4) {
                        tvAmountType2.setText("欠款");
                    } else {
                        tvAmountType2.setText("余额");
                    }
                }


            } else if (tabBankAccoutType.type == 0) {
                //银行3选择银行页面
                setChooseType(3, true);
                // Type 0 also uses the preset form without the card row. The amount row gets a 24
                // margin through setViewMargin2 here, and setChooseType(3) sets it back to 0 the
                // next time that screen is entered.
                llInputBank.setVisibility(View.GONE);
                SizeUtils.setViewMargin2(llInputAmount, true, 0, 0, 24, 0);
                vLine.setVisibility(View.GONE);
                ivBank.setImageResource(BankConfigCommon.getAccountIcon(tabBankAccoutType.type, tabBankAccoutType.isCustom, tabBankAccoutType.name));
                tvBankName.setText(tabBankAccoutType.name);
                etAmount.setText(tabBankAccoutType.amount);
                tvAmountType.setText("余额");
            }
        }
        // Attached last, after the starting screen has been chosen, so the AmountTextWatch
        // instances do not see the amounts filled in by the edit prefill above.
        initListener();
    }


    /**
     * Wires up the close icon, the add-account link and the save button, and adds the second
     * watcher to each amount field.
     */
    private void initListener() {
        // The close icon works as a back button: the keyboard is hidden first, then either the
        // dialog closes or the current screen slides out and the previous one appears. In edit
        // mode it always dismisses, whatever screen is showing.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //退出页面所有逻辑

                //先取消键盘
                KeyboardUtil.hideKeyboard(rlRoot);

                //从编辑页面进来
                if (isEdit) {
                    dismiss();
                } else {
                    //非编辑页
                    //如果是金额页面，返回上级，选择银行
                    if (currentChooseType == 2 || currentChooseType == 4) {
                        if (currentChooseType == 2) {
                            //选择账户-》选择银行
                            setViewLeftToRightAnim(rvBank);
                        } else if (currentChooseType == 4) {
                            //2账户类型选择后输入余额页面->1选择账户类型
                            setViewLeftToRightAnim(rlNewAccount2);
                        }
                        // The 250 ms delay lets most of the 300 ms slide-out play before
                        // setChooseType hides that view. The swap passes true so the previous
                        // screen appears without a slide-in. The slid-out view is left translated
                        // off-screen; every forward step in this class animates translationX back
                        // to 0 when it reopens.
                        ivClose.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //新建账户
                                setChooseType(1, true);
                            }
                        }, 250);

                    }//如果是银行输入页面，返回上级，选择银行
                    else if (currentChooseType == 3 || currentChooseType == 5) {
                        if (currentChooseType == 3) {
                            //新建-》3选择银行页面
                            //新建账户3-》1选择账户类型
                            setViewLeftToRightAnim(rlNewAccount1);
                        } else if (currentChooseType == 5) {
                            //选择账户
                            setViewLeftToRightAnim(rlNewAccount3);
                        }
                        ivClose.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //新建账户
                                setChooseType(2, true);
                            }
                        }, 250);

                    } else if (currentChooseType == 1) {
                        // The type grid returns to the account list only when the dialog was
                        // opened on it (type 0); otherwise the grid was the first screen, and
                        // closing it dismisses.
                        if (type == 0) {
                            setViewLeftToRightAnim(rvType);
                            ivClose.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setChooseType(0, true);
                                }
                            }, 250);
                        } else {
                            dismiss();
                        }
                    } else if (currentChooseType == 0) {
                        dismiss();
                    }
                }
            }
        });

        //添加账户
        tvAddAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the new-account chain from the account list, with a slide-in of the type
                // grid.
                setChooseType(1, false);
            }
        });

        // Save: builds a fresh TabBankAccoutType from whichever form is showing and passes it to
        // onSaveAccountInfo. A failed check shows a toast and returns before dismiss, so the
        // dialog stays open; every other path, including a missing listener, ends in dismiss().
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //非余额页面
                if (currentChooseType == 4) {
                    //4其他影响后输入金额页面

                    if (onSaveClickListener != null) {
                        //如果是编辑就修改，如果不是编辑就新增
                        String etBankName = etBankName2.getText().toString();
                        String amount = etAmount2.getText().toString();
                        // The name is required on the name-and-amount form; the amount may be
                        // empty and is passed on as typed.
                        if (TextUtils.isEmpty(etBankName)) {
                            ToastUtils.showShort("请输入名称");
                            return;
                        }
                        int type;
                        String clientUuid = "";
                        // An edit keeps the stored type and clientUuid, so the caller can match
                        // the record. A new account takes the type id picked in the grid and an
                        // empty clientUuid.
                        if (isEdit) {
                            //编辑
                            type = tabBankAccoutType.type;
                            clientUuid = tabBankAccoutType.clientUuid;
                        } else {
                            //新增
                            type = currentAccountTypeBean.getId();
                        }
                        TabBankAccoutType tabBankAccoutType = new TabBankAccoutType();
                        tabBankAccoutType.amount = amount;
                        tabBankAccoutType.type = type;
                        tabBankAccoutType.name = etBankName;
                        tabBankAccoutType.clientUuid = clientUuid;
                        // Accounts from the name-and-amount form are saved as custom (isCustom 1).
                        tabBankAccoutType.isCustom = 1;
                        KeyboardUtils.hideKeyboard(rlRoot);
                        onSaveClickListener.onSaveAccountInfo(tabBankAccoutType);
                    }
                } else if (currentChooseType == 3) {
                    //3输入余额页面

                    if (onSaveClickListener != null) {
                        String cardNumber = etBankNumber.getText().toString();
                        String amount = etAmount.getText().toString();
                        // The card number may be empty or hold at least four characters. One to
                        // three characters are rejected; for example "12" fails and "1234" passes.
                        if (cardNumber.length() > 0 && cardNumber.length() < 4) {
                            ToastUtils.showShort("请填写卡号后四位");
                            return;
                        }
                        int type;
                        String name;
                        String clientUuid;
                        if (isEdit) {
                            type = tabBankAccoutType.type;
                            name = tabBankAccoutType.name;
                            clientUuid = tabBankAccoutType.clientUuid;
                        } else {
                            //新增
                            type = currentAccountTypeBean.getId();
                            // For a new preset-bank account the name comes from the bank tapped in
                            // the list, since this form has no editable name field.
                            name = currentBankIconNameBean.getName();
                            clientUuid = "";
                        }
                        TabBankAccoutType tabBankAccoutType = new TabBankAccoutType();
                        tabBankAccoutType.amount = amount;
                        tabBankAccoutType.type = type;
                        tabBankAccoutType.name = name;
                        tabBankAccoutType.cardNumber = cardNumber;
                        tabBankAccoutType.clientUuid = clientUuid;
                        // Preset-bank accounts are saved with isCustom 0, which the edit path in
                        // onCreate relies on to reopen them on this form.
                        tabBankAccoutType.isCustom = 0;
                        KeyboardUtils.hideKeyboard(rlRoot);
                        onSaveClickListener.onSaveAccountInfo(tabBankAccoutType);
                    }
                } else if (currentChooseType == 5) {
                    //5其他自定义输入页面

                    if (onSaveClickListener != null) {
                        //如果是编辑就修改，如果不是编辑就新增
                        String etBankName = etBankName3.getText().toString();
                        String cardNumber = etBankNumber3.getText().toString();
                        String amount = etAmount3.getText().toString();
                        if (TextUtils.isEmpty(etBankName)) {
                            ToastUtils.showShort("请输入名称");
                            return;
                        }
                        // Same card-number rule as the preset form, checked after the required
                        // bank name.
                        if (cardNumber.length() > 0 && cardNumber.length() < 4) {
                            ToastUtils.showShort("请填写卡号后四位");
                            return;
                        }
                        int type;
                        String clientUuid = "";
                        if (isEdit) {
                            //编辑
                            type = tabBankAccoutType.type;
                            clientUuid = tabBankAccoutType.clientUuid;
                        } else {
                            //新增
                            type = currentAccountTypeBean.getId();
                        }
                        TabBankAccoutType tabBankAccoutType = new TabBankAccoutType();
                        tabBankAccoutType.amount = amount;
                        tabBankAccoutType.type = type;
                        tabBankAccoutType.name = etBankName;
                        tabBankAccoutType.cardNumber = cardNumber;
                        tabBankAccoutType.clientUuid = clientUuid;
                        tabBankAccoutType.isCustom = 1;
                        KeyboardUtils.hideKeyboard(rlRoot);
                        onSaveClickListener.onSaveAccountInfo(tabBankAccoutType);
                    }
                }
                // Also reached on screens 0–2, where the button is invisible, and after a save, so
                // every tap that passes validation closes the dialog.
                dismiss();
            }
        });

        // Added after the edit prefill so that pre-filled amounts are not rewritten by the
        // leading-zero rules.
        etAmount.addTextChangedListener(new AmountTextWatch(etAmount));
        etAmount2.addTextChangedListener(new AmountTextWatch(etAmount2));
        etAmount3.addTextChangedListener(new AmountTextWatch(etAmount3));

    }

    /**
     * Works only after onCreate has bound tvTitle, and the next setChooseType call replaces the
     * text.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }


    /****
     * 设置不同的界面
     * type0默认选择账户、1选择账户类型、2选择银行、3输入余额
     *
     * @param type
     * @param isNotAnimation 为true时不播放动画
     */
    public void setChooseType(int type, boolean isNotAnimation) {
        // Recording the screen first lets the close and save handlers branch on currentChooseType.
        // Each branch then shows exactly one of the six screen views and hides the other five, and
        // also sets the close icon, the title and the save button's visibility.
        this.currentChooseType = type;
        if (type == 0) {
            llChooseAccount.setVisibility(View.VISIBLE);
            rvType.setVisibility(View.GONE);
            rvBank.setVisibility(View.GONE);
            rlNewAccount1.setVisibility(View.GONE);
            rlNewAccount2.setVisibility(View.GONE);
            rlNewAccount3.setVisibility(View.GONE);

            ivClose.setImageResource(ToolBarParams.getcancelMenu());
            tvTitle.setText("请选择账户");
            tvRight.setVisibility(View.INVISIBLE);
        } else if (type == 1) {
            llChooseAccount.setVisibility(View.GONE);
            rvType.setVisibility(View.VISIBLE);
            rvBank.setVisibility(View.GONE);
            rlNewAccount1.setVisibility(View.GONE);
            rlNewAccount2.setVisibility(View.GONE);
            rlNewAccount3.setVisibility(View.GONE);

            // The type grid shows a back icon only when it was reached from the account list (type
            // 0); as a first screen it shows a cancel icon.
            if (this.type == 0) {
                ivClose.setImageResource(ToolBarParams.getBackMenu());
            } else {
                ivClose.setImageResource(ToolBarParams.getcancelMenu());
            }
            tvTitle.setText("选择账户类型");
            tvRight.setVisibility(View.INVISIBLE);
            if (!isNotAnimation) {
                setViewRightToLeftAnim(rvType);
            }
        } else if (type == 2) {
            llChooseAccount.setVisibility(View.GONE);
            rvType.setVisibility(View.GONE);
            rvBank.setVisibility(View.VISIBLE);
            rlNewAccount1.setVisibility(View.GONE);
            rlNewAccount2.setVisibility(View.GONE);
            rlNewAccount3.setVisibility(View.GONE);
            ivClose.setImageResource(ToolBarParams.getBackMenu());
            tvTitle.setText("选择银行");
            tvRight.setVisibility(View.INVISIBLE);
            if (!isNotAnimation) {
                setViewRightToLeftAnim(rvBank);
            }
            // Reloads the bank list for the chosen account type whenever screen 2 opens. The
            // refill happens in place on the list the adapter already holds, followed by
            // notifyDataSetChanged.
            if (currentAccountTypeBean != null) {
                bankIconNameBeans.clear();
                bankIconNameBeans.addAll(BankConfigCommon.getBankIconName(currentAccountTypeBean.getId()));
                quickAdapter2.notifyDataSetChanged();
            }

        } else if (type == 3) {
            //银行3，银行输入页
            llChooseAccount.setVisibility(View.GONE);
            rvType.setVisibility(View.GONE);
            rvBank.setVisibility(View.GONE);
            rlNewAccount1.setVisibility(View.VISIBLE);
            //正常显示
            llInputBank.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            // Restores the full preset form, with the card row shown and the amount-row margin set
            // to 0, undoing the edit paths that hide the row and set a margin of 24.
            SizeUtils.setViewMargin2(llInputAmount, true, 0, 0, 0, 0);

            rlNewAccount2.setVisibility(View.GONE);
            rlNewAccount3.setVisibility(View.GONE);
            // In edit mode the form is the first and only screen, so it shows a cancel icon and an
            // edit title; otherwise it shows a back icon.
            if (isEdit) {
                ivClose.setImageResource(ToolBarParams.getcancelMenu());
                tvTitle.setText("编辑账户");
            } else {
                ivClose.setImageResource(ToolBarParams.getBackMenu());
                tvTitle.setText("新建账户");
            }
            tvRight.setVisibility(View.VISIBLE);
            if (!isNotAnimation) {
                setViewRightToLeftAnim(rlNewAccount1);
            }


        } else if (type == 4) {
            //输入金额，2账户类型选择后输入余额页面
            llChooseAccount.setVisibility(View.GONE);
            rvType.setVisibility(View.GONE);
            rvBank.setVisibility(View.GONE);
            rlNewAccount1.setVisibility(View.GONE);
            rlNewAccount2.setVisibility(View.VISIBLE);
            rlNewAccount3.setVisibility(View.GONE);
            if (isEdit) {
                ivClose.setImageResource(ToolBarParams.getcancelMenu());
                tvTitle.setText("编辑账户");
            } else {
                ivClose.setImageResource(ToolBarParams.getBackMenu());
                tvTitle.setText("新建账户");
            }
            tvRight.setVisibility(View.VISIBLE);
            if (!isNotAnimation) {
                setViewRightToLeftAnim(rlNewAccount2);
            }
        } else if (type == 5) {
            //输入金额，3其他自定义输入页面
            llChooseAccount.setVisibility(View.GONE);
            rvType.setVisibility(View.GONE);
            rvBank.setVisibility(View.GONE);
            rlNewAccount1.setVisibility(View.GONE);
            rlNewAccount2.setVisibility(View.GONE);
            rlNewAccount3.setVisibility(View.VISIBLE);

            // Unlike screens 3 and 4, this screen always shows the back icon and the new-account
            // title, even when opened for editing.
            ivClose.setImageResource(ToolBarParams.getBackMenu());
            tvTitle.setText("新建账户");

            tvRight.setVisibility(View.VISIBLE);
            if (!isNotAnimation) {
                setViewRightToLeftAnim(rlNewAccount3);
            }


        }
    }

    /**
     * Slides a view in from the right: translationX goes from the screen width to 0 over 300 ms,
     * once.
     */
    private void setViewRightToLeftAnim(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", ScreenUtils.getScreenWidth(), 0);
        animator.setRepeatCount(0);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Slides a view out to the right: translationX goes from 0 to the screen width over 300 ms.
     * The view keeps that offset until a slide-in resets it.
     */
    private void setViewLeftToRightAnim(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, ScreenUtils.getScreenWidth());
        animator.setRepeatCount(0);
        animator.setDuration(300);
        animator.start();
    }

    //点击窗口外部时隐藏键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The dialog gets touches that no view inside its window consumed, including ones outside
        // the sheet. A touch-down outside only hides the keyboard; super then runs, and because
        // canceled-on-touch-outside is false it does not close the dialog.
        if (isShowing()) {
            if (shouldCloseOnTouch(getContext(), event)) {
                hideKeyboard();
            }
        }
        return super.onTouchEvent(event);
    }

    public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
        // Counts only ACTION_DOWN, only outside the window with slop, and only once a decor view
        // exists, because isOutOfBounds reads that view's size.
        return event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(context, event) && getWindow().peekDecorView() != null;
    }

    /**
     * Event coordinates are relative to the window. A point counts as outside when it lies more
     * than the scaled window touch slop beyond any edge: with a slop of 16 px, x = -10 is still
     * inside and x = -20 is outside.
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();

        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }


    /**
     * 当前有获取焦点的view时隐藏键盘
     */
    public void hideKeyboard() {
        // Hides the keyboard only when some view in the dialog has focus; otherwise it does
        // nothing.
        View view = this.getCurrentFocus();
        if (view != null) {
            KeyboardUtil.hideKeyboard(view);
        }
    }

    /**
     * Returns early unless the dialog is showing. Otherwise, for either value of isAdd, it passes
     * 326 dp converted to pixels to the sizing helper for rlRoot.
     */
    public void setChooseAccountHeight(boolean isAdd) {
        if (isAdd) {
            if (!isShowing()) {
                return;
            }
            MediaDisPlaySizeUtils.setMatchParentHeightLayoutSize(rlRoot, SizeUtils.dp2px(326), true);
        } else {
            if (!isShowing()) {
                return;
            }
            MediaDisPlaySizeUtils.setMatchParentHeightLayoutSize(rlRoot, SizeUtils.dp2px(326), true);
        }
    }


    /**
     * Reports only the tapped position in the caller's account list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives a new TabBankAccoutType built on save. It carries clientUuid only when editing, and
     * it is empty for new accounts.
     */
    public interface OnSaveClickListener {
        void onSaveAccountInfo(TabBankAccoutType tabBankAccoutType);
    }

    /****
     * 余额输入捕获
     */
    class AmountTextWatch implements TextWatcher {
        /**
         * The amount field this watcher rewrites. Each instance is tied to one field, and its
         * setText calls fire this watcher and the others on that field again.
         */
        private EditText editText;

        public AmountTextWatch(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Leading-zero cleanup. With the cursor at position 2 and no selection, text such as "05"
         * becomes "5", while "0." is kept. When the cursor is elsewhere, a lone "." becomes "0.".
         * After each rewrite the cursor moves to the end.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //光标在第二位时去掉开头的0
            if (editText.getSelectionStart() == 2 && editText.getSelectionEnd() == 2) {
                String cs = editText.getText().toString();
                if (cs.length() >= 2) {
                    // The decimal point is exempt, so "0.5" stays as typed while "07" drops its
                    // zero.
                    if (cs.substring(0, 1).equals("0") && cs.charAt(1) != '.') {
                        editText.setText(cs.substring(1, cs.length()));
                        editText.setSelection(editText.getText().toString().length());
                        return;
                    }
                }
            } else {
                if (s.toString().equals(".")) {
                    editText.setText("0.");
                    editText.setSelection(editText.getText().toString().length());
                    return;
                }
            }
        }


        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Limits an amount to at most two decimal places and ten integer digits, and collapses a
     * leading "00" to "0". When a change goes over a limit, it drops the single character at
     * start, so it relies on one character being added per change. The corrected text is set back
     * and the cursor moves to the end.
     */
    public class EditTextWatcher implements TextWatcher {
        private int beforeChange;
        private EditText editText;

        public EditTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Records the length before the change and logs the old text.
            if (s != null) {
                beforeChange = s.toString().length();
                Log.i("beforeTextChanged", "beforeTextChanged: " + s);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Empty text needs no checks; the later substring calls rely on non-empty input.
            if (s == null) {
                return;
            }

            String md = s.toString();
            if (TextUtils.isEmpty(md)) {
                return;
            }
            if (md.contains(".")) {
                //小数点后两位数
                int decimalLen = md.length() - md.indexOf(".") - 1;
                if (decimalLen > 2) {
                    editText.setText(md.substring(0, start) + md.substring(start + 1, md.length()));
                    editText.setSelection(editText.getText().length());
                }
                //整数字
                String[] temps = md.split("\\.");
                // Only runs when digits follow the point. A trailing "." leaves split with a
                // single element, so the integer part is checked then only in the branch without a
                // point.
                if (temps.length >= 2) {
                    if (!TextUtils.isEmpty(temps[0])) {
                        //整数长度大于10位数
                        int inteLen = temps[0].length();
                        if (inteLen > 10) {
                            // Keeps the characters before start and those after it up to index 11,
                            // which rebuilds a ten-digit integer part. For example,
                            // "12345678901.5" with the last integer digit typed at start 10
                            // becomes "1234567890.5".
                            temps[0] = md.substring(0, start) + md.substring(start + 1, 11);
                            editText.setText(temps[0] + "." + temps[1]);
                            editText.setSelection(editText.getText().length());
                        }
                    }
                }
            } else {

                //取出整数部分
                int inteLen = md.length();
                // Without a point, an eleventh digit is removed the same way: typing the final "1"
                // of "12345678901" at start 10 gives "1234567890".
                if (inteLen > 10) {
                    editText.setText(md.substring(0, start) + md.substring(start + 1, 11));
                    editText.setSelection(editText.getText().length());
                }
            }
            // Runs after the length checks, so "00" and any text that begins with it, such as
            // "005", is replaced by a single "0".
            if (md.startsWith("00")) {
                editText.setText("0");
                editText.setSelection(editText.getText().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
