/*
 * A summary card that shows a period's expenses, income and remaining month budget from a
 * NewAccountBean, in day, week or month mode. The caller feeds everything through setAccountType.
 * That method stores the book id, time, first weekday and budget day, then writes the amounts, the
 * card background and the period labels. accountMonthTimeFormat reads the stored budgetDay, so it
 * gives meaningful results only after setAccountType has stored it. The two getters hand out the
 * budget row and the bill-details row so the caller can attach click handlers to them.
 */
package cn.mc.mcxt.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.NewAccountBean;
import cn.mc.mcxt.account.util.BillUtilsKt;

import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.math.BigDecimal;

public class AccountTotalMoneyView extends LinearLayout {
    private LinearLayout llMonthBudget;
    private LinearLayout llBillDetails;
    private TextView tvPay;
    private TextView tvPayMoney;
    private TextView tvPayMoneyUnit;
    private TextView tvIncome;
    private TextView tvIncomeMoney;
    private TextView tvIncomeMoneyUnit;
    private TextView tvBudget;
    private TextView tvBudgetMoney;
    private TextView tvBudgetMoneyUnit;
    private TextView tvDetails;
    private ImageView ivSetting;
    private RelativeLayout rlContent;
    private ImageView ivArrow;
    private Context context;
    private String bookId;
    private long timeInMillis;
    private int mFirstDay;
    /**
     * Day on which a budget month starts; accountMonthTimeFormat uses it to decide whether a time
     * falls in the current month.
     */
    private int budgetDay;

    public AccountTotalMoneyView(Context context) {
        super(context);
        initView(context);
    }

    public AccountTotalMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AccountTotalMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root puts the layout's children directly inside it, which is
        // why the plain findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_account_total_money, this);
        tvPay = findViewById(R.id.tv_pay);
        tvIncome = findViewById(R.id.tv_income);
        tvBudget = findViewById(R.id.tv_budget);
        tvDetails = findViewById(R.id.tv_details);
        rlContent = findViewById(R.id.rl_content);
        llMonthBudget = findViewById(R.id.ll_month_budget);
        llBillDetails = findViewById(R.id.ll_bill_details);
        tvPayMoney = findViewById(R.id.tv_pay_money);
        tvPayMoneyUnit = findViewById(R.id.tv_pay_money_unit);
        tvIncomeMoney = findViewById(R.id.tv_income_money);
        tvIncomeMoneyUnit = findViewById(R.id.tv_income_money_unit);
        tvBudgetMoney = findViewById(R.id.tv_budget_money);
        tvBudgetMoneyUnit = findViewById(R.id.tv_budget_money_unit);
        ivSetting = findViewById(R.id.iv_setting);
        ivArrow = findViewById(R.id.iv_arrow);
    }



    /**
     * accountType is 0 for day, 1 for week and 2 for month. Any other value still writes the
     * amounts and budget, but leaves the period labels and row visibility as they were.
     */
    public void setAccountType(int  accountType, String bookId, NewAccountBean bean, int mFirstDay, int budgetDay, long timeInMillis) {
        this.bookId = bookId;
        this.timeInMillis = timeInMillis;
        this.mFirstDay = mFirstDay;
        this.budgetDay = budgetDay;

        // moneyFormat2 returns a two-element array, which setAmount splits into the number view
        // and its unit view.
        setAmount(tvPayMoney, tvPayMoneyUnit, MoneyUtils.moneyFormat2(new BigDecimal(bean.getCurrentMonthExpenses())));
        setAmount(tvIncomeMoney, tvIncomeMoneyUnit, MoneyUtils.moneyFormat2(new BigDecimal(bean.getCurrentMonthInCome())));

        // The plain background is used when the remaining budget is not negative, when no month
        // budget is set (it parses to 0), or in week mode. For example, a remaining "-50" against
        // a budget of "1000" in month mode takes the else branch and shows the red gradient.
        if ((MyUtilsKt.stringToDouble0(bean.getRemainingbudget()) >= 0d|| MyUtilsKt.getDoubleValue(bean.getMonthBudget()) == 0d) || accountType==1) {
            rlContent.setBackgroundResource(R.drawable.bg_account_nomal_round_12);
            if (MyUtilsKt.getDoubleValue(bean.getMonthBudget()) == 0d) {
                // An empty pair blanks both the number and the unit when there is no budget.
                setAmount(tvBudgetMoney, tvBudgetMoneyUnit, new String[]{"", ""});
            } else {
                setAmount(tvBudgetMoney, tvBudgetMoneyUnit, MoneyUtils.moneyFormat2(new BigDecimal(bean.getRemainingbudget())));
            }
        } else {
            rlContent.setBackgroundResource(R.drawable.bg_gradient_left_to_right_ff4444);
            // The absolute value is formatted and the minus sign is added by hand. Only the number
            // view is written here, not the unit view.
            tvBudgetMoney.setText("-" + MoneyUtils.moneyFormat(Math.abs(ParseUtil.parseFloat(bean.getRemainingbudget()))));
        }

        // This sets a first label from the bean's flag. Cases 0 and 2 below override it whenever
        // the month budget is 0.
        if (bean.isSetedBudget()) {
            tvBudgetMoney.setVisibility(VISIBLE);
            tvBudget.setText("月预算剩余");
        } else {
            tvBudgetMoney.setVisibility(GONE);
            tvBudget.setText("设置月预算");
        }
        tvDetails.setText("账单详情");
        // 0: 日, 1: 周, 2: 月
        switch (accountType) {
            case 0:
                String day = DateUtil.accountDayTimeFormat(timeInMillis);
                tvPay.setText(day + "支出");
                tvIncome.setText(day + "收入");
                llMonthBudget.setVisibility(VISIBLE);
                // A zero month budget hides the amount and shows the set-budget prompt, even if
                // isSetedBudget returned true.
                if (MyUtilsKt.getDoubleValue(bean.getMonthBudget()) == 0d) {
                    tvBudgetMoney.setVisibility(GONE);
                    tvBudget.setText("设置月预算");
                } else {
                    tvBudgetMoney.setVisibility(VISIBLE);
                }
                break;
            case 1:
                String week = DateUtil.accountWeekTimeFormat(timeInMillis,mFirstDay);
                // INVISIBLE still takes up its space, so the card keeps its layout in week mode,
                // unlike GONE.
                llMonthBudget.setVisibility(INVISIBLE);

                tvPay.setText(week + "支出");
                tvIncome.setText(week + "收入");

                break;
            case 2:
                String month = accountMonthTimeFormat(timeInMillis);

                tvPay.setText(month + "支出");
                tvIncome.setText(month + "收入");
                llMonthBudget.setVisibility(VISIBLE);
                if (MyUtilsKt.getDoubleValue(bean.getMonthBudget()) == 0d) {
                    tvBudgetMoney.setVisibility(GONE);
                    tvBudget.setText("设置月预算");
                } else {
                    tvBudgetMoney.setVisibility(VISIBLE);
                }
                break;
        }
    }


    /**
     * amount must have at least two elements; index 0 goes to the number view and index 1 to the
     * unit view.
     */
    public void setAmount(TextView tvAmount, TextView tvAmountUnit, String[] amount) {
        tvAmount.setText(amount[0]);
        tvAmountUnit.setText(amount[1]);
    }


    /**
     * Returns "本月" when the time lies in the same budget month as now, using budgetDay as the
     * month start. Otherwise it returns the "M月" pattern, for example "3月" for a March timestamp.
     */
    public String  accountMonthTimeFormat(long timeInMillis) {
        if (BillUtilsKt.isSameMonth(timeInMillis, System.currentTimeMillis(),budgetDay)) {
            return "本月";
        } else {
            return DateUtil.timeStampToString(timeInMillis,"M月");
        }
    }

    /**
     * This returns the month-budget row, so a click listener set on the result covers that whole
     * row.
     */
    public View getIvSetting() {
        return llMonthBudget;
    }

    public View getBillListDetails() {
        return llBillDetails;
    }
}
