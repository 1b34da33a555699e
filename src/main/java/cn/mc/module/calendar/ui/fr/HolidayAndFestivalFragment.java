/*
 * Lists holidays and festivals of one type as a timeline. Each outer row is one day key, and each
 * row holds a nested, non-scrolling list of that day's festivals. lazyLoadData sets up the loading
 * layout and reads the "type" argument. It then builds the outer adapter, registers observers and
 * asks the view model for data. The data observer receives a map from day millis to festivals and
 * sorts each day's entries. It derives month tags and the index just before the first day that is
 * not in the past. Then it attaches a TimelineItemDecoration, fills the list and scrolls near that
 * boundary. mDayFestivalMap is shared state that row binding reads, so it is assigned before the
 * list is filled.
 */
package cn.mc.module.calendar.ui.fr;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.custome.TimelineItemDecoration;
import cn.mc.module.calendar.model.FestivalViewModel;
import cn.mc.module.calendar.ui.FestivalDetailsH5Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.bean.holiday.BaseHoliday.Festival;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.CalendarUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.lunar.Lunar2;
import com.elrolia.basic.utils.lunar.Solar;
import com.elrolia.basic.views.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;

public class HolidayAndFestivalFragment extends BaseAacFragment<FestivalViewModel> {
    private RecyclerView mRcvFestival;
    private LoadingLayout mLoadingLayout;

    /**
     * Festival type taken from the arguments; the initial request and the retry listener both pass
     * it to the view model.
     */
    private int mType;
    private BaseQuickAdapter<Long, BaseViewHolder> mQuickAdapter;
    /**
     * Day key in millis mapped to that day's festivals; the outer list and the decoration indexes
     * follow this map's key order.
     */
    private TreeMap<Long, List<Festival>> mDayFestivalMap;
    private LinearLayoutManager mLayoutManager;
    /**
     * Index one before the first day that is not before today, that is, the last past day. It
     * stays -1 when no such day exists, and is also -1 when the very first day is already
     * upcoming.
     */
    private int mDemarcationIndex;


    /**
     * Puts the type into the arguments bundle, so it can be read back when the fragment is
     * recreated.
     */
    public static HolidayAndFestivalFragment newInstance(int type) {
        HolidayAndFestivalFragment fragment = new HolidayAndFestivalFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {
        mRcvFestival = findViewById(R.id.rcv_holiday_and_festival);
        mLoadingLayout = findViewById(R.id.calendar_festival_loading);

        mLoadingLayout.setEmptyImage(R.drawable.empty_draft)
                .setEmptyText("未查询到节日节气");
        mLoadingLayout.setErrorImage(R.drawable.icon_no_wifi)
                .setErrorText(getString(R.string.loading_no_net))
                .setRetryListener(v -> {
                    viewModel.getHolidayAndFestivalByType(mType);
                });


        Bundle arguments = getArguments();
        // Without arguments the method stops before the adapter and observers are set up, so no
        // data is ever requested.
        if (arguments == null) {
            return;
        }
        mType = arguments.getInt("type", 0);

        mLayoutManager = new LinearLayoutManager(getContext());
        mRcvFestival.setLayoutManager(mLayoutManager);

        mQuickAdapter = new BaseQuickAdapter<Long, BaseViewHolder>(R.layout.calendar_item_holiday_and_festival) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Long item) {
                // Rows are bound only after setNewData, which runs after the observer has assigned
                // mDayFestivalMap, so the lookup finds the day's list.
                List<Festival> childFestivalList = mDayFestivalMap.get(item);
                RecyclerView rcvMonthFestival = helper.getView(R.id.rcv_month_festival);

                // Both scroll directions are switched off so that only the outer list handles
                // scrolling.
                rcvMonthFestival.setLayoutManager(new LinearLayoutManager(HolidayAndFestivalFragment.this.getContext()) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

                rcvMonthFestival.setAdapter(new BaseQuickAdapter<Festival, BaseViewHolder>
                        (R.layout.calendar_item_holiday_and_festival_child, childFestivalList) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, Festival item) {
                        // Position within the current day's child list; the top line is hidden on
                        // the first festival of each day.
                        int position = helper.getAdapterPosition();
                        DateTime mDateTime = new DateTime(item.date);


                        TextView mTopLine = helper.getView(R.id.top_line);
                        mTopLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

                        ImageView mFestivalIcon = helper.getView(R.id.festival_icon);
                        TextView mFestivalName = helper.getView(R.id.festival_name);
                        TextView mFestivalDesc = helper.getView(R.id.festival_desc);
                        TextView festivalDistance = helper.getView(R.id.festival_distance);

                        String leftDays = item.leftDay;
                        festivalDistance.setText(leftDays.trim());
                        // Alpha is reset to fully opaque first because holders are recycled and
                        // may still carry 0.4 from an earlier past entry.
                        helper.itemView.setAlpha(1.0f);

                        festivalDistance.setVisibility(View.GONE);
                        // The leftDay text chooses the style: text with 后 or 明 (after, tomorrow)
                        // gets grey, text with 今 (today) gets red, and anything else is treated as
                        // past, faded to 0.4 alpha with a translucent grey.
                        if (leftDays.trim().contains("后") || leftDays.trim().contains("明")) {
                            festivalDistance.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_666666));
                        } else if (leftDays.trim().contains("今")) {
                            festivalDistance.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ff0000));
                        } else {
                            helper.itemView.setAlpha(0.4f);
                            festivalDistance.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_66666666));

                        }

                        ImageGlideUtils.loadCircle(HolidayAndFestivalFragment.this.getContext(), item.icon, mFestivalIcon);

                        mFestivalName.setText(item.name);

                        // The solar date is converted to lunar. When containLunar is set, the
                        // description shows the month and day, then the lunar month and day in
                        // parentheses, then the weekday; otherwise it shows the weekday alone.
                        Solar solar = new Solar(mDateTime.getYear(), mDateTime.getMonthOfYear(), mDateTime.getDayOfMonth());
                        Lunar2 lunar = solar.getLunar();
                        String chineseWeek2 = DateUtil.getChineseWeek2(mDateTime.getMillis());
                        String lunarStr = "(" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + ") ";
                        String timeStr = lunarStr + chineseWeek2;
                        mFestivalDesc.setText(mDateTime.toString("M月d日  " + (item.containLunar ? timeStr : chineseWeek2)));

                        // Opens the detail page with the festival's id, date and lunar flag.
                        helper.itemView.setOnClickListener(v -> {
                            FestivalDetailsH5Activity.start(
                                    HolidayAndFestivalFragment.this.getContext(),
                                    item.id,
                                    item.date,
                                    item.containLunar);
                        });
                    }
                });
            }
        };

        mRcvFestival.setAdapter(mQuickAdapter);

        // The loading dialog is shown before observing; the state observer closes it on completion
        // or error.
        showDialog();
        addObserver();
        // The request comes last, so both observers are in place when the results arrive.
        viewModel.getHolidayAndFestivalByType(mType);
    }

    private void addObserver() {
        viewModel.mHolidaysAndFestival.observeData(this, dayFestivalMap -> {
            // A null or empty map shows the empty view and leaves the adapter and decorations
            // untouched.
            if (dayFestivalMap == null || dayFestivalMap.size() <= 0) {
                mLoadingLayout.showEmpty();
                return;
            }

            mLoadingLayout.showContent();

            mDayFestivalMap = dayFestivalMap;
            List<Long> timeList = new ArrayList<>();
            mDemarcationIndex = -1;
            int index = 0;
            // Start of today; day keys are also cut to start of day, so a festival today compares
            // equal, not earlier.
            DateTime currentTime = DateTime.now().withTimeAtStartOfDay();
            Map<Integer, String> tagMap = new HashMap<>();

            Map<Integer, String> mapMonth = new HashMap<>();
            for (Map.Entry<Long, List<Festival>> entry : mDayFestivalMap.entrySet()) {
                List<Festival> value = entry.getValue();
                Long key = entry.getKey();
                timeList.add(key);

                // Each day's list is sorted in place by date, which changes the lists held in the
                // shared map.
                Collections.sort(value, (festivalX, festivalY) -> Long.compare(festivalX.date, festivalY.date));

                DateTime keyDt = new DateTime(key).withTimeAtStartOfDay();
                // The month key is the year and month packed into one integer, so the same month
                // in two different years stays distinct. The first index of each new month is
                // tagged with its "M月" label.
                int formatKey = Integer.parseInt(keyDt.toString("yyyyMM"));
                String formatValue = keyDt.toString("M月");
                if (!mapMonth.containsKey(formatKey)) {
                    mapMonth.put(formatKey, formatValue);
                    tagMap.put(index, formatValue);
                }

                // the first entry not before today marks the boundary between past and upcoming festivals
                if (mDemarcationIndex == -1 && (keyDt.isAfter(currentTime) || keyDt.isEqual(currentTime))) {
                    // Stored as the previous index. For example, with days 0 and 1 past and day 2
                    // today, this gives 1. Day 2 is tagged with its month label even when that
                    // month already has a tag, so the upcoming section starts with a label.
                    mDemarcationIndex = (index - 1);
                    tagMap.put(index, formatValue);
                }
                index++;
            }
            // The decoration receives the same key order as the adapter, plus the month tags and
            // the boundary. Groups are by year, and each item's label is its distance from today
            // computed by CalendarUtils.
            TimelineItemDecoration itemDecoration = new TimelineItemDecoration(getContext(),
                    timeList,
                    tagMap,
                    mDemarcationIndex,
                    new TimelineItemDecoration.DecorationCallback() {
                        @Override
                        public long getGroupId(int position) {
                            // A negative position gets -1 as its group id and an empty group name.
                            if (position >= 0) {
                                DateTime dateTime = new DateTime(timeList.get(position));
                                return dateTime.getYear();
                            }
                            return -1;
                        }

                        @Override
                        public String getGroupName(int position) {
                            if (position >= 0) {
                                DateTime dateTime = new DateTime(timeList.get(position));
                                return dateTime.toString("yyyy年");
                            }
                            return "";
                        }

                        @Override
                        public String getItemName(int position) {

                            DateTime itemDateTime = new DateTime(timeList.get(position));
                            return CalendarUtils.getDistanceStr(currentTime, itemDateTime);
                        }
                    });
            itemDecoration.setItemHeight(SizeUtils.dp2px(66f));
            itemDecoration.setTopGap(SizeUtils.dp2px(30f));
            mRcvFestival.addItemDecoration(itemDecoration);


            // A fresh list of the map's keys becomes the outer data, in the same order as
            // timeList, so decoration positions match adapter positions.
            mQuickAdapter.setNewData(new ArrayList<>(mDayFestivalMap.keySet()));
            // Scrolls only when the boundary is above 0. Boundary 1 scrolls to row 2, the first
            // upcoming day, 12dp from the top. Boundaries of 0 or -1 leave the list at its start.
            if (mDemarcationIndex > 0) {
                mLayoutManager.scrollToPositionWithOffset(mDemarcationIndex + 1, SizeUtils.dp2px(12));

            }
        }).observeState(this, baseState -> {
            if (baseState == null) {
                return;
            }
            // Error closes the dialog and shows the error view with its retry; start shows the
            // dialog; complete only closes it. A null state is ignored.
            if (baseState.isError()) {
                closeDialog();
                mLoadingLayout.showError();
            } else if (baseState.isStart()) {
                showDialog();
            } else if (baseState.isComplete()) {
                closeDialog();
            }
        });
    }

    /**
     * Left empty because all setup happens in lazyLoadData.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holiday_festival_fragment;
    }
}
