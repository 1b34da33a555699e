/*
 * Renders one account as a rounded card. seyAssetsDetailsData stores an AccountData and at once
 * calls updateData, which fills the child views that initView looked up. The background is a
 * left-to-right gradient built from the bank icon bean's two colors. The card line and status
 * label depend on the account type, and the balance is split into a number plus an optional 亿 or 万
 * unit. Every constructor runs initView first, so the view fields are set before any data arrives.
 */
package cn.mc.mcxt.account.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.assets.AccountData;

import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.SizeUtils;

//账户详情界面
public class AccountAssetsDetailsView extends LinearLayout {

    private RelativeLayout rlContent;
    private ImageView ivAccountIcon;//账户详情图
    private TextView tvAccountBank;//账户银行名称
    private TextView tvAccountStatus;//账户状态
    private TextView tvAccountCard;//账户卡号
    private TextView tvAccountMoney;//账户金额
    private TextView tvMoneyUnit;//金额单位
    private ImageView ivRight;
    private AccountData accountData;


    public AccountAssetsDetailsView(Context context) {
        super(context);
        initView(context);
    }

    public AccountAssetsDetailsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AccountAssetsDetailsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Replaces the shown account and redraws every field at once. The bank icon bean and the
     * balance of the given data are dereferenced without checks, so both must be non-null.
     */
    public void seyAssetsDetailsData(AccountData accountData) {
        this.accountData = accountData;
        updateData();
    }

    /**
     * Both arguments are color resource ids, resolved here to color values. The gradient runs from
     * startColor on the left to endColor on the right with 12dp corners, and it replaces
     * rlContent's background on each call.
     */
    private void setBackGround(int startColor, int endColor) {
        int colors[] = new int[2];
        colors[0] = getResources().getColor(startColor); //起始颜色
        colors[1] = getResources().getColor(endColor); //结束颜色
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setCornerRadius(SizeUtils.dp2px(12));
        rlContent.setBackground(gradientDrawable);

    }

    private void updateData() {
        //设置背景
        setBackGround(accountData.getBankIconNameBean().getStartColor(), accountData.getBankIconNameBean().getEndColor());
        //设置图标
        ivAccountIcon.setImageResource(accountData.getBankIconNameBean().getIcon());
        ivRight.setImageResource(accountData.getBankIconNameBean().getBackgroundRightImage());
        tvAccountBank.setText(accountData.getAccountName());
        // Type 3 shows "信用卡 " plus the card number with 当前欠款. Type 4 shows no card text with 当前欠款.
        // Types 0 and 1 show no card text with 账户余额. Every other type falls to the savings-card
        // branch below.
        if (accountData.getType() == 3) {
            tvAccountCard.setText("信用卡 " + accountData.getAccountCardNumber());
            tvAccountStatus.setText("当前欠款");
        } else if (accountData.getType() == 4) {
            tvAccountCard.setText("");
            tvAccountStatus.setText("当前欠款");
        } else if (accountData.getType() == 0 || accountData.getType() == 1) {
            tvAccountCard.setText("");
            tvAccountStatus.setText("账户余额");
        } else {
            // For example, a number "6222" gives "储蓄卡 6222". A null or empty number gives plain
            // "储蓄卡" unless the type is 5.
            if (!TextUtils.isEmpty(accountData.getAccountCardNumber()))
                tvAccountCard.setText("储蓄卡 " + accountData.getAccountCardNumber());
            else {
                // When the card number is empty, type 5 clears the card text.
                if (accountData.getType() != 5)
                    tvAccountCard.setText("储蓄卡");
                else
                    tvAccountCard.setText("");
            }
            tvAccountStatus.setText("账户余额");

        }

        // The absolute value is formatted so the sign can be added separately below. The sign
        // comes from the original balance, and zero counts as non-negative.
        String money = MoneyUtils.moneyFormat(accountData.getAccountBalance().abs());
        if (accountData.getAccountBalance().floatValue() >= 0f) {
            // 亿 is checked before 万, and the unit is taken to be the last character. A formatted
            // text "1.5万" shows "1.5" in tvAccountMoney and 万 in tvMoneyUnit, while text with
            // neither unit hides the unit view.
            if (money.contains("亿")) {
                String string = money.substring(0, money.length() - 1);
                tvMoneyUnit.setVisibility(VISIBLE);
                tvAccountMoney.setText(string);
                tvMoneyUnit.setText("亿");
            } else if (money.contains("万")) {
                String string = money.substring(0, money.length() - 1);
                tvMoneyUnit.setVisibility(VISIBLE);
                tvAccountMoney.setText(string);
                tvMoneyUnit.setText("万");
            } else {
                tvMoneyUnit.setVisibility(GONE);
                tvAccountMoney.setText(money);
            }
        } else {
            // Same split as the non-negative branch, with "-" put in front of the number only, so
            // the unit view never carries the sign.
            if (money.contains("亿")) {
                String string = money.substring(0, money.length() - 1);
                tvMoneyUnit.setVisibility(VISIBLE);
                tvAccountMoney.setText("-" + string);
                tvMoneyUnit.setText("亿");
            } else if (money.contains("万")) {
                String string = money.substring(0, money.length() - 1);
                tvMoneyUnit.setVisibility(VISIBLE);
                tvAccountMoney.setText("-" + string);
                tvMoneyUnit.setText("万");
            } else {
                tvMoneyUnit.setVisibility(GONE);
                tvAccountMoney.setText("-" + money);
            }
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_account_assets_details, this);
        rlContent = findViewById(R.id.rl_content);
        ivAccountIcon = findViewById(R.id.iv_account_icon);
        tvAccountBank = findViewById(R.id.tv_account_bank);
        tvAccountStatus = findViewById(R.id.tv_account_status);
        tvAccountCard = findViewById(R.id.tv_account_card);
        tvAccountMoney = findViewById(R.id.tv_account_money);
        tvMoneyUnit = findViewById(R.id.tv_money_unit);
        ivRight = findViewById(cn.mc.module.login.R.id.iv_right);

    }
}
