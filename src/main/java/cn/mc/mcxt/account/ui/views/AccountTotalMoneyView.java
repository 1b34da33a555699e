/*
 * Compound LinearLayout that inflates view_account_total_money and shows a pay amount, an income
 * amount and the remaining monthly budget. setAccountType swaps the pay and income labels between
 * day, week and month wording and writes fixed amounts. Each constructor runs initView, which
 * binds the children, registers a click on the settings icon and shows mode 0.
 */
package cn.mc.mcxt.account.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;

import com.elrolia.basic.views.DinRegularNumberTextView;

public class AccountTotalMoneyView extends LinearLayout implements View.OnClickListener {

    private TextView tvPay;
    private DinRegularNumberTextView tvPayMoney;
    private TextView tvIncome;
    private DinRegularNumberTextView tvIncomeMoney;
    private TextView tvBudget;
    private DinRegularNumberTextView tvBudgetMoney;
    private TextView tvDetails;
    private ImageView ivSetting;
    private ImageView ivArrow;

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
        initView(context);
    }

    private void initView(Context context) {
        // With this view as the root, the inflated children are attached directly to this
        // LinearLayout, so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_account_total_money, this);

        tvPay = findViewById(R.id.tv_pay);
        tvIncome = findViewById(R.id.tv_income);
        tvBudget = findViewById(R.id.tv_budget);
        tvDetails = findViewById(R.id.tv_details);
        tvPayMoney = findViewById(R.id.tv_pay_money);
        tvIncomeMoney = findViewById(R.id.tv_income_money);
        tvBudgetMoney = findViewById(R.id.tv_budget_money);
        ivSetting = findViewById(R.id.iv_setting);
        ivArrow = findViewById(R.id.iv_arrow);
        // Only the settings icon is given this view as its click listener. The arrow and the
        // details text are bound but get no listener here.
        ivSetting.setOnClickListener(this);

        // Starts in mode 0 so that every label has text before any caller picks a mode.
        setAccountType(0);
    }

    /**
     * 设置不同模式下的状态
     *
     * @param timeType 日数据、周数据、月数据
     */
    public void setAccountType(int timeType) {

        // Modes 0, 1 and 2 differ only in the pay and income labels and amounts. The budget label,
        // the budget amount and the details label are the same in all three. Any other value falls
        // to default and leaves the texts as they were.
        switch (timeType) {
            case 0:
                tvPay.setText("今日支出");
                tvIncome.setText("今日收入");
                tvPayMoney.setText("0.00");
                tvIncomeMoney.setText("0.00");
                tvBudget.setText("月预算剩余");
                tvBudgetMoney.setText("3563.00");
                tvDetails.setText("账单详情");
                break;
            case 1:
                tvPay.setText("本周支出");
                tvIncome.setText("本周收入");
                tvPayMoney.setText("22582.00");
                tvIncomeMoney.setText("16520.00");
                tvBudget.setText("月预算剩余");
                tvBudgetMoney.setText("3563.00");
                tvDetails.setText("账单详情");
                break;
            case 2:
                tvPay.setText("本月支出");
                tvIncome.setText("本月收入");
                tvPayMoney.setText("12456.00");
                tvIncomeMoney.setText("142000.00");
                tvBudget.setText("月预算剩余");
                tvBudgetMoney.setText("3563.00");
                tvDetails.setText("账单详情");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_setting) {
            // 设置点击暂未处理
        }
    }
}
