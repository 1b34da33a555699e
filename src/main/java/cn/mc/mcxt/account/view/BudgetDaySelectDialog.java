/*
 * A centred dialog with a cyclic wheel that lists "1日" to "(countDay-1)日" followed by a
 * last-day-of-month entry. Confirming reports the chosen day to an OnBudgetDayListener, with the
 * last-day entry sent as 100. The constructor builds the list and the wheel at once, so setData
 * can preselect an entry any time after construction. show widens the window to 80% of the screen
 * width.
 */
package cn.mc.mcxt.account.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.mc.mcxt.account.R;

import com.elrolia.basic.calendardialog.dialog.AnimationDialog;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.views.NumberEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择每月预算天数
 */
public class BudgetDaySelectDialog extends AnimationDialog implements View.OnClickListener {
    private OnBudgetDayListener onBudgetDayListener;
    private WheelView times;
    private List<String> repeatwayDays;
    private String strTimes;
    private TextView tvTitle;
    private View btnSure, btnCancel;
    private NumberEditText etDay;
    private Activity activity;
    private  int countDay;
    public void setOnBudgetDayListener(OnBudgetDayListener onBudgetDayListener) {
        this.onBudgetDayListener = onBudgetDayListener;
    }

    public BudgetDaySelectDialog(@NonNull Context context, int countDay) {
        super(context);
        // The cast throws unless the dialog is built with an Activity.
        activity = (Activity) context;
        this.countDay = countDay;
        initView(R.layout.dialog_budget_day_select);
    }

    private void initView(int layout) {
        View view = LayoutInflater.from(activity).inflate(layout, null);
        setContentView(view);
        tvTitle = view.findViewById(R.id.tv_title);
        btnSure = view.findViewById(R.id.ll_sure);
        btnCancel = view.findViewById(cn.mc.module.event.R.id.ll_cancel);
        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);

        times = view.findViewById(R.id.times);
        times.setCyclic(true);
        initData();
        // The adapter reads repeatwayDays directly, which is why initData must run before it is
        // attached.
        AbstractWheelTextAdapter adapter = new AbstractWheelTextAdapter(getContext()) {

            @Override
            protected CharSequence getItemText(int index) {
                return repeatwayDays.get(index);
            }

            @Override
            public int getItemsCount() {
                return repeatwayDays.size();
            }
        };

        times.setViewAdapter(adapter);
        times.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                // 开始滚动回调
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // 滚动结束回调
            }
        });
    }

    private void initData() {
        repeatwayDays = new ArrayList<>();
        // With countDay 29 the list holds "1日" through "28日" plus the last-day entry, 29 items in
        // all. A countDay of 1 or less leaves only the last-day entry.
        for (int i = 1; i < countDay; i++) {
            repeatwayDays.add(i+"日");
        }
        repeatwayDays.add("每月的最后一天");
    }

    /**
     * A day that is not in the list, such as 100 or any value of countDay or more, selects the
     * last-day entry. For example, with countDay 29 and day 30, indexOf gives -1 and index 28 is
     * selected.
     */
    public void setData(int day) {
        pre = repeatwayDays.indexOf(day+"日");

        if (pre == -1) {
            times.setCurrentItem(repeatwayDays.size()-1);
        }else {
            times.setCurrentItem(pre);
        }
    }

    private int pre;



    @Override
    public void show() {
        super.show();
        initWindow();
    }

    /**
     * Runs after super.show so that these attributes apply to the window being shown.
     */
    public void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = (int)(AppUtils.getPhoneWidth(getContext())*0.8f);
        params.gravity = Gravity.CENTER;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;//默认软键盘不弹出
        window.setAttributes(params);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == cn.mc.module.event.R.id.ll_cancel) {
            dismiss();
        } else if (id == R.id.ll_sure) {
            // Each day entry ends in "日", so dropping the last character of "28日" leaves "28". The
            // last-day entry yields a meaningless prefix, which is not used.
            String s = repeatwayDays.get(times.getCurrentItem());
            String day  = s.substring(0,s.length()-1);

            if (null != onBudgetDayListener) {
                // “每月的最后一天”以 100 表示
                if (s.length()>3) {
                    onBudgetDayListener.onBudgetDay(100);
                }else {
                    onBudgetDayListener.onBudgetDay(ParseUtil.parseInt(day));
                }
            }
            // The dialog closes whether or not a listener is set.
            dismiss();
        }
    }

    public interface OnBudgetDayListener {
        void onBudgetDay(int day);
    }
}
