/*
 * Lets the user build a custom repeat rule for an important event and sends it back over EventBus.
 * startActivity packs the current rule into extras. initData reads them, builds four selection
 * lists, marks what the incoming times name, and binds the lists to seven-column grids. The
 * frequency field is shared state: the four frequency tabs set it in onNoDoubleClick, and
 * showFrequency then switches which grids are visible and which date adapter rvDate shows.
 * postCustom reads per, the frequency and the selected cells into a RepeatCalcUtil.Builder,
 * formats the display text, posts the rule and finishes.
 */
package cn.mc.module.event.ui.important;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.CustomAdapter;
import cn.mc.module.event.adapter.DateMothAdapter;
import cn.mc.module.event.adapter.DateYearAdapter;
import cn.mc.module.event.adapter.MonthYearAdapter;
import cn.mc.module.event.bean.DateSelectBean;
import cn.mc.module.event.bean.MonthSelectBean;
import cn.mc.module.event.utils.RepeatCalcUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.event.WeekSelectBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.event.CustomDateUtil;
import com.elrolia.basic.views.CommonTitlebar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义重复: every per days, weeks (on chosen weekdays), months (on chosen dates) or years (in
 * chosen months, on chosen dates). "完成" posts RxEvent.EventCustom with repetitiveModeType 7 and
 * the rule in RepeatCalcUtil's form (frequency 3 to 6, times as described there).
 */
public class ImportantEventCustomActivity extends BaseActivity {
    /**
     * These codes double as indexes into FREQUENCY_NAMES: 3 gives 日, 4 gives 星期, 5 gives 月 and 6
     * gives 年.
     */
    private static final int FREQUENCY_DAY = 3;
    private static final int FREQUENCY_WEEK = 4;
    private static final int FREQUENCY_MONTH = 5;
    private static final int FREQUENCY_YEAR = 6;
    /**
     * The custom repeat mode of EventRemindRequest.repetitiveModeType.
     */
    private static final int MODE_CUSTOM = 7;
    /**
     * RepeatCalcUtil's frequency names, indexed by frequency.
     */
    private static final String[] FREQUENCY_NAMES = {"不重复", "分钟", "小时", "日", "星期", "月", "年"};

    private CommonTitlebar title;
    private TextView tvDay, tvWeek, tvMonth, tvYear;
    private EditText etPer;
    private TextView tvPerUnit;
    private RecyclerView rvWeek, rvMonth, rvDate;

    /**
     * Always one of FREQUENCY_DAY to FREQUENCY_YEAR. initData clamps the extra into that range,
     * which keeps FREQUENCY_NAMES[frequency] in bounds in showFrequency and postCustom.
     */
    private int frequency;
    /**
     * Carried unchanged from the extra into the builder, the display text and the posted event;
     * nothing on this screen edits it.
     */
    private int lunar;
    /**
     * The month and date lists end with an empty cell, which the adapters draw as grey padding.
     */
    private List<WeekSelectBean> weekList = new ArrayList<>();
    private List<MonthSelectBean> monthList = new ArrayList<>();
    /**
     * Month and year each have their own date list and adapter, so switching between them keeps
     * each one's chosen dates apart.
     */
    private List<DateSelectBean> monthDateList = new ArrayList<>();
    private List<DateSelectBean> yearDateList = new ArrayList<>();
    private CustomAdapter weekAdapter;
    private MonthYearAdapter monthAdapter;
    private DateMothAdapter monthDateAdapter;
    private DateYearAdapter yearDateAdapter;

    /**
     * Callers pass the existing rule so the screen opens on it. A frequency outside 3 to 6 falls
     * back to weeks, and a per below 1 is shown as 1.
     */
    public static void startActivity(Context context, int frequency, String times, int per, int lunar) {
        Intent intent = new Intent(context, ImportantEventCustomActivity.class);
        intent.putExtra("frequency", frequency);
        intent.putExtra("times", times);
        intent.putExtra("per", per);
        intent.putExtra("lunar", lunar);
        JumpUtils.startAt(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_important_event_custom);
        initView();
        initData();
    }

    private void initView() {
        title = (CommonTitlebar) findViewById(R.id.title);
        tvDay = (TextView) findViewById(R.id.tv_frequency_day);
        tvWeek = (TextView) findViewById(R.id.tv_frequency_week);
        tvMonth = (TextView) findViewById(R.id.tv_frequency_month);
        tvYear = (TextView) findViewById(R.id.tv_frequency_year);
        etPer = (EditText) findViewById(R.id.et_per);
        tvPerUnit = (TextView) findViewById(R.id.tv_per_unit);
        rvWeek = (RecyclerView) findViewById(R.id.rv_week);
        rvMonth = (RecyclerView) findViewById(R.id.rv_month);
        rvDate = (RecyclerView) findViewById(R.id.rv_date);

        title.setTilte(getString(R.string.event_custom_title));
        title.setTvRight(getString(R.string.event_title_right_ok));
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View action) {
                int id = action.getId();
                if (id == R.id.ll_left) {
                    finish();
                } else if (id == R.id.ll_right) {
                    postCustom();
                }
            }
        });
        tvDay.setOnClickListener(this);
        tvWeek.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        tvYear.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra opens on weeks, the same as an out-of-range value.
        frequency = intent.getIntExtra("frequency", FREQUENCY_WEEK);
        if (frequency < FREQUENCY_DAY || frequency > FREQUENCY_YEAR) {
            frequency = FREQUENCY_WEEK;
        }
        int per = intent.getIntExtra("per", 1);
        lunar = intent.getIntExtra("lunar", 0);
        String times = intent.getStringExtra("times");
        // The shown per is at least 1; for example, a stored per of 0 or -2 is displayed as "1".
        etPer.setText(String.valueOf(per < 1 ? 1 : per));

        // One cell per TimeUtils.weeks entry. A cell's position plus one is the day number used in
        // times.
        for (String week : TimeUtils.weeks) {
            weekList.add(new WeekSelectBean(false, week));
        }
        // Months 1 to 12 occupy positions 0 to 11, and the padding cell sits at 12; taps and
        // postCustom skip it.
        for (int i = 1; i <= 12; i++) {
            monthList.add(new MonthSelectBean(false, i + "月"));
        }
        monthList.add(new MonthSelectBean(false, ""));
        // Dates 1 to 31 occupy positions 0 to 30, with padding at 31, in both date lists.
        for (int i = 1; i <= 31; i++) {
            monthDateList.add(new DateSelectBean(false, String.valueOf(i)));
            yearDateList.add(new DateSelectBean(false, String.valueOf(i)));
        }
        monthDateList.add(new DateSelectBean(false, ""));
        yearDateList.add(new DateSelectBean(false, ""));
        // This must run before the adapters are built, so they start with the incoming selection
        // and every list already holds at least one selected cell.
        selectTimes(times);

        weekAdapter = new CustomAdapter(R.layout.item_event_date_select, weekList);
        monthAdapter = new MonthYearAdapter(R.layout.item_event_date_select, monthList);
        monthDateAdapter = new DateMothAdapter(R.layout.item_event_date_select, monthDateList);
        yearDateAdapter = new DateYearAdapter(R.layout.item_event_date_select, yearDateList);
        rvWeek.setLayoutManager(new GridLayoutManager(this, 7));
        rvMonth.setLayoutManager(new GridLayoutManager(this, 7));
        rvDate.setLayoutManager(new GridLayoutManager(this, 7));
        // rvDate gets its adapter in showFrequency, because the list it shows depends on the
        // frequency.
        rvWeek.setAdapter(weekAdapter);
        rvMonth.setAdapter(monthAdapter);
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WeekSelectBean bean = weekList.get(position);
                // The last chosen weekday stays chosen.
                if (bean.isSelected() && weekAdapter.getSelectList().size() == 1) {
                    return;
                }
                bean.setSelected(!bean.isSelected());
                weekAdapter.notifyDataSetChanged();
            }
        });
        monthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MonthSelectBean bean = monthList.get(position);
                // The padding cell ignores taps; otherwise the same keep-one rule applies as for
                // weekdays.
                if (position == monthList.size() - 1
                        || bean.isSelected() && monthAdapter.getSelectList().size() == 1) {
                    return;
                }
                bean.setSelected(!bean.isSelected());
                monthAdapter.notifyDataSetChanged();
            }
        });
        monthDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The count is read before toggling, so a tap on the only selected date sees 1 and
                // is ignored.
                toggleDate(monthDateList, position, monthDateAdapter.getSelectList().size());
                monthDateAdapter.notifyDataSetChanged();
            }
        });
        yearDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggleDate(yearDateList, position, yearDateAdapter.getSelectList().size());
                yearDateAdapter.notifyDataSetChanged();
            }
        });
        // This runs last, so rvDate is given an adapter only after both date adapters exist.
        showFrequency();
    }

    /**
     * Selects what the times of the current rule name; a list left with nothing selected gets its
     * first entry selected.
     */
    private void selectTimes(String times) {
        // With empty times, or with the day frequency, which has no times to read, only the
        // defaults below apply.
        if (!TextUtils.isEmpty(times)) {
            if (frequency == FREQUENCY_WEEK) {
                for (String day : times.split(",")) {
                    // Day numbers are 1-based: "1,3" selects positions 0 and 2. Numbers outside 1
                    // to the week count are skipped.
                    int index = ParseUtil.parseInt(day) - 1;
                    if (index >= 0 && index < weekList.size()) {
                        weekList.get(index).setSelected(true);
                    }
                }
            } else if (frequency == FREQUENCY_MONTH && times.startsWith("0:")) {
                selectDates(monthDateList, times.substring(2).split(","));
            } else if (frequency == FREQUENCY_YEAR) {
                // Each entry is "month-0:day_day"; every entry carries the same days.
                for (String entry : times.split(",")) {
                    String[] monthAndDays = entry.split("-");
                    // For example, "3-0:5_20" selects March (position 2) and dates 5 and 20; month
                    // numbers outside 1 to 12 are skipped.
                    int month = ParseUtil.parseInt(monthAndDays[0]);
                    if (month >= 1 && month <= 12) {
                        monthList.get(month - 1).setSelected(true);
                    }
                    // An entry with no part after "-" selects just the month.
                    if (monthAndDays.length > 1 && monthAndDays[1].startsWith("0:")) {
                        selectDates(yearDateList, monthAndDays[1].substring(2).split("_"));
                    }
                }
            }
        }
        // Every list ends up with at least one selection, whether or not the current frequency
        // uses it. The keep-one rules in the tap handlers then preserve this, so switching tabs
        // never shows an empty choice.
        if (noneSelectedWeek()) {
            weekList.get(0).setSelected(true);
        }
        if (noneSelectedMonth()) {
            monthList.get(0).setSelected(true);
        }
        if (noneSelectedDate(monthDateList)) {
            monthDateList.get(0).setSelected(true);
        }
        if (noneSelectedDate(yearDateList)) {
            yearDateList.get(0).setSelected(true);
        }
    }

    private void selectDates(List<DateSelectBean> dates, String[] days) {
        for (String day : days) {
            int index = ParseUtil.parseInt(day) - 1;
            // The last entry is the padding cell.
            if (index >= 0 && index < dates.size() - 1) {
                dates.get(index).setSelected(true);
            }
        }
    }

    private boolean noneSelectedWeek() {
        for (WeekSelectBean week : weekList) {
            if (week.isSelected()) {
                return false;
            }
        }
        return true;
    }

    private boolean noneSelectedMonth() {
        for (MonthSelectBean month : monthList) {
            if (month.isSelected()) {
                return false;
            }
        }
        return true;
    }

    private boolean noneSelectedDate(List<DateSelectBean> dates) {
        for (DateSelectBean date : dates) {
            if (date.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The padding cell ignores taps, and the last chosen date stays chosen.
     */
    private void toggleDate(List<DateSelectBean> dates, int position, int selectedCount) {
        // selectedCount is taken before the toggle, so a count of 1 on a selected bean means it is
        // the last one.
        DateSelectBean bean = dates.get(position);
        if (position == dates.size() - 1 || bean.isSelected() && selectedCount == 1) {
            return;
        }
        bean.setSelected(!bean.isSelected());
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Any other id leaves frequency as it is but still redraws.
        int id = v.getId();
        if (id == R.id.tv_frequency_day) {
            frequency = FREQUENCY_DAY;
        } else if (id == R.id.tv_frequency_week) {
            frequency = FREQUENCY_WEEK;
        } else if (id == R.id.tv_frequency_month) {
            frequency = FREQUENCY_MONTH;
        } else if (id == R.id.tv_frequency_year) {
            frequency = FREQUENCY_YEAR;
        }
        showFrequency();
    }

    /**
     * Shows the lists the current frequency uses: weekdays for weeks, dates for months, months
     * and dates for years.
     */
    private void showFrequency() {
        tvDay.setSelected(frequency == FREQUENCY_DAY);
        tvWeek.setSelected(frequency == FREQUENCY_WEEK);
        tvMonth.setSelected(frequency == FREQUENCY_MONTH);
        tvYear.setSelected(frequency == FREQUENCY_YEAR);
        // Because frequency stays within 3 to 6, the unit label is always 日, 星期, 月 or 年.
        tvPerUnit.setText(FREQUENCY_NAMES[frequency]);
        rvWeek.setVisibility(frequency == FREQUENCY_WEEK ? View.VISIBLE : View.GONE);
        rvMonth.setVisibility(frequency == FREQUENCY_YEAR ? View.VISIBLE : View.GONE);
        rvDate.setVisibility(frequency == FREQUENCY_MONTH || frequency == FREQUENCY_YEAR ? View.VISIBLE : View.GONE);
        // The day and week frequencies leave rvDate's adapter as it was; rvDate is hidden for
        // them.
        if (frequency == FREQUENCY_MONTH) {
            rvDate.setAdapter(monthDateAdapter);
        } else if (frequency == FREQUENCY_YEAR) {
            rvDate.setAdapter(yearDateAdapter);
        }
    }

    private void postCustom() {
        // Any per below 1 stops with a toast, and the screen stays open.
        int per = ParseUtil.parseInt(etPer.getText().toString().trim());
        if (per < 1) {
            ToastUtils.showShort(R.string.event_custom_per_invalid);
            return;
        }
        RepeatCalcUtil.Builder builder = new RepeatCalcUtil.Builder()
                .setFrequency(FREQUENCY_NAMES[frequency])
                .setLunar(lunar)
                .setPer(per);
        // The day frequency adds no times; its rule is just every per days.
        if (frequency == FREQUENCY_WEEK) {
            for (int i = 0; i < weekList.size(); i++) {
                if (weekList.get(i).isSelected()) {
                    builder.addDay(i + 1);
                }
            }
        } else if (frequency == FREQUENCY_MONTH) {
            // Month and year rules pick dates rather than weekdays, hence 日期.
            builder.setWeekOrDay("日期");
            addDates(builder, monthDateList);
        } else if (frequency == FREQUENCY_YEAR) {
            builder.setWeekOrDay("日期");
            // The loop stops before the padding cell; position i becomes month i + 1.
            for (int i = 0; i < monthList.size() - 1; i++) {
                if (monthList.get(i).isSelected()) {
                    builder.addMonth(i + 1);
                }
            }
            addDates(builder, yearDateList);
        }
        RepeatCalcUtil rule = builder.build();
        // The text is formatted from the built rule's own frequency, per and times, so it
        // describes exactly what is posted.
        String text = CustomDateUtil.calcRepeat(rule.frequency, rule.per, rule.times, lunar);
        // The rule and its display text travel together in one EventCustom, tagged with
        // MODE_CUSTOM.
        EventBus.getDefault().post(new RxEvent.EventCustom(text, MODE_CUSTOM, rule.frequency, rule.per, rule.times, lunar));
        finish();
    }

    private void addDates(RepeatCalcUtil.Builder builder, List<DateSelectBean> dates) {
        // The loop stops before the padding cell; position i becomes date i + 1, for example
        // position 14 gives date 15.
        for (int i = 0; i < dates.size() - 1; i++) {
            if (dates.get(i).isSelected()) {
                builder.addDay(i + 1);
            }
        }
    }
}
