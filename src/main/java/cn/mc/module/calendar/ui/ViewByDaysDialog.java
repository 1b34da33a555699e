/*
 * Adds or subtracts a typed number of days from a start date and reports the resulting instant.
 * showCalculator opens the dialog with today as the start, derives the direction and day count
 * from a target time, and loads them into the tab bar and the text field. A text watcher keeps the
 * confirm button disabled while the field is empty. On confirm, checkPush computes the result from
 * mCurrentSelectDateTime within a fixed range, and only if it passes does the listener get the
 * direction and millis. Tapping the start label opens a date picker that replaces the start date
 * and its labels.
 */
package cn.mc.module.calendar.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.mc.module.calendar.R;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.haibin.calendarview.LunarUtil;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.calendardialog.dialog.AnimationDialog;
import com.elrolia.basic.calendardialog.dialog.DateSelectorDialog;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.KeyboardUtils;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.calendar.CalendarUtils;

import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class ViewByDaysDialog extends AnimationDialog implements View.OnClickListener, CalendarPushPopup.OnEventPushListener {
    /**
     * Created with the dialog, so it runs on that thread's looper; show() posts to it from a
     * worker thread, and the callback opens the keyboard there.
     */
    private Handler handler = new Handler(new ViewDaysCallback());
    private SegmentTabLayout tvPush;
    private TextView mTvStartDate, mTvStartDate1, mTvSure;
    private EditText mEtDays;
    /**
     * Start date of the calculation and the result last computed by checkPush; onClick reads the
     * result's millis on confirm.
     */
    private DateTime mCurrentSelectDateTime, mAfterCalculatorDateTime;
    private DateSelectorDialog dialog;
    private int mCalculateTimeType = 0;//0往后推，1往前推
    private View  mEdtLine;
    private CalendarPushPopup eventPushPopup;
    private final int mThemeColor;

    public ViewByDaysDialog(@NonNull Context context, @ColorInt int themeColor) {
        super(context);
        mThemeColor = themeColor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_by_days_dialog);
        initView();
        initListener();
    }

    private OnDialogListener mDialogListener;

    public interface OnDialogListener {
        void onClickSure(int calculatorTimeType, long calculatorTimeMillis);
    }

    public void showCalculator(int calculatorTimeType, long calculatorTimeMillis) {
        show();
        this.mCalculateTimeType = calculatorTimeType;
        mCurrentSelectDateTime = DateTime.now();
        // Both ends are cut to midnight so the time of day cannot shorten the count. A target
        // three days ago gives -3, which selects the backward type 1, tab 0, and puts 3 in the
        // field.
        int days = Days.daysBetween(mCurrentSelectDateTime.withTimeAtStartOfDay(),
                new DateTime(calculatorTimeMillis).withTimeAtStartOfDay()).getDays();
        if (days < 0) {
            mCalculateTimeType = 1;
        } else {
            mCalculateTimeType = 0;
        }
        // Tab index and type are inverted: type 0 shows tab 1 and type 1 shows tab 0, matching the
        // tab listener.
        tvPush.setCurrentTab(mCalculateTimeType==0?1:0);
        mTvStartDate.setText("今天");
        mTvStartDate1.setVisibility(View.GONE);
        // A zero difference leaves the field empty, which keeps confirm disabled through the text
        // watcher.
        mEtDays.setText(Math.abs(days) == 0?"":Math.abs(days)+"");
        mEtDays.setSelection(mEtDays.length());
    }

    public void setOnDialogListener(OnDialogListener listener) {
        mDialogListener = listener;
    }

    private void initView() {
        tvPush = findViewById(R.id.tv_push);
        mEtDays = findViewById(R.id.et_days);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        mTvSure = findViewById(R.id.tv_sure);
        mEdtLine = findViewById(R.id.edt_line);
        mTvStartDate = findViewById(R.id.calculate_time_start);
        mTvStartDate1 = findViewById(R.id.calculate_time_start_1);

        tvPush.setTabData(new String[]{"往前推","往后推"});
        tvPush.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 1 maps to type 0 and tab 0 to type 1; reselecting a tab changes nothing.
                mCalculateTimeType = (position==1?0:1);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tvPush.setCurrentTab(1);

        mTvSure.setOnClickListener(this);
        mTvStartDate.setOnClickListener(this);
        mEtDays.setText("");
        mEtDays.setSelection(mEtDays.length());
        // Confirm starts dimmed and disabled because the field was just cleared.
        setAlpha(0.4f, false, false);


        eventPushPopup = new CalendarPushPopup(getContext(),mThemeColor);
        eventPushPopup.setOnClickEventPushListener(this);

        setCanceledOnTouchOutside(false);//控制Dialog外部不可点击
    }

    /**
     * 返回农历日期字符串
     */
    private String getLunarString(DateTime dateTime) {
        // The returned array is read as year, month, day and a leap flag. Month and day index the
        // name tables, the year picks the zodiac sign, and a non-zero flag adds the leap marker
        // before the month.
        int[] lunarArray = LunarUtil.solarToLunar(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());

        String month = com.elrolia.basic.utils.lunar.LunarUtil.MONTH[lunarArray[1]];
        String day = com.elrolia.basic.utils.lunar.LunarUtil.DAY[lunarArray[2]];
        String shengxiao = CalendarUtils.getShengxiao(lunarArray[0]);
        if (lunarArray[3] == 0) {
            return String.format(Locale.CHINESE, "%d年 (%s年) %s月%s", lunarArray[0], shengxiao, month, day);
        } else {
            return String.format(Locale.CHINESE, "%d年 (%s年) 闰%s月%s", lunarArray[0], shengxiao, month, day);
        }
    }

    private void initListener() {
        mEtDays.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Any non-empty text enables confirm; the number is parsed and range-checked only
                // when confirm is tapped.
                if (mEtDays.getText().toString().length() > 0) {
                    setAlpha(1f, true, true);
                } else {
                    setAlpha(0.4f, false, false);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are applied again on every show, after super.show().
        initWindow();
        // The keyboard message is sent 100 ms after the dialog shows; ViewDaysCallback handles it.
        new Thread(() -> handler.sendEmptyMessageDelayed(1, 100)).start();
    }

    public void initWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//宽高可设置具体大小
        // Width is 80% of the phone width; the height follows the content.
        lp.width = (int) (AppUtils.getPhoneWidth(getContext()) * 0.8f);
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4F;
        // The window pans instead of resizing when the keyboard opens, and starts with the
        // keyboard hidden so the delayed message decides when it appears.
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            // The dialog closes only when checkPush passes and a listener is set; with no listener
            // it stays open.
            if (checkPush()) {
                if (mDialogListener != null) {
                    mDialogListener.onClickSure(mCalculateTimeType, mAfterCalculatorDateTime.getMillis());
                    dismiss();
                }
            }
        } else if (id == R.id.calculate_time_start) {
            showSelectDateDialog(mCurrentSelectDateTime);
        } else if (id == R.id.tv_push) {
            // Toggles the direction popup. Hiding it also clears the shared popup list; showing it
            // preselects the current type, anchors it under the field line and registers it.
            if (eventPushPopup==null)return;
            if(eventPushPopup.isShowing()){
                eventPushPopup.dismiss();
                PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
            }else{
                eventPushPopup.setCurrentItem(mCalculateTimeType);
                eventPushPopup.showAsDropDown(mEdtLine);
                PopupWindowManagerUtils.getInstance().addPopupWindow(eventPushPopup);
            }
        }

    }

    private boolean checkPush() {
        String days = mEtDays.getText().toString().trim();
        if (!TextUtils.isEmpty(days)) {
            try {
                // A value too large for int fails here and shows the same limit message.
                int i = Integer.parseInt(days);
                // Parse failures and out-of-range results both end in the catch block, which shows
                // the message for the current direction and returns false.
                if (mCalculateTimeType == 0) {
                    mAfterCalculatorDateTime = mCurrentSelectDateTime.plusDays(i);
                    // The upper bound is the last second of 2049; adding days that cross into 2050
                    // is refused.
                    if (mAfterCalculatorDateTime.isAfter(new DateTime(2049, 12, 31, 23, 59, 59))) {
                        throw new Exception("不能再往后查看了");
                    }
                } else {
                    mAfterCalculatorDateTime = mCurrentSelectDateTime.minusDays(i);
                    // Subtracting days that land before this fixed lower bound is refused in the
                    // same way.
                    if (mAfterCalculatorDateTime.isBefore(new DateTime(1900, 1, 31, 0, 0))) {
                        throw new Exception("不能再往前查看了");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (mCalculateTimeType == 0) {
                    ToastUtils.showShort("不能再往后查看了");
                } else {
                    ToastUtils.showShort("不能再往前查看了");
                }
                return false;
            }
        }
        // An empty field returns true without computing a result; the text watcher keeps confirm
        // disabled in that state.
        return true;
    }


    private void setAlpha(float alpha, boolean isEnable, boolean clickAble) {
        // Alpha, enabled and clickable change together, so the dimmed look matches whether taps
        // are accepted.
        findViewById(R.id.tv_sure).setAlpha(alpha);
        findViewById(R.id.tv_sure).setEnabled(isEnable);
        findViewById(R.id.tv_sure).setClickable(clickAble);
    }

    private void showSelectDateDialog(DateTime dateTime) {
        // Taps are ignored while a picker is already showing, so at most one picker is open at a
        // time.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = (DateSelectorDialog) DialogDateBindInterface.getInstance(getContext(), DialogDateBindInterface.DIALOG_DATE_CHOSE, dateTime.getMillis(), new OnLunarDateSetListener() {
            @Override
            public void onDateSet(EventDialogOfcsrq dialog, Date date, boolean isLunar, boolean isLeapMonth, boolean isCustom) {
                // A null date leaves the start date and both labels unchanged.
                if (date == null) {
                    return;
                }
                // The picked instant keeps its time of day, and plusDays and minusDays in
                // checkPush carry it into the result.
                mCurrentSelectDateTime = new DateTime().withMillis(date.getTime());
                // Compared at day precision: today shows the plain label and hides the second
                // line; any other day shows the Gregorian date on the second line and the lunar
                // date in the main label.
                if (mCurrentSelectDateTime.withTimeAtStartOfDay().isEqual(DateTime.now().withTimeAtStartOfDay())) {
                    mTvStartDate.setText("今天");
                    mTvStartDate1.setVisibility(View.GONE);
                } else {
                    mTvStartDate1.setVisibility(View.VISIBLE);
                    mTvStartDate1.setText(mCurrentSelectDateTime.toString("yyyy年M月d日  EEEE"));
                    mTvStartDate.setText(getLunarString(mCurrentSelectDateTime));
                }


            }
        });
        dialog.show();
    }


    @Override
    public void dismiss() {
        // The keyboard is hidden from the focused text view before dismissing, so it does not stay
        // up after the dialog is gone.
        View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
        }
        super.dismiss();
    }


    class ViewDaysCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Only message 1, posted from show(), does anything; every message is reported as
            // handled.
            switch (msg.what) {
                case 1:
                    KeyboardUtils.showKeyboard(mEtDays);
                    break;
            }
            return true;
        }
    }

    @Override
    public void onClickEventPush(int which) {

    }
}
