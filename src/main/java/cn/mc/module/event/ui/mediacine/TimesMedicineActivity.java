/*
 * Edits the reminder times of a medicine and hands them back as two strings. onCreate runs
 * initView, which finds the views and routes the title buttons, then initData, which fills either
 * the fixed-time list or the start/end window and the interval from the intent extras, with
 * defaults for whatever is missing. Each picker callback writes the activity's fields and then
 * refreshes the list or the window texts. The values of both modes are kept while switching, and
 * postTime serialises only the mode shown. fixedTimes is read by both the activity and
 * TimesAdapter, and TimesAdapter also deletes from it.
 */
package cn.mc.module.event.ui.mediacine;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.mc.module.event.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.CommonTitlebar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提醒时间 of a medicine reminder, in the two forms of TakeMedicineRequestBean:
 * fixed times, remindTimes "0_7:30,12:30,19:30" with remindCounts "1:0" per time; or a window
 * with an interval, remindTimes "1_8:00-22:00" with remindCounts "1:interval in minutes". An end
 * not after the start is on the next day: it comes in with 24 added to its hour and goes out as
 * "次日2:00". "完成" posts a MedicineTime on EventBus and closes.
 */
public class TimesMedicineActivity extends BaseActivity {

    private CommonTitlebar title;
    private TextView tvModeFixed;
    private TextView tvModeInterval;
    private View llFixed;
    private View llInterval;
    private RecyclerView rvTimes;
    private TextView tvAddTime;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private EditText etInterval;

    /**
     * Which mode is shown; postTime builds the "1_" window form when true and the "0_" fixed form
     * when false.
     */
    private boolean isInterval;
    /**
     * Times as minutes of the day, kept sorted.
     */
    private List<Integer> fixedTimes = new ArrayList<>();
    private TimesAdapter timesAdapter;
    /**
     * Start of the window in minutes of the day, so 8:00 is 480.
     */
    private int startMinutes = 8 * 60;
    /**
     * End of the window in minutes; a next-day end read from the extras can be 1440 or more, e.g.
     * "26:00" is 1560, while one picked in the dialog is always below 1440.
     */
    private int endMinutes = 22 * 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_medicine);
        initView();
        initData();
    }

    private void initView() {
        title = (CommonTitlebar) findViewById(R.id.title);
        tvModeFixed = (TextView) findViewById(R.id.tv_mode_fixed);
        tvModeInterval = (TextView) findViewById(R.id.tv_mode_interval);
        llFixed = findViewById(R.id.ll_fixed);
        llInterval = findViewById(R.id.ll_interval);
        rvTimes = (RecyclerView) findViewById(R.id.rv_times);
        tvAddTime = (TextView) findViewById(R.id.tv_add_time);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        etInterval = (EditText) findViewById(R.id.et_interval);
        title.setTilte(getString(R.string.event_times_medicine_title));
        title.setTvRight(getString(R.string.event_title_right_ok));
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View action) {
                int id = action.getId();
                // ll_left closes without posting anything; ll_right posts the times and then
                // closes.
                if (id == R.id.ll_left) {
                    finish();
                } else if (id == R.id.ll_right) {
                    postTime();
                }
            }
        });
        tvModeFixed.setOnClickListener(this);
        tvModeInterval.setOnClickListener(this);
        tvAddTime.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
    }

    private void initData() {
        String remindTimes = getIntent().getStringExtra("remindTimes");
        String remindCounts = getIntent().getStringExtra("remindCounts");
        // The window form "1_8:00-22:00" gives window[0] "8:00" (480) and window[1] "22:00"
        // (1320); the part after the first colon of remindCounts, "120" in "1:120", is the
        // interval in minutes.
        if (!TextUtils.isEmpty(remindTimes) && remindTimes.startsWith("1_")) {
            isInterval = true;
            String[] window = remindTimes.substring(2).split("-");
            startMinutes = toMinutes(window[0]);
            endMinutes = toMinutes(window[1]);
            if (!TextUtils.isEmpty(remindCounts) && remindCounts.contains(":")) {
                etInterval.setText(remindCounts.split(":")[1]);
            }
        } else if (!TextUtils.isEmpty(remindTimes) && remindTimes.length() > 2) {
            // Any other text longer than two characters is read as the fixed form with its
            // two-character prefix skipped: "0_7:30,12:30" gives 450 and 750.
            for (String time : remindTimes.substring(2).split(",")) {
                fixedTimes.add(toMinutes(time));
            }
        }
        // At least one time is kept even in interval mode, so switching to fixed mode shows a row
        // and tv_add_time can read the last element.
        if (fixedTimes.isEmpty()) {
            fixedTimes.add(7 * 60 + 30);
        }
        // Filled only when the extras gave no interval.
        if (TextUtils.isEmpty(etInterval.getText())) {
            etInterval.setText("120");
        }
        // Sorted before the adapter is built, so the first layout already lists the times in
        // order.
        sortTimes();
        timesAdapter = new TimesAdapter(fixedTimes);
        rvTimes.setLayoutManager(new LinearLayoutManager(this));
        rvTimes.setAdapter(timesAdapter);
        timesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pickTime(fixedTimes.get(position), new OnMinutesSetListener() {
                    @Override
                    public void onMinutesSet(int minutes) {
                        // The edited time replaces the one at the tapped position and the list is
                        // sorted again, so the row may move; unlike adding, this does not reject a
                        // time equal to another one.
                        fixedTimes.set(position, minutes);
                        sortTimes();
                        timesAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        showMode();
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Branches on the ids of the five views that initView gave this activity as click
        // listener.
        int id = v.getId();
        if (id == R.id.tv_mode_fixed) {
            isInterval = false;
            showMode();
        } else if (id == R.id.tv_mode_interval) {
            isInterval = true;
            showMode();
        } else if (id == R.id.tv_add_time) {
            // The dialog opens at the latest time, which is the last element because the list is
            // sorted; a time already in the list is dropped without a message.
            pickTime(fixedTimes.get(fixedTimes.size() - 1), new OnMinutesSetListener() {
                @Override
                public void onMinutesSet(int minutes) {
                    if (fixedTimes.contains(minutes)) {
                        return;
                    }
                    fixedTimes.add(minutes);
                    sortTimes();
                    timesAdapter.notifyDataSetChanged();
                }
            });
        } else if (id == R.id.tv_start_time) {
            pickTime(startMinutes, new OnMinutesSetListener() {
                @Override
                public void onMinutesSet(int minutes) {
                    startMinutes = minutes;
                    showWindow();
                }
            });
        } else if (id == R.id.tv_end_time) {
            // The end is shown modulo 1440, so a next-day end such as 1560 opens at 2:00; the
            // picked value replaces it as minutes of the day, and endText decides again whether it
            // falls on the next day.
            pickTime(endMinutes % (24 * 60), new OnMinutesSetListener() {
                @Override
                public void onMinutesSet(int minutes) {
                    endMinutes = minutes;
                    showWindow();
                }
            });
        }
    }

    private void showMode() {
        tvModeFixed.setSelected(!isInterval);
        tvModeInterval.setSelected(isInterval);
        llFixed.setVisibility(isInterval ? View.GONE : View.VISIBLE);
        llInterval.setVisibility(isInterval ? View.VISIBLE : View.GONE);
        // Window texts are refreshed in both modes, so they are current whenever interval mode is
        // shown.
        showWindow();
    }

    private void showWindow() {
        tvStartTime.setText(getString(R.string.event_times_medicine_start, toText(startMinutes)));
        tvEndTime.setText(getString(R.string.event_times_medicine_end, endText()));
    }

    /**
     * The end as posted: "次日" and the hour of the next day when it is not after the start.
     */
    private String endText() {
        // Worked through: start 480 and end 1560 give 1560 % 1440 = 120, which is not after 480,
        // so "次日2:00"; an end equal to the start also counts as the next day, a full 24 hours.
        int end = endMinutes % (24 * 60);
        return end <= startMinutes ? "次日" + toText(end) : toText(end);
    }

    private void postTime() {
        MedicineTime medicineTime;
        if (isInterval) {
            // A non-positive interval is refused with a toast, and the screen stays open.
            int interval = ParseUtil.parseInt(etInterval.getText().toString().trim());
            if (interval <= 0) {
                ToastUtils.showShort(R.string.event_times_medicine_interval_invalid);
                return;
            }
            // E.g. start 480, end 120 and interval 120 post "1_8:00-次日2:00" with "1:120".
            medicineTime = new MedicineTime("1_" + toText(startMinutes) + "-" + endText(), "1:" + interval);
        } else {
            StringBuilder times = new StringBuilder();
            StringBuilder counts = new StringBuilder();
            // One "1:0" count per time, in sorted order: [450, 750] posts "0_7:30,12:30" with
            // "1:0,1:0".
            for (int minutes : fixedTimes) {
                times.append(times.length() > 0 ? "," : "").append(toText(minutes));
                counts.append(counts.length() > 0 ? "," : "").append("1:0");
            }
            medicineTime = new MedicineTime("0_" + times, counts.toString());
        }
        // Nothing is returned through setResult; the result leaves this screen only through this
        // post.
        EventBus.getDefault().post(medicineTime);
        finish();
    }

    private void pickTime(int minutes, final OnMinutesSetListener listener) {
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The dialog uses the 24-hour clock, so hourOfDay * 60 + minute is always 0 to
                // 1439; 7:30 gives 450.
                listener.onMinutesSet(hourOfDay * 60 + minute);
            }
        }, minutes / 60, minutes % 60, true).show();
    }

    private void sortTimes() {
        Collections.sort(fixedTimes);
    }

    /**
     * "7:30" or "26:00" to minutes; the hour may be above 23 for a next-day end.
     */
    private static int toMinutes(String time) {
        String[] split = time.trim().split(":");
        return ParseUtil.parseInt(split[0]) * 60 + (split.length > 1 ? ParseUtil.parseInt(split[1]) : 0);
    }

    /**
     * Minutes of the day as "H:mm", e.g. 450 as "7:30".
     */
    private static String toText(int minutes) {
        // The hour is not padded and the minutes are padded to two digits: 450 gives "7:30" and
        // 605 gives "10:05".
        return (minutes / 60) + ":" + String.format("%02d", minutes % 60);
    }

    /**
     * Callback of pickTime with the chosen time in minutes of the day.
     */
    private interface OnMinutesSetListener {
        void onMinutesSet(int minutes);
    }

    /**
     * Fixed times, each with a delete button that keeps at least one time.
     */
    private class TimesAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        TimesAdapter(List<Integer> data) {
            super(R.layout.item_times_medicine, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Integer item) {
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvDelete = helper.getView(R.id.tv_delete);
            tvTime.setText(toText(item));
            // Delete is hidden when only one time is left.
            tvDelete.setVisibility(fixedTimes.size() > 1 ? View.VISIBLE : View.GONE);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at click time because another row may have been deleted since
                    // this row was bound.
                    if (fixedTimes.size() > 1) {
                        // item is a boxed Integer, so remove(Object) drops the first equal value
                        // rather than an index; notifyDataSetChanged then rebinds every row, so
                        // the delete buttons hide once a single time remains.
                        fixedTimes.remove(item);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * The result posted on EventBus (EventMediacineFragment and TakeMedicineEventActivity
     * getMedicineTime).
     */
    public static class MedicineTime {
        /**
         * Either "0_" followed by comma-separated times or "1_" followed by start-end, as built in
         * postTime.
         */
        private String remindTimes;
        /**
         * One "1:0" per fixed time, or "1:" followed by the interval in minutes.
         */
        private String remindCounts;

        public MedicineTime(String remindTimes, String remindCounts) {
            this.remindTimes = remindTimes;
            this.remindCounts = remindCounts;
        }

        public String getRemindTimes() {
            return remindTimes;
        }

        public String getRemindCounts() {
            return remindCounts;
        }
    }
}
