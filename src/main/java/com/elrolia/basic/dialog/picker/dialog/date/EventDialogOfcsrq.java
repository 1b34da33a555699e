/*
 * Builds a date picker entirely in code. initView creates the solar and lunar wheel rows plus the
 * weekday text, and getHeadView creates the tab and switch head that setHeadView wires to the same
 * fields. setHeadView uses initLunar and both wheel rows, so initView must have run before the
 * head is built. The solar wheels take their ranges and starting date from TimeRepository, and the
 * end of a scroll on each wheel refreshes the wheels after it and the weekday. The lunar wheels
 * are handed to InitLunar. Switching tabs carries the current date across from one set to the
 * other. right() turns the selection into a Date and reports it to the config's listener.
 */
package com.elrolia.basic.dialog.picker.dialog.date;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.dialog.picker.adapters.NumericWheelAdapter;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.data.source.TimeRepository;
import com.elrolia.basic.dialog.picker.dialog.BaseEventDialog;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.dialog.picker.utils.InitLunar;
import com.elrolia.basic.dialog.picker.utils.LunarCalendar;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.Lunar;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker with a solar set of wheels (year, month, day) and a lunar set (lunar year-month and
 * day, kept by InitLunar). The head switches between 公历 and 农历, and can let the year be left
 * out. Confirm reports the date to the config's OnLunarDateSetListener.
 */
public class EventDialogOfcsrq extends BaseEventDialog {

    /**
     * Shared with TimeRepository, InitLunar and every wheel adapter. setLunar and the 公历 tab write
     * back into it (isLunar and mCurrentCalendar).
     */
    protected PickerConfig mPickerConfig;
    protected TextView mTvGongli;
    protected TextView mTvNongli;
    /** True when the lunar wheels are shown, so getDate reads them. */
    protected boolean isSelectLunar;
    /** True when the year is left out (the switch in the head). */
    protected boolean isHideYear;

    /**
     * Created from the config in initView. It supplies each wheel's minimum and maximum and the
     * starting date, and every wheel index is an offset from its minimum.
     */
    private TimeRepository mRepository;
    private WheelView year;
    private WheelView month;
    private WheelView day;
    private TextView week;
    private View linearWheel;
    private View linearWheel2;
    private InitLunar initLunar;

    /**
     * Only stores the config; the views are created later through inflateContentView and
     * getHeadView.
     */
    public static EventDialogOfcsrq newIntance(PickerConfig pickerConfig) {
        EventDialogOfcsrq dialog = new EventDialogOfcsrq();
        dialog.initialize(pickerConfig);
        return dialog;
    }

    protected void initialize(PickerConfig pickerConfig) {
        mPickerConfig = pickerConfig;
        // The config's isLunar decides which wheel set opens; setLunar can change it before the
        // views are built.
        isSelectLunar = pickerConfig.isLunar;
    }

    @Override
    public String getTitle() {
        // A null title becomes empty text, and createHeadView then hides the title view.
        return mPickerConfig.title != null ? mPickerConfig.title : "";
    }

    @Override
    public View inflateContentView() {
        return initView();
    }

    @Override
    public View getHeadView() {
        // Without a head there are no tabs and setHeadView never runs, so initView itself switches
        // to the lunar wheels when needed.
        if (!mPickerConfig.isShowHeadView) {
            return null;
        }
        View head = createHeadView(getActivity());
        setHeadView(head);
        return head;
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates; at a density of 2.0, dp(12) is 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView text(Context context, int id, String text) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(0xFF333333);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), dp(8), dp(12), dp(8));
        return tv;
    }

    private LinearLayout switchRow(Context context, int rowId, String label, SwitchButton button) {
        LinearLayout row = new LinearLayout(context);
        row.setId(rowId);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // The label gets no id, since only the row and the switch are looked up later.
        row.addView(text(context, View.NO_ID, label));
        row.addView(button);
        return row;
    }

    /**
     * The head: 公历/农历 tabs, title, time label and the year / double birthday / hour switches.
     */
    private View createHeadView(Context context) {
        LinearLayout head = new LinearLayout(context);
        head.setOrientation(LinearLayout.VERTICAL);
        head.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout tabs = new LinearLayout(context);
        // setHeadView looks up the ids set here, so an id must be changed in both places together.
        tabs.setId(R.id.ll_lunar_container);
        tabs.setGravity(Gravity.CENTER);
        tabs.addView(text(context, R.id.lunar_gongli, "公历"));
        tabs.addView(text(context, R.id.lunar_nongli, "农历"));
        head.addView(tabs);

        TextView title = text(context, R.id.tv_title, getTitle());
        title.setVisibility(getTitle().isEmpty() ? View.GONE : View.VISIBLE);
        head.addView(title);

        TextView time = text(context, R.id.tv_time, "时间");
        // Created hidden, and nothing in this class shows it.
        time.setVisibility(View.GONE);
        head.addView(time);

        LinearLayout options = new LinearLayout(context);
        options.setId(R.id.year_and_birthday);
        options.setGravity(Gravity.CENTER);
        SwitchButton showYear = new SwitchButton(context);
        showYear.setId(R.id.sb_isShowYear);
        options.addView(switchRow(context, R.id.rlayout_isShowYear, "忽略年份", showYear));
        // This switch gets no id of its own, and setHeadView hides its row.
        options.addView(switchRow(context, R.id.rlayout_isDoubleBirthday, "双生日", new SwitchButton(context)));
        SwitchButton showHour = new SwitchButton(context);
        showHour.setId(R.id.sb_isShowHour);
        LinearLayout hourRow = switchRow(context, R.id.rlayout_isShowHour, "不显示时间", showHour);
        hourRow.setVisibility(View.GONE);
        options.addView(hourRow);
        head.addView(options, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return head;
    }

    /**
     * Wires the head made by getHeadView.
     */
    protected void setHeadView(View dialogView) {
        mTvGongli = (TextView) dialogView.findViewById(R.id.lunar_gongli);
        mTvNongli = (TextView) dialogView.findViewById(R.id.lunar_nongli);
        View options = dialogView.findViewById(R.id.year_and_birthday);
        // isShowYearOrBorthday decides whether the year and birthday option row is shown.
        options.setVisibility(mPickerConfig.isShowYearOrBorthday ? View.VISIBLE : View.GONE);
        dialogView.findViewById(R.id.rlayout_isDoubleBirthday).setVisibility(View.GONE);

        SwitchButton showYear = (SwitchButton) dialogView.findViewById(R.id.sb_isShowYear);
        // Toggling hides only the year wheel. getCurrentYear still reads its position, and right()
        // passes the flag as the last onDateSet argument.
        showYear.setChecked(isHideYear);
        showYear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isHideYear = isChecked;
                year.setVisibility(isHideYear ? View.GONE : View.VISIBLE);
            }
        });

        mTvGongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already shown does nothing.
                if (isSelectLunar) {
                    // The lunar selection is converted to a solar Calendar and stored as the
                    // config's current date. The wheels are then rebuilt year first, month next
                    // and day last, because each wheel's range depends on the ones before it.
                    Calendar date = initLunar.getLunarTimeToCalendar();
                    mPickerConfig.mCurrentCalendar = new WheelCalendar(date.getTimeInMillis());
                    showSolar();
                    initYear();
                    initMonth();
                    initDay();
                    showWeek();
                }
            }
        });
        mTvNongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSelectLunar) {
                    // getDate reads the solar wheels here because isSelectLunar is still false;
                    // showLunar sets it only after InitLunar has the date.
                    Calendar date = getDate();
                    initLunar.setNongli(date);
                    showLunar();
                }
            }
        });
        // Opening in lunar mode seeds InitLunar from the config's current date. Solar mode keeps
        // the wheels that initView already filled.
        if (isSelectLunar) {
            initLunar.setNongli(mPickerConfig.mCurrentCalendar.getCalendar());
            showLunar();
        } else {
            showSolar();
        }
    }

    /**
     * Only changes the flag, the tab colours and which wheel row is visible; the caller must
     * refill the wheels if the date changed.
     */
    private void showSolar() {
        isSelectLunar = false;
        mTvGongli.setSelected(true);
        mTvNongli.setSelected(false);
        mTvGongli.setTextColor(0xFFFF8000);
        mTvNongli.setTextColor(0xFF333333);
        linearWheel.setVisibility(View.VISIBLE);
        linearWheel2.setVisibility(View.GONE);
    }

    private void showLunar() {
        isSelectLunar = true;
        mTvGongli.setSelected(false);
        mTvNongli.setSelected(true);
        mTvGongli.setTextColor(0xFF333333);
        mTvNongli.setTextColor(0xFFFF8000);
        linearWheel.setVisibility(View.GONE);
        linearWheel2.setVisibility(View.VISIBLE);
    }

    private WheelView wheel(Context context, int id, LinearLayout parent) {
        WheelView wheelView = new WheelView(context);
        wheelView.setId(id);
        // A width of 0 with weight 1 splits the row equally among the visible wheels; a GONE wheel
        // gives its share to the others.
        parent.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheelView;
    }

    /**
     * The wheels: the solar set, with the week under it, and the lunar set.
     */
    protected View initView() {
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout solar = new LinearLayout(context);
        solar.setId(R.id.linear_wheel);
        year = wheel(context, R.id.year, solar);
        month = wheel(context, R.id.month, solar);
        day = wheel(context, R.id.day, solar);
        linearWheel = solar;
        root.addView(solar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout lunar = new LinearLayout(context);
        lunar.setId(R.id.linear_wheel2);
        wheel(context, R.id.yearAnd_month1, lunar);
        wheel(context, R.id.day1, lunar);
        // The hour1 and minute1 wheels are created hidden, and this class never shows them.
        wheel(context, R.id.hour1, lunar).setVisibility(View.GONE);
        wheel(context, R.id.minute1, lunar).setVisibility(View.GONE);
        View nullView = new View(context);
        nullView.setId(R.id.null_view);
        nullView.setVisibility(View.GONE);
        lunar.addView(nullView);
        lunar.setVisibility(View.GONE);
        linearWheel2 = lunar;
        root.addView(lunar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        week = new TextView(context);
        week.setId(R.id.week);
        week.setGravity(Gravity.CENTER);
        week.setTextColor(0xFF999999);
        root.addView(week, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Hiding the day or month only hides the wheel. getCurrentDay and getCurrentMonth then
        // return the range minimum, so the picked date falls on the first allowed day or month.
        if (mPickerConfig.isHideDay) {
            day.setVisibility(View.GONE);
        }
        if (mPickerConfig.isHideMonth) {
            month.setVisibility(View.GONE);
        }

        mRepository = new TimeRepository(mPickerConfig);
        initLunar = new InitLunar(root, mRepository, mPickerConfig);
        // With no head the tab code never runs, so the lunar start is set up here instead.
        if (isSelectLunar && !mPickerConfig.isShowHeadView) {
            initLunar.setNongli(mPickerConfig.mCurrentCalendar.getCalendar());
            linearWheel.setVisibility(View.GONE);
            linearWheel2.setVisibility(View.VISIBLE);
        }

        // The listeners are attached before the first fill. The first setCurrentItem calls are not
        // animated, so they reach changing listeners only, not these scroll listeners.
        year.addScrollingListener(yearListener);
        month.addScrollingListener(monthListener);
        day.addScrollingListener(dayListener);
        initYear();
        initMonth();
        initDay();
        showWeek();
        return root;
    }

    void initYear() {
        int minYear = mRepository.getMinYear();
        int maxYear = mRepository.getMaxYear();
        NumericWheelAdapter adapter = new NumericWheelAdapter(getActivity(), minYear, maxYear, "", mPickerConfig.mYear);
        adapter.setConfig(mPickerConfig);
        year.setViewAdapter(adapter);
        // Index = year − minYear; for example, a minimum of 1900 and a start year of 2000 give
        // index 100.
        year.setCurrentItem(mRepository.getDefaultCalendar().year - minYear);
    }

    void initMonth() {
        // The adapter is filled before the index is set so that the index is checked against the
        // new count. Cyclic is set afterwards, so on the first fill an out-of-range start index is
        // ignored rather than wrapped.
        updateMonths();
        int monthMin = mRepository.getMinMonth(getCurrentYear());
        month.setCurrentItem(mRepository.getDefaultCalendar().month - monthMin);
        month.setCyclic(mPickerConfig.cyclic);
    }

    void initDay() {
        updateDays();
        int dayMin = mRepository.getMinDay(getCurrentYear(), getCurrentMonth());
        day.setCurrentItem(mRepository.getDefaultCalendar().day - dayMin);
        day.setCyclic(mPickerConfig.cyclic);
    }

    void updateMonths() {
        int currentYear = getCurrentYear();
        int monthMin = mRepository.getMinMonth(currentYear);
        int monthMax = mRepository.getMaxMonth(currentYear);
        // This keeps the wheel index, not the month number, so if the minimum month changes, the
        // shown month shifts with it. In the minimum year the wheel jumps to the first month. With
        // months 1–6 allowed, index 9 becomes 5, which is June.
        int selected = month.getCurrentItem();
        NumericWheelAdapter adapter = new NumericWheelAdapter(getActivity(), monthMin, monthMax, "", mPickerConfig.mMonth);
        adapter.setConfig(mPickerConfig);
        month.setViewAdapter(adapter);
        if (mRepository.isMinYear(currentYear)) {
            month.setCurrentItem(0, false);
        } else if (selected >= adapter.getItemsCount()) {
            month.setCurrentItem(adapter.getItemsCount() - 1);
        }
    }

    public void updateDays() {
        int currentYear = getCurrentYear();
        int currentMonth = getCurrentMonth();
        int dayMin = mRepository.getMinDay(currentYear, currentMonth);
        int dayMax = mRepository.getMaxDay(currentYear, currentMonth);
        NumericWheelAdapter adapter = new NumericWheelAdapter(getActivity(), dayMin, dayMax, "", mPickerConfig.mDay);
        adapter.setConfig(mPickerConfig);
        day.setViewAdapter(adapter);
        // In the minimum month the wheel jumps to the first day; otherwise the index is kept and
        // clamped. For example, with day 1 as the minimum, day 31 (index 30) moved to a 28-day
        // February becomes index 27, which is day 28.
        if (mRepository.isMinMonth(currentYear, currentMonth)) {
            day.setCurrentItem(0, false);
        }
        if (day.getCurrentItem() >= adapter.getItemsCount()) {
            day.setCurrentItem(adapter.getItemsCount() - 1);
        }
    }

    /**
     * The day of the week of the solar selection, when the config asks for it.
     */
    public void showWeek() {
        // week is only set in initView, so this check covers calls made before the views exist.
        if (week == null) {
            return;
        }
        if (mPickerConfig.isShowWeek && !mPickerConfig.isHideDay) {
            Calendar calendar = getDate();
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so Lunar.WEEK is indexed
            // from 1.
            week.setText(Lunar.WEEK[calendar.get(Calendar.DAY_OF_WEEK)]);
            week.setVisibility(View.VISIBLE);
        } else {
            week.setText("");
            week.setVisibility(View.GONE);
        }
    }

    private final OnWheelScrollListener yearListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // A new year can change the month limits, which can in turn change the day limits, so
            // months are refreshed before days.
            updateMonths();
            updateDays();
            showWeek();
        }
    };

    private final OnWheelScrollListener monthListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            updateDays();
            showWeek();
        }
    };

    private final OnWheelScrollListener dayListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            showWeek();
        }
    };

    public int getCurrentYear() {
        // The index still counts when the year wheel is hidden by the year switch.
        return year.getCurrentItem() + mRepository.getMinYear();
    }

    public int getCurrentMonth() {
        if (mPickerConfig.isHideMonth) {
            return mRepository.getMinMonth(getCurrentYear());
        }
        // The month minimum depends on the year, so the year wheel must already hold its final
        // position when this is read.
        return month.getCurrentItem() + mRepository.getMinMonth(getCurrentYear());
    }

    public int getCurrentDay() {
        if (mPickerConfig.isHideDay) {
            return mRepository.getMinDay(getCurrentYear(), getCurrentMonth());
        }
        return day.getCurrentItem() + mRepository.getMinDay(getCurrentYear(), getCurrentMonth());
    }

    public int getCurrentHour() {
        // The time here is 0, so getDate gives 00:00 unless a subclass overrides these two
        // methods.
        return 0;
    }

    public int getCurrentMinute() {
        return 0;
    }

    /**
     * The selected date: from the lunar wheels when they are shown, else from the solar ones.
     */
    Calendar getDate() {
        if (isSelectLunar) {
            return getLunarDate();
        }
        Calendar calendar = Calendar.getInstance();
        // clear() removes the current time fields, so seconds and milliseconds are 0. MONTH is
        // 0-based, hence the −1: March is 3 on the wheel and 2 here.
        calendar.clear();
        calendar.set(Calendar.YEAR, getCurrentYear());
        calendar.set(Calendar.MONTH, getCurrentMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, getCurrentDay());
        calendar.set(Calendar.HOUR_OF_DAY, getCurrentHour());
        calendar.set(Calendar.MINUTE, getCurrentMinute());
        return calendar;
    }

    /**
     * The solar date of the lunar wheels' selection.
     */
    public Calendar getLunarDate() {
        return initLunar.getLunarTimeToCalendar();
    }

    /**
     * Shows the lunar (true) or the solar wheels when the dialog opens.
     */
    public void setLunar(boolean isLunar) {
        // This only takes effect when the views are built. It does not refresh the wheels, so
        // afterwards only the tab clicks switch between the sets.
        mPickerConfig.isLunar = isLunar;
        isSelectLunar = isLunar;
    }

    @Override
    public void right() {
        // The dialog is dismissed first and the wheels are read afterwards from the fields.
        // Without a listener nothing is reported.
        dismiss();
        OnLunarDateSetListener listener = mPickerConfig.onLunarDateSetListener;
        if (listener == null) {
            return;
        }
        Calendar calendar = getDate();
        Date date = calendar.getTime();
        // The lunar values always come from the solar Calendar, so in lunar mode the date goes
        // lunar to solar (InitLunar) and back to lunar here. lunar[3] equal to 1 sets isLeap,
        // which only counts in lunar mode.
        int[] lunar = LunarCalendar.solarToLunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        boolean isLeap = isSelectLunar && lunar[3] == 1;
        // onDateSet receives the lunar flag, isLeap and isHideYear in that order.
        // onDateSetBirthday follows, so a listener that overrides both is called twice for each
        // confirm.
        listener.onDateSet(this, date, isSelectLunar, isLeap, isHideYear);
        if (isSelectLunar) {
            listener.onDateSetBirthday(this, date, true, isLeap, false,
                    String.valueOf(lunar[0]), String.valueOf(lunar[1]), String.valueOf(lunar[2]));
        } else {
            // The month is 1-based again here, for example 3 for March.
            listener.onDateSetBirthday(this, date, false, false, false, String.valueOf(calendar.get(Calendar.YEAR)),
                    String.valueOf(calendar.get(Calendar.MONTH) + 1), String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        }
    }

    /**
     * Fills a PickerConfig and makes the dialog: build() the date picker, build1() the one with
     * hour and minute, build2() the one where the time can be left out.
     */
    public static class Builder {
        /**
         * Every setter writes straight into a single PickerConfig, and every build method hands
         * over that same object, so dialogs built twice from one Builder share it.
         */
        PickerConfig mPickerConfig;

        public Builder() {
            mPickerConfig = new PickerConfig();
        }

        public Builder setMinMillseconds(long minMillseconds) {
            mPickerConfig.mMinCalendar = new WheelCalendar(minMillseconds);
            return this;
        }

        public Builder setMaxMillseconds(long maxMillseconds) {
            mPickerConfig.mMaxCalendar = new WheelCalendar(maxMillseconds);
            return this;
        }

        public Builder setCurrentMillseconds(long currentMillseconds) {
            mPickerConfig.mCurrentCalendar = new WheelCalendar(currentMillseconds);
            return this;
        }

        public Builder setShowYearOrBorthday(boolean showYearOrBorthday) {
            mPickerConfig.isShowYearOrBorthday = showYearOrBorthday;
            return this;
        }

        public Builder setOnLunarDateSetListener(OnLunarDateSetListener listener) {
            mPickerConfig.onLunarDateSetListener = listener;
            return this;
        }

        public Builder title(String title) {
            mPickerConfig.title = title;
            return this;
        }

        public Builder setHeadView(boolean showHeadView) {
            mPickerConfig.isShowHeadView = showHeadView;
            return this;
        }

        public Builder setShowWeek(boolean showWeek) {
            mPickerConfig.isShowWeek = showWeek;
            return this;
        }

        public Builder setHideDay(boolean hideDay) {
            mPickerConfig.isHideDay = hideDay;
            return this;
        }

        public Builder setHideMonth(boolean hideMonth) {
            mPickerConfig.isHideMonth = hideMonth;
            return this;
        }

        public EventDialogOfcsrq build() {
            return newIntance(mPickerConfig);
        }

        public EventDialogOfcsrq build1() {
            return EventDialogStartTimeOfEvent.newIntance(mPickerConfig);
        }

        public EventDialogOfcsrq build2() {
            return DateDialogTimeHour.newIntance(mPickerConfig);
        }
    }
}
