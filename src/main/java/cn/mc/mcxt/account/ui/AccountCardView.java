/*
 * Shows an account summary card with total and today's payout and income, reloading the figures
 * off the main thread. inflateView must run before updateView, because it inflates the layout and
 * binds the TextViews that setDate writes to. Taps on the content area or on the menu entries open
 * the account, add-account or settings screens, through JumpUtils or an explicit Intent. Amounts
 * pass through isZero and moneyFormat, which turn numeric strings into short display text and
 * switch to 万 or 亿 units for large sums.
 */
package cn.mc.mcxt.account.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.PayMentBean;
import cn.mc.mcxt.account.repository.AccountDataParser;

import com.elrolia.basic.base.BaseSubscriber;
import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.bean.account.AccountSettingDataBean;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class AccountCardView extends BaseCardView<PayMentBean> implements View.OnClickListener {

    /**
     * All are bound in getUpdateAccountCardView; setDate writes only tvPay, tvTodayPay, tvIncome
     * and tvTodayIncome.
     */
    private TextView tvPay, tvTodayPay, tvBudget, tvIncome, tvBudgetSurplus, tvProMoney, tvTodayIncome;
    private LinearLayout llSet;
    private LinearLayout llContent, llBudget, llBudgetSurplus;

    public AccountCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountCardView(Context context) {
        super(context);
    }

    @Override
    public int getCardTitle() {
        return  R.string.account3_str_account;
    }

    @Override
    public void inflateView(ViewGroup mAddCard) {
        // The card body is inflated and bound first, so the fields are set before any data
        // arrives.
        mAddCard.addView(getUpdateAccountCardView());
        String[] str = mContext.getResources().getStringArray(R.array.card_account_menu_names);
        setSetting(str, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view's id is read as a menu index: 0 opens the add-account screen, 1
                // and 2 both open account settings, and any other id is ignored.
                switch (view.getId()) {
                    case 0:
                        JumpUtils.toAddAccountActivity(mContext);
                        break;
                    case 1:
                        JumpUtils.toAccountSettingActivity(mContext);
                        break;
                    case 2:
                        JumpUtils.toAccountSettingActivity(mContext);
                        break;
                }
            }
        });
    }

    @Override
    public void addEvent() {

    }

    @Override
    public void jumpDetail() {
        JumpUtils.toAccountActivity(mContext);
    }

    @Override
    public Bitmap getCardBitmap() {
        return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.img_car_small_account);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void updateView(PayMentBean payMentBean) {
        // A single seed item, whose value is not used, makes the map run once. The statistics
        // query runs on an io thread, and the result arrives on the main thread, where the
        // TextViews may be touched.
        Flowable.just("")
                .map(new Function<String, PayMentBean>() {
                    @Override
                    public PayMentBean apply(String s) throws Exception {
                        return AccountDataParser.getInstance().getAccountCardStatistice();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PayMentBean>(){
                    @Override
                    public void onNext(PayMentBean bean) {
                        // A null result leaves the previous figures on screen.
                        if(bean == null)
                            return;
                        setDate(bean);
                    }
                });

    }

    private void setDate(PayMentBean bean) {
        if(bean == null)
            return;

        // Each amount goes through isZero, so a zero shows as "0" and other values are scaled by
        // moneyFormat.
        tvPay.setText(isZero(bean.getPayout()));
        tvTodayPay.setText(isZero(bean.getPayoutOfDay()));
        tvIncome.setText(isZero(bean.getIncome()));
        tvTodayIncome.setText(isZero(bean.getIncomeOfDay()));
    }

    private void updateAccountingSetting(String new_luck) {
        AppCarSetting mCarSetting = AppCarSettingDAO.getInstance().queryDataByTabId("15");
        if (mCarSetting != null && !TextUtils.isEmpty(mCarSetting.conf)) {
            if(!TextUtils.isEmpty(new_luck)) {
                try {
                    AccountSettingDataBean bean = GsonUtils.fromJson(mCarSetting.conf, AccountSettingDataBean.class);
                    if(TextUtils.isEmpty(bean.getBudget()))  return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }



    private View getUpdateAccountCardView() {
        // Inflating with no parent means the root's layout params are not applied here;
        // inflateView adds the view to the card container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_account, null);
        tvPay = view.findViewById(R.id.tv_pay);
        tvTodayPay = view.findViewById(R.id.tv_today_pay);
        tvBudget = view.findViewById(R.id.tv_budget);
        tvIncome = view.findViewById(R.id.tv_income);
        tvBudgetSurplus = view.findViewById(R.id.tv_budget_surplus);
        llContent = view.findViewById(R.id.ll_content);
        llBudget = view.findViewById(R.id.ll_budget);
        llBudgetSurplus = view.findViewById(R.id.ll_budget_surplus);
        tvProMoney = view.findViewById(R.id.tv_pro_money);
        tvTodayIncome = view.findViewById(R.id.tv_today_income);
        llSet = view.findViewById(R.id.ll_set);
        llContent.setOnClickListener(this);
        llSet.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The content area opens the same screen as jumpDetail, while the settings row starts
        // AccountSettingActivity directly.
        int id = v.getId();
        if (id == R.id.ll_content) {
            JumpUtils.toAccountActivity(mContext);
        } else if (id == R.id.ll_set) {
            mContext.startActivity(new Intent(mContext, AccountSettingActivity.class));
        }
    }

    /**
     * Suffixes picked by moneyFormat: index 1 for amounts in hundred-millions, index 2 for
     * ten-thousands, index 0 for all smaller amounts.
     */
    public static final String[] units = {"", "亿", "万"};


        /**
         * Only the exact strings "0", "0.0" and "0.00" count as zero. "0.000" goes to moneyFormat,
         * which returns it unchanged because it is not above 1. A null value fails on the first
         * equals call.
         */
        private String isZero(String value) {
        if (!value.equals("0") && !value.equals("0.0") && !value.equals("0.00")) {
            return moneyFormat(value);
        } else {
            return "0";
        }
    }


    //按金额大小转换为带亿、万单位的显示文本
    public static String moneyFormat(String value) {
        // Non-numeric text makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal v = new BigDecimal(value);
        // Above 99,999,999 the amount is shown in 亿: 150000000 divides to 1.5, and setScale gives
        // "1.50亿". Dividing by a power of ten always terminates, so divide without a scale does
        // not throw.
        if (v.compareTo(new BigDecimal(99999999)) > 0) {
            //当金额大于一个亿,单位变为亿
            BigDecimal dollor_yiyuan = v.divide(new BigDecimal(100000000));
            return dollor_yiyuan.setScale(2, RoundingMode.HALF_DOWN) + units[1];
        } else if (v.compareTo(new BigDecimal(999999)) > 0) {
            //当金额大于100万,单位变为万
            BigDecimal dollor_wan = v.divide(new BigDecimal(10000));
            // From 1,000,000 to 99,999,999 the amount is shown in 万: 2500000 / 10000 = 250, giving
            // "250.00万". Below that range, 12345 becomes "12,345" with any fraction rounded away,
            // and 5.5 becomes "5.50".
            return dollor_wan.setScale(2, RoundingMode.HALF_DOWN) + units[2];
        } else if (v.compareTo(new BigDecimal(9999)) > 0) {
            //当金额在10000-10000*100-1之间,不显示小数点后面的零
            return new DecimalFormat("#,###").format(new BigDecimal(value)) + units[0];
        } else if (v.compareTo(new BigDecimal(1)) > 0) {
            //当金额小于10000,显示小数点后两位
            return new DecimalFormat("#,###.00").format(new BigDecimal(value)) + units[0];
        } else {
            // Amounts of 1 or less, negatives included, come back as the input text with no
            // grouping or rounding, so the "#,###.00" pattern is never applied to them.
            return value + units[0];
        }
    }
}
