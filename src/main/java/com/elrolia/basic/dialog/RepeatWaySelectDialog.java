/*
 * Shows a cyclic number wheel for picking a repeat interval and, on confirm, posts the picked
 * number on the default EventBus. The wheel offers the values from 2 up to countDay minus one.
 * After each scroll, the title follows the wheel and reads as cycles when type is 2 and as days
 * otherwise. setData may preselect a value. On confirm, type 2 sends an RxEvent.EndCycleStatus,
 * and any other type sends an RxEvent.RepeatCycle.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.calendardialog.dialog.AnimationDialog;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SendCodeTimer;
import com.elrolia.basic.views.NumberEditText;
import com.elrolia.basic.views.WeekDayLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择重复方式
 */
public class RepeatWaySelectDialog extends AnimationDialog implements View.OnClickListener {
    private Activity activity;

    private final long millisInFuture = 60000;
    private final long countDownInterval = 1000;

    /**
     * pre holds a list index after setData and the picked number after a confirm;
     * repetitiveModeType and frequency keep their starting values of 1 and 3 here.
     */
    private int countDay, repetitiveModeType = 1, frequency = 3, pre;
    private int type;

    private List<String> repeatwayDays;
    private String strTimes;

    private View btnSure, btnCancel;
    private WheelView times;
    private TextView tvCode, btnBindPhone, tvTitle, tvRepeatUnit, tvRepeatWay;
    private EditText edtPhone, edtCode;
    private SendCodeTimer mSendCodeTimer;

    private WeekDayLayout wdLayout;
    private NumberEditText etDay;

    public RepeatWaySelectDialog(@NonNull Context context, int countDay, int type) {
        super(context);
        // The cast throws ClassCastException unless an Activity context is passed.
        activity = (Activity) context;
        this.countDay = countDay;
        this.type = type;
        initView(R.layout.healthy_dialog_repeat_way_select_day);
    }

    private void initView(int layoutResID) {
        setContentView(LayoutInflater.from(activity).inflate(layoutResID, null));

        tvTitle = findViewById(R.id.tv_title);

        btnSure = findViewById(R.id.ll_sure);
        btnCancel = findViewById(R.id.ll_cancel);

        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);

        times = findViewById(R.id.times);
        times.setCyclic(true);

        // initData must run after tvTitle is found, because it sets the title, and before the
        // adapter below, which reads repeatwayDays.
        initData();

        times.setViewAdapter(new AbstractWheelTextAdapter(getContext()) {
            @Override public int getItemsCount() {
                return repeatwayDays.size();
            }

            @Override protected CharSequence getItemText(int index) {
                return repeatwayDays.get(index);
            }
        });
        times.addScrollingListener(new OnWheelScrollListener() {
            @Override public void onScrollingStarted(WheelView wheel) {

            }

            @Override public void onScrollingFinished(WheelView wheel) {
                if (type == 2) {
                    tvTitle.setText("每" + repeatwayDays.get(wheel.getCurrentItem()) + "个周期");
                } else {
                    tvTitle.setText("每" + repeatwayDays.get(wheel.getCurrentItem()) + "天");

                }
            }
        });
    }

    private void initData() {
        repeatwayDays = new ArrayList<>();
        // Values run from 2 to countDay - 1 as strings, so countDay 7 gives 2 to 6, five items. A
        // countDay of 2 or less leaves the list empty while the title still shows 2.
        for (int i = 2; i < countDay; i++) {
            repeatwayDays.add(String.valueOf(i));
        }
        if (type == 2) {
            tvTitle.setText("每2个周期");
        } else {
            tvTitle.setText("每2天");
        }
    }

    public void setData(int day) {
        // A value not in the list leaves the wheel and title unchanged, though pre becomes -1.
        pre = repeatwayDays.indexOf(String.valueOf(day));
        if (pre < 0) {
            return;
        }
        times.setCurrentItem(pre);
        if (type == 2) {
            if (day >= 2) {
                // Index day-2 holds the value day, because the list starts at 2.
                tvTitle.setText("每" + repeatwayDays.get(day - 2) + "个周期");
            }
        } else {
            if (day >= 2) {
                tvTitle.setText("每" + repeatwayDays.get(day - 2) + "天");
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Attributes are applied after super.show, giving 80 percent of the screen width, centred,
        // with the height fitting the content.
        initWindow();
    }

    public void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) (AppUtils.getPhoneWidth(getContext()) * 0.8f);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == R.id.ll_cancel) {
            dismiss();
        } else if (viewId == R.id.ll_sure) {
            // With an empty list there is nothing to pick, so the dialog closes without posting.
            if (repeatwayDays.isEmpty()) {
                dismiss();
                return;
            }
            // Turns the wheel position back into its number; position 3 in the list 2 to 6 gives
            // 5.
            pre = ParseUtil.parseInt(repeatwayDays.get(times.getCurrentItem()));
            if (type == 2) {
                EventBus.getDefault().post(new RxEvent.EndCycleStatus(pre));
            } else {
                // Type 0 sends mode 1, and any other type sends mode 16, together with frequency
                // 3, the picked number, an empty string and false.
                RxEvent.RepeatCycle repeatCycle = new RxEvent.RepeatCycle(type == 0 ? repetitiveModeType : 16, frequency, pre, "", false);
                EventBus.getDefault().post(repeatCycle);
            }
            dismiss();
        }
    }

}
