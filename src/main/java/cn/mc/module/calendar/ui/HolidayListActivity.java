/*
 * Lists statutory holidays under sticky per-year headers and lets the user share one year's list
 * as an image. create wires the views and click handlers, requests holidays from FestivalViewModel
 * and observes the result. The observer sorts holidays by festival time, writes each item's
 * distance or "进行中" text into desc, groups items by year into mYearHolidaysMap, picks the holiday
 * to highlight and scroll to, and installs a HolidayItemDecoration. The share button reads that
 * map, so it depends on data having arrived. createHolidayListImageShare renders the chosen year
 * into a hidden scroll view, waits for the adapter's images, captures it to a PNG in the cache
 * directory and opens FestivalSolarTermActivity with the file path.
 */
package cn.mc.module.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.adapter.HolidayListAdapter;
import cn.mc.module.calendar.bean.FestivalDetailsBean;
import cn.mc.module.calendar.custome.HolidayItemDecoration;
import cn.mc.module.calendar.model.FestivalViewModel;

import com.luck.picture.lib.utils.BitmapUtils;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.bean.holiday.Holiday;
import com.elrolia.basic.utils.ImageUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.calendar.CalendarUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.views.LoadingLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * 节假日列表
 */
public class HolidayListActivity extends BaseAacActivity<FestivalViewModel> {

    private RecyclerView mRcvHoliday;
    private HolidayListAdapter mHolidayListAdapter;
    private LoadingLayout mLoadingLayout;
    private ImageView mShareImg;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Maps each festival year to that year's holidays in festival order; stays null until the
     * first non-empty result is delivered, and its size decides whether sharing asks which year to
     * use.
     */
    private Map<Integer, List<Holiday>> mYearHolidaysMap;
    /**
     * Created on the first multi-year share and reused for later ones.
     */
    private HolidaySharePopupwindow mSharePopupwindow;
    /**
     * Container rendered only for the share image; it is made visible while the image is built and
     * hidden again right after capture.
     */
    NestedScrollView mViewShareContent;
    LinearLayout mContentView;
    // 最近放假，需要置顶显示
    private int mRecentHolidayPosition;

    public static void start(Context context) {
        Intent intent = new Intent(context, HolidayListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_holiday_list;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle("放假安排");
        mShareImg = getSetImg();
        mShareImg.setImageResource(R.drawable.tool_smart_share);
        mRcvHoliday = findViewById(R.id.calendar_holiday_rcv);
        mViewShareContent = findViewById(R.id.share_content);
        mContentView = findViewById(R.id.holiday_content);
        mLoadingLayout = findViewById(R.id.calendar_holiday_loading);
        mLoadingLayout.setEmptyImage(R.drawable.empty_draft).setEmptyText("未查询到节假日");
        mLoadingLayout.setErrorImage(R.drawable.icon_no_wifi)
                .setErrorText(getString(R.string.loading_no_net))
                .setRetryListener(v -> mViewmodel.getHolidays());
        mShareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTime now = DateTime.now();
                int currentYear = now.getYear();
                // Both years are taken at the moment of the click and matched against the map's
                // keys.
                int nextYear = now.plusYears(1).getYear();
                // 只有含有明年的数据的时候，分享才显示选择年份选项
                if (mYearHolidaysMap.size() > 1) {
                    // The popup is created lazily, so single-year data never builds it.
                    if (mSharePopupwindow == null) {
                        mSharePopupwindow = new HolidaySharePopupwindow(HolidayListActivity.this);
                        mSharePopupwindow.setOutsideTouchable(true);
                    }
                    // Dismissing first lets the same popup instance be shown again anchored at the
                    // share icon.
                    if (mSharePopupwindow.isShowing()) {
                        mSharePopupwindow.dismiss();
                    }

                    mSharePopupwindow.showPopupwindow(mShareImg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each button shares only when its year has an entry in the map; a tap
                            // on a year with no entry does nothing.
                            if (v.getId() == R.id.tv_cur_year && mYearHolidaysMap.get(currentYear) != null) {
                                createHolidayListImageShare(currentYear, mYearHolidaysMap.get(currentYear));
                            } else if (v.getId() == R.id.tv_next_year && mYearHolidaysMap.get(nextYear) != null) {
                                createHolidayListImageShare(nextYear, mYearHolidaysMap.get(nextYear));
                            }
                        }
                    });
                } else {
                    // With one year only, that year's list is shared directly.
                    int onlyYear = mYearHolidaysMap.keySet().iterator().next();
                    createHolidayListImageShare(onlyYear, mYearHolidaysMap.get(onlyYear));
                }

            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRcvHoliday.setLayoutManager(mLinearLayoutManager);
        mHolidayListAdapter = new HolidayListAdapter(R.layout.calendar_item_holiday);
        mRcvHoliday.setAdapter(mHolidayListAdapter);
        mHolidayListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Both click targets look the holiday up by adapter position and convert its
            // "yyyy-M-d" date string to a timestamp before navigating.
            Holiday holiday = mHolidayListAdapter.getData().get(position);
            if (view.getId() == R.id.ll_to_calendar) {
                if (holiday != null) {
                    long timestamp = DateUtil.date2TimeStamp(holiday.date, "yyyy-M-d");
                    JumpUtils.toPerpetualCalendarActivity(HolidayListActivity.this, timestamp);
                }
            } else if (view.getId() == R.id.ll_to_holiday_details) {
                if (holiday != null) {
                    long timestamp = DateUtil.date2TimeStamp(holiday.date, "yyyy-M-d");
                    // Opens the detail page for this holiday's festivalId at that timestamp.
                    FestivalDetailsH5Activity.start(HolidayListActivity.this, holiday.festivalId, timestamp, false);
                }
            }
        });

        // The request starts before the observers below are registered; both observers take this
        // activity as their owner.
        mViewmodel.getHolidays();
        mViewmodel.mHolidays.observeData(this, holidays -> {
            // A null result or an empty holiday list shows the empty state instead.
            if (holidays != null && !ListUtils.isEmpty(holidays.holiday)) {
                mLoadingLayout.showContent();
                //显示分享按钮
                mShareImg.setVisibility(View.VISIBLE);

                List<Holiday> holiday = holidays.holiday;
                // 按照节日时间排序一把
                Collections.sort(holiday, (o1, o2) -> Long.compare(o1.festival, o2.festival));
                if (mYearHolidaysMap == null) {
                    mYearHolidaysMap = new HashMap<>(2);
                }
                // Reset on every delivery so an index from an earlier result is not reused.
                mRecentHolidayPosition = -1;
                DateTime now = DateTime.now();
                // 清空时分秒
                now = now.withTimeAtStartOfDay();
                for (int i = 0; i < holiday.size(); i++) {
                    Holiday holidayBean = holiday.get(i);
                    // 清空时分秒，方便比较
                    DateTime forHolidayFestival = new DateTime(holidayBean.festival);
                    forHolidayFestival = forHolidayFestival.withTimeAtStartOfDay();
                    //显示距离今天天数
                    holidayBean.desc = CalendarUtils.getDistanceStr(now, forHolidayFestival);
                    int forHolidayFestivalYear = forHolidayFestival.getYear();
                    List<Holiday.HolidayCalendarList> holidayCalendarList = holidayBean.holidayCalendarList;
                    // Sorts the day list newest first, so the search below meets the holiday's
                    // last status-1 day first.
                    Collections.sort(holidayCalendarList, (o1, o2) -> {
                        DateTime dateTime1 = DateTime.parse(o1.date, DateTimeFormat.forPattern("yyyy-M-d"));
                        DateTime dateTime2 = DateTime.parse(o2.date, DateTimeFormat.forPattern("yyyy-M-d"));
                        return Long.compare(dateTime2.getMillis(), dateTime1.getMillis());
                    });
                    // 调休列表
                    int size = holidayCalendarList.size();
                    // 找出第一个放假时间
                    if (mRecentHolidayPosition == -1) {
                        // Runs only until one holiday is picked, and within a holiday only the
                        // newest status-1 day can be today or later. Example: festival on the 1st,
                        // status-1 days 1st to 7th, today the 3rd: the 7th is after today and the
                        // festival is before it, so desc becomes "进行中" and index i is stored. On
                        // the 8th every day is past and the search moves to the next holiday.
                        for (int j = 0; j < size; j++) {
                            Holiday.HolidayCalendarList holidayCalendar = holidayCalendarList.get(j);
                            if (holidayCalendar.status == 1) {
                                DateTime dateTime = DateTime.parse(holidayCalendar.date, DateTimeFormat.forPattern("yyyy-M-d"));
                                dateTime = dateTime.withTimeAtStartOfDay();
                                // 节日等于当天
                                if (forHolidayFestival.isEqual(now) || dateTime.isEqual(now) || (forHolidayFestival.isBefore(now) && dateTime.isAfter(now))) {
                                    holidayBean.desc = "进行中";
                                }
                                if (dateTime.isEqual(now) || dateTime.isAfter(now)) {
                                    mRecentHolidayPosition = i;
                                    break;
                                }
                            }
                        }
                    }

                    // Items arrive in sorted order, so each year's list stays ascending by
                    // festival time.
                    if (mYearHolidaysMap.containsKey(forHolidayFestivalYear)) {
                        List<Holiday> list = mYearHolidaysMap.get(forHolidayFestivalYear);
                        if (list != null) {
                            list.add(holidayBean);
                        }
                    } else {
                        List<Holiday> list = new ArrayList<>();
                        list.add(holidayBean);
                        mYearHolidaysMap.put(forHolidayFestivalYear, list);
                    }
                }

                // One festival timestamp per row, in list order, for the decoration.
                List<Long> headerTimes = new ArrayList<>();
                // 首个节日，放假中不显示在顶部
                int firstHoliday = -1;
                for (int i = 0; i < holiday.size(); i++) {
                    Holiday bean = holiday.get(i);
                    headerTimes.add(bean.festival);
                    // Marks the first holiday on or after midnight today: firstHoliday becomes the
                    // index just before it, -2 if it is the first row, and stays -1 if every
                    // holiday is past. Example: festivals in January, May and October with today
                    // in June give firstHoliday 1.
                    if (bean.festival >= now.getMillis() && firstHoliday == -1) {
                        if (i == 0) {
                            firstHoliday = -2;
                        } else {
                            firstHoliday = i - 1;
                        }
                    }
                }


                // 设置悬浮标题
                HolidayItemDecoration holidayItemDecoration = new HolidayItemDecoration(this, headerTimes, true, firstHoliday, new HolidayItemDecoration.DecorationCallback() {
                    // The group id is the festival's year, so a new sticky header starts where the
                    // year changes; negative positions get -1.
                    @Override
                    public long getGroupId(int position) {
                        if (position >= 0) {
                            Holiday bean = holiday.get(position);
                            DateTime dateTime = new DateTime(bean.festival);
                            return dateTime.getYear();
                        }
                        return -1;
                    }

                    @Override
                    public String getGroupName(int position) {
                        // Header text is the festival year followed by the literal suffix in the
                        // pattern; negative positions get an empty string.
                        if (position >= 0) {
                            Holiday bean = holiday.get(position);
                            DateTime dateTime = new DateTime(bean.festival);
                            return dateTime.toString("yyyy年法定节假日");
                        }
                        return "";
                    }

                    @Override
                    public String getItemName(int position) {
                        // Row label is the desc computed above, either the distance text or "进行中".
                        return holiday.get(position).desc;
                    }
                });
                mRcvHoliday.addItemDecoration(holidayItemDecoration);
                // 滑动到近期节日
                if (mRecentHolidayPosition > 0) {
                    // Set before setNewData so the adapter already has the position when the rows
                    // are bound.
                    mHolidayListAdapter.setRecentFestivalPosition(mRecentHolidayPosition);
                }
                mHolidayListAdapter.setNewData(holiday);
                if (mRecentHolidayPosition > 0) {
                    // scrollToPositionWithOffset 这个方法支持偏移量，可以滑到指定位置，并且将指定位置以上的控件部分划出了
                    mLinearLayoutManager.scrollToPositionWithOffset(mRecentHolidayPosition, holidayItemDecoration.getTopGap());
                }


            } else {
                mLoadingLayout.showEmpty();
            }
        }).observeState(this, state -> {
            if (state != null) {
                // Start shows the loading dialog, error closes it and switches the layout to its
                // retry view, and any other state just closes it.
                if (state.isStart()) {
                    showDialog();
                } else if (state.isError()) {
                    closeDialog();
                    mLoadingLayout.showError();
                } else {
                    closeDialog();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the share image for one year inside the hidden share_content view. It reuses the desc
     * texts and mRecentHolidayPosition written by the observer, so it only makes sense after data
     * has been grouped. The dialog opened here is closed only in the layout callback after
     * capture.
     */
    private void createHolidayListImageShare(int currentYear, List<Holiday> holidays) {
        showDialog();
        // 配置数据
        TextView viewYearText = findViewById(R.id.year_holiday_header);
        RecyclerView recyclerView = findViewById(R.id.year_holiday_content);
        viewYearText.setText(String.format(Locale.CHINESE, "%d年法定节假日", currentYear));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 设置适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(HolidayListActivity.this));
        HolidayListAdapter listAdapter = new HolidayListAdapter(R.layout.calendar_item_holiday);
        recyclerView.setAdapter(listAdapter);
        // 按照节日时间排序一把
        Collections.sort(holidays, (o1, o2) -> Long.compare(o1.festival, o2.festival));
        // 移除旧的分割线
        int itemDecorationCount = recyclerView.getItemDecorationCount();
        if (itemDecorationCount > 0) {
            for (int i = 0; i < itemDecorationCount; i++) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        // 设置分割线
        List<Long> headerTimes = new ArrayList<>();
        DateTime now = DateTime.now();
        // 清空时分秒
        now = now.withTimeAtStartOfDay();
        // 首个节日，放假中不显示在顶部
        int firstHoliday = -1;
        // Same firstHoliday rule as the on-screen list, applied to this year's holidays only.
        for (int i = 0; i < holidays.size(); i++) {
            Holiday bean = holidays.get(i);
            headerTimes.add(bean.festival);
            if (bean.festival >= now.getMillis() && firstHoliday == -1) {
                if (i == 0) {
                    firstHoliday = -2;
                } else {
                    firstHoliday = i - 1;
                }
            }
        }

        // Passes false where the on-screen list passes true, and its callbacks index this year's
        // list rather than the full one.
        recyclerView.addItemDecoration(new HolidayItemDecoration(HolidayListActivity.this, headerTimes, false, firstHoliday, new HolidayItemDecoration.DecorationCallback() {
            @Override
            public long getGroupId(int position) {
                if (position >= 0) {
                    Holiday bean = holidays.get(position);
                    DateTime dateTime = new DateTime(bean.festival);
                    return dateTime.getYear();
                }
                return -1;
            }

            @Override
            public String getGroupName(int position) {
                if (position >= 0) {
                    Holiday bean = holidays.get(position);
                    DateTime dateTime = new DateTime(bean.festival);
                    return dateTime.toString("yyyy年法定节假日");
                }
                return "";
            }

            @Override
            public String getItemName(int position) {
                return holidays.get(position).desc;
            }
        }));
        // 滑动到近期节日
        if (currentYear == DateTime.now().getYear()) {
            if (mRecentHolidayPosition > 0) {
                listAdapter.setRecentFestivalPosition(mRecentHolidayPosition);
            }
        }
        listAdapter.setNewData(holidays);
        // Making the container visible lets it be measured and laid out so its content can be
        // drawn into a bitmap.
        mViewShareContent.setVisibility(View.VISIBLE);
        // 等待图片加载完成后，截图并展示
        listAdapter.setOnImageLoadListener(() -> {
            if (isDestroyed()) {
                return;
            }
            // The capture runs on the next global layout pass, after the rows have been laid out.
            mViewShareContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Bitmap bitmap = ImageUtils.getScrollViewBitmap(mViewShareContent, R.color.common_bg_color);
                    mContentView.invalidate();
                    mViewShareContent.setVisibility(View.GONE);
                    // Named by the current millis in the app cache directory, so repeated shares
                    // write separate files.
                    File file = new File(getCacheDir(), System.currentTimeMillis() + ".png");
                    boolean isSave = BitmapUtils.saveFile(bitmap, file);
                    // Recycled right after saving, because only the file path is passed on.
                    bitmap.recycle();
                    if (isSave) {
                        // The saved image path is passed as bgImg of a new FestivalDetailsBean,
                        // and the remaining arguments are fixed values.
                        FestivalDetailsBean ad = new FestivalDetailsBean();
                        ad.data = new FestivalDetailsBean.DetailBean();
                        ad.data.bgImg = file.getAbsolutePath();
                        FestivalSolarTermActivity.startAct(HolidayListActivity.this, ad, -1, 0L, false, "13");
                    } else {
                        LogUtils.e("保存图片失败");
                    }
                    closeDialog();
                    // Removing the listener after its first run stops later layout passes from
                    // capturing and saving again.
                    mViewShareContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        });
    }
}
