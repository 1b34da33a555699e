/*
 * Edits a medicine reminder's repeat mode, read from the "repetitiveMode" extra, as either
 * every-n-days or chosen weekdays. initData turns the incoming mode into the frequency field, the
 * per box and the weekday selections. The two tabs change frequency through onNoDoubleClick, and
 * showFrequency shows the per row or the weekday grid to match. postMode builds a new
 * RepetitiveMode from whichever part is shown, validates it, posts it and finishes.
 */
package cn.mc.module.event.ui.mediacine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.CustomAdapter;
import cn.mc.module.event.bean.RepetitiveMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.event.WeekSelectBean;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.CommonTitlebar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 重复模式 of a medicine reminder: every per days (frequency 3), or weekly on chosen weekdays
 * (frequency 4, per 1, times "1,3,5" with 1 for Sunday as in TimeUtils.weeks). "完成" posts the
 * RepetitiveMode on EventBus and closes.
 */
public class RepetitiveModeActivity extends BaseActivity {
    /**
     * Any incoming frequency other than 4 is treated as 3.
     */
    private static final int FREQUENCY_DAYS = 3;
    private static final int FREQUENCY_WEEK = 4;

    private CommonTitlebar title;
    private TextView tvEveryDays;
    private TextView tvWeekDays;
    private View llEveryDays;
    private EditText etPer;
    private RecyclerView rvWeek;
    private CustomAdapter weekAdapter;
    private List<WeekSelectBean> weekList = new ArrayList<>();
    private int frequency;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repetitive_mode);
        initView();
        initData();
    }

    private void initView() {
        title = (CommonTitlebar) findViewById(R.id.title);
        tvEveryDays = (TextView) findViewById(R.id.tv_every_days);
        tvWeekDays = (TextView) findViewById(R.id.tv_week_days);
        llEveryDays = findViewById(R.id.ll_every_days);
        etPer = (EditText) findViewById(R.id.et_per);
        rvWeek = (RecyclerView) findViewById(R.id.rv_week);
        title.setTilte(getString(R.string.event_repetitive_mode_title));
        title.setTvRight(getString(R.string.event_title_right_ok));
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View action) {
                int id = action.getId();
                if (id == R.id.ll_left) {
                    finish();
                } else if (id == R.id.ll_right) {
                    postMode();
                }
            }
        });
        tvEveryDays.setOnClickListener(this);
        tvWeekDays.setOnClickListener(this);
    }

    private void initData() {
        RepetitiveMode mode = (RepetitiveMode) getIntent().getSerializableExtra("repetitiveMode");
        // A null mode, a null frequency, or any value but 4 opens on days.
        frequency = mode != null && mode.getFrequency() != null && mode.getFrequency() == FREQUENCY_WEEK
                ? FREQUENCY_WEEK : FREQUENCY_DAYS;
        int per = mode != null && mode.getPer() != null && mode.getPer() > 0 ? mode.getPer() : 1;
        // A week mode always shows 1 in the days box; a days mode with per 3 shows 3.
        etPer.setText(String.valueOf(frequency == FREQUENCY_DAYS ? per : 1));
        for (String week : TimeUtils.weeks) {
            weekList.add(new WeekSelectBean(false, week));
        }
        // mode is non-null here, since frequency is week only when the extra held a week mode.
        if (frequency == FREQUENCY_WEEK && mode.getTimes() != null) {
            for (String day : mode.getTimes().split(",")) {
                int index = ParseUtil.parseInt(day) - 1;
                if (index >= 0 && index < weekList.size()) {
                    weekList.get(index).setSelected(true);
                }
            }
        }
        weekAdapter = new CustomAdapter(R.layout.item_event_date_select, weekList);
        rvWeek.setLayoutManager(new GridLayoutManager(this, 7));
        rvWeek.setAdapter(weekAdapter);
        // All weekdays may be cleared here, unlike on the event screen; postMode rejects an empty
        // set instead.
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WeekSelectBean bean = weekList.get(position);
                bean.setSelected(!bean.isSelected());
                weekAdapter.notifyDataSetChanged();
            }
        });
        showFrequency();
    }

    @Override
    public void onNoDoubleClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_every_days) {
            frequency = FREQUENCY_DAYS;
        } else if (id == R.id.tv_week_days) {
            frequency = FREQUENCY_WEEK;
        }
        showFrequency();
    }

    private void showFrequency() {
        tvEveryDays.setSelected(frequency == FREQUENCY_DAYS);
        tvWeekDays.setSelected(frequency == FREQUENCY_WEEK);
        llEveryDays.setVisibility(frequency == FREQUENCY_DAYS ? View.VISIBLE : View.GONE);
        rvWeek.setVisibility(frequency == FREQUENCY_WEEK ? View.VISIBLE : View.GONE);
    }

    private void postMode() {
        RepetitiveMode mode = new RepetitiveMode().setFrequency(frequency);
        // Only the part shown is read: days reads the per box, and week reads the grid.
        if (frequency == FREQUENCY_DAYS) {
            int per = ParseUtil.parseInt(etPer.getText().toString().trim());
            if (per < 1) {
                ToastUtils.showShort(R.string.event_custom_per_invalid);
                return;
            }
            // A days mode carries empty times.
            mode.setPer(per).setTimes("");
        } else {
            StringBuilder times = new StringBuilder();
            for (int i = 0; i < weekList.size(); i++) {
                if (weekList.get(i).isSelected()) {
                    // Positions are joined 1-based with commas; for example, positions 0, 2 and 4
                    // give "1,3,5".
                    times.append(times.length() > 0 ? "," : "").append(i + 1);
                }
            }
            if (times.length() == 0) {
                ToastUtils.showShort(R.string.event_repetitive_mode_no_day);
                return;
            }
            // A week mode is always sent with per 1.
            mode.setPer(1).setTimes(times.toString());
        }
        EventBus.getDefault().post(mode);
        finish();
    }
}
