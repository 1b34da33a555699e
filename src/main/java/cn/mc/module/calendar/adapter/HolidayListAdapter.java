/*
 * Binds one row per Holiday into a card that shows its name with counts of rest and make-up work
 * days, its date, an icon and a small calendar of the weeks around it. convert fills the card and
 * then builds two nested seven-column grids: a fixed weekday header from mWeeks, and a day grid
 * whose cells come from getHolidayDates, which pads the holiday's own dates out to whole weeks.
 * Rows before mRecentFestivalPosition are drawn faded, and each nested grid re-reads that field
 * whenever it binds. Finished or failed icon loads are counted in mImageLoadCount, which
 * setOnImageLoadListener resets, so a listener learns when the count reaches the number of items.
 */
package cn.mc.module.calendar.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.HolidayDateTime;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.bean.holiday.Holiday;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.format.DateTimeFormat;

/**
 * 节假日列表
 */
public class HolidayListAdapter extends BaseQuickAdapter<Holiday, BaseViewHolder> {

    /**
     * Weekday header labels, ordered to match the week start in McImConstants; getHolidayDates
     * uses the same start, so the day cells line up under these labels.
     */
    private final List<String> mWeeks;
    //当前时间之后的第一个节日的位置，此位置之前的节日置灰显示
    private int mRecentFestivalPosition;
    /**
     * Counts icon loads that have ended, whether they succeeded or failed; it is reset only by
     * setOnImageLoadListener and compared against getData().size() to fire onLoadComplete.
     */
    private int mImageLoadCount = 0;
    private OnImageLoadListener mOnImageLoadListener;

    /**
     * The header order is chosen once, at construction: a Sunday start gives 日 to 六, and any other
     * start gives 一 to 日.
     */
    public HolidayListAdapter(int layoutResId) {
        super(layoutResId);
        if (McImConstants.START_DAY == McImConstants.START_DAY_SUN) {
            mWeeks = Arrays.asList("日", "一", "二", "三", "四", "五", "六");
        } else {
            mWeeks = Arrays.asList("一", "二", "三", "四", "五", "六", "日");
        }
    }

    public int getRecentFestivalPosition() {
        return mRecentFestivalPosition;
    }

    /**
     * convert and the nested grids read this value while binding, so a new value shows only on
     * rows bound afterwards.
     */
    public void setRecentFestivalPosition(int recentFestivalPosition) {
        mRecentFestivalPosition = recentFestivalPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Holiday item) {
        // Captured as final so that the nested grid adapters compare this same row position with
        // mRecentFestivalPosition whenever they bind.
        final int position = helper.getAdapterPosition();
        TextView titleTextView = helper.getView(R.id.tv_title_holiday);
        TextView daysTextView = helper.getView(R.id.tv_distance_days);
        ImageView imageView = helper.getView(R.id.iv_icon_holiday);
        TextView workHintTextView = helper.getView(R.id.tv_days_holiday);
        // The hint stays hidden even though its text is set below; the same day counts also appear
        // in the title.
        workHintTextView.setVisibility(View.GONE);

        helper.getView(R.id.ll_to_holiday_details);
        // Both areas are registered with the base adapter's child-click handling; the nested grids
        // forward their cell taps to ll_to_calendar through performClick, so those taps reach the
        // same handler.
        helper.addOnClickListener(R.id.ll_to_holiday_details);
        helper.addOnClickListener(R.id.ll_to_calendar);

        // Month and day without zero padding, e.g. a festival on 1 October shows as 10月1日.
        String date = new DateTime(item.festival).toString("M月d日");
        daysTextView.setText(date);

        //此节日及之后的节日正常显示，之前的节日置灰
        if (position >= mRecentFestivalPosition) {
            titleTextView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_222222));
            workHintTextView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_222222));
            daysTextView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_888888));
            imageView.setAlpha(1.0f);
        } else {
            titleTextView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_66222222));
            workHintTextView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_66222222));
            daysTextView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_66888888));
            imageView.setAlpha(0.4f);
        }
        // Kept so that day cells can mark the festival's own date; the comparison there uses year,
        // month and day only, so the time of day is ignored.
        DateTime holidayDataTime = new DateTime(item.festival);
        View llToCalendar = helper.getView(R.id.ll_to_calendar);
        // Loads the icon as a bitmap with one fallback image for both placeholder and error;
        // either callback below increments mImageLoadCount, so a failed load still counts toward
        // completion.
        Glide.with(mContext)
                .load(item.icon)
                .asBitmap()
                .placeholder(R.drawable.festival_error)
                .error(R.drawable.festival_error)
                .into(new BitmapImageViewTarget(imageView) {

                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(bitmap);
                        mImageLoadCount++;
                        // Fires when the count equals the item count, e.g. at the tenth ended load
                        // in a list of ten; each load started by convert adds one, including loads
                        // for rows that are bound again.
                        if (mOnImageLoadListener != null && mImageLoadCount == getData().size()) {
                            mOnImageLoadListener.onLoadComplete();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // The superclass call lets the target show the error drawable before the
                        // failure is counted.
                        super.onLoadFailed(e, errorDrawable);
                        mImageLoadCount++;
                        if (mOnImageLoadListener != null && mImageLoadCount == getData().size()) {
                            mOnImageLoadListener.onLoadComplete();
                        }
                    }
                });

        RecyclerView weekRecyclerView = helper.getView(R.id.rcv_week_info);
        // Seven columns, one per weekday, with scrolling switched off in both directions so that
        // the grid stays fixed inside the row.
        weekRecyclerView.setLayoutManager(new GridLayoutManager(Utils.getContext(), 7) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Header grid fed by mWeeks; it fades its labels by the same position rule and also
        // reapplies the icon alpha that was set above.
        BaseQuickAdapter<String, BaseViewHolder> weekAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.calendar_item_holiday_week, mWeeks) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                TextView tvWeek = helper.getView(R.id.week);
                tvWeek.setText(item);
                //此节日及之后的节日正常显示，之前的节日置灰
                if (position >= mRecentFestivalPosition) {
                    tvWeek.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_222222));
                    imageView.setAlpha(1.0f);
                } else {
                    tvWeek.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_66222222));
                    imageView.setAlpha(0.4f);
                }
            }
        };
        // A tap on any weekday label acts as a tap on ll_to_calendar.
        weekAdapter.setOnItemClickListener((adapter, view, position1) -> llToCalendar.performClick());
        weekRecyclerView.setAdapter(weekAdapter);

        RecyclerView dateRecyclerView = helper.getView(R.id.rcv_date_info);
        // Same fixed seven-column layout as the header, so each day cell sits under its weekday
        // label.
        dateRecyclerView.setLayoutManager(new GridLayoutManager(Utils.getContext(), 7) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        List<HolidayDateTime> holidayDateTimeList = new ArrayList<>();
        // Must hold at least one entry, because Collections.max and Collections.min below throw
        // NoSuchElementException on an empty list; it is sorted in place, so the Holiday item's
        // own list is reordered.
        List<Holiday.HolidayCalendarList> calendarDateTimeList = item.holidayCalendarList;
        int size = calendarDateTimeList.size();
        // The first pass orders entries by parsed date, e.g. 2019-9-29 before 2019-10-1, which a
        // plain string compare would reverse.
        Collections.sort(calendarDateTimeList, (o1, o2) -> {
            DateTime o1DateTime = DateTime.parse(o1.date, DateTimeFormat.forPattern("yyyy-M-d"));
            DateTime o2DateTime = DateTime.parse(o2.date, DateTimeFormat.forPattern("yyyy-M-d"));
            return o1DateTime.compareTo(o2DateTime);
        });
        // Collections.sort is stable, so this second pass groups entries by status from high to
        // low and keeps date order inside each group; with statuses 2 and 1, work days come first
        // and rest days follow in date order.
        Collections.sort(calendarDateTimeList, (o1, o2) -> o2.status - o1.status);
        boolean isFromBan = false; //是否找过了第一个假期
        int banXiuDay = 0; //休息的天数
        int banBanDay = 0; //上班的天数
        // Each status 1 entry counts as a rest day and every other entry as a work day. Example:
        // 9-29 work and then 10-1 to 10-7 rest give size 8, so 10-1 is flagged first, 10-7 at
        // index 7 is flagged last, banXiuDay is 7 and banBanDay is 1.
        for (int i = 0; i < size; i++) {
            Holiday.HolidayCalendarList holidayDateTimeString = calendarDateTimeList.get(i);
            DateTime dateTime = DateTime.parse(holidayDateTimeString.date, DateTimeFormat.forPattern("yyyy-M-d"));
            if (holidayDateTimeString.status == 1) {
                banXiuDay++;
                if (!isFromBan) {
                    // The first rest entry is also flagged as the last only when it is the list's
                    // single entry, so that it draws as a one-day circle.
                    boolean isOnlyBan = size == 1;
                    holidayDateTimeList.add(new HolidayDateTime(holidayDateTimeString.status, true, isOnlyBan, dateTime));
                    isFromBan = true;
                } else {
                    // A later rest entry is flagged as the last day only when it sits at the very
                    // end of the sorted list.
                    if (i == size - 1) {
                        holidayDateTimeList.add(new HolidayDateTime(holidayDateTimeString.status, false, true, dateTime));
                    } else {
                        holidayDateTimeList.add(new HolidayDateTime(holidayDateTimeString.status, false, false, dateTime));
                    }
                }
            } else {
                banBanDay++;
                holidayDateTimeList.add(new HolidayDateTime(holidayDateTimeString.status, false, false, dateTime));
            }
        }
        StringBuilder dayText = new StringBuilder();
        // Builds the suffix from the counts, e.g. 7 rest days and 1 work day give " 放假7天，补班1天";
        // with no rest days the text starts with the comma.
        if (banXiuDay > 0) {
            dayText.append(" 放假").append(banXiuDay).append("天");
        }
        if (banBanDay > 0) {
            dayText.append("，补班").append(banBanDay).append("天");
        }
        workHintTextView.setText(dayText.toString());
        titleTextView.setText(item.name + dayText.toString());
        // Orders entries by HolidayDateTime's natural order; min and max below take the ends of
        // the span from that same order.
        Collections.sort(holidayDateTimeList);

        HolidayDateTime lastDateTime = Collections.max(holidayDateTimeList);
        HolidayDateTime firstDateTime = Collections.min(holidayDateTimeList);
        // Widens the span to whole weeks and fills days that have no entry with status 0 cells.
        List<HolidayDateTime> dateList = getHolidayDates(firstDateTime, lastDateTime, holidayDateTimeList);

        // Raw adapter over dateList, so each item is cast back to HolidayDateTime.
        final BaseQuickAdapter dateAdapter = new BaseQuickAdapter(R.layout.calendar_item_holiday_date, dateList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Object item) {
                final TextView tvDate = helper.getView(R.id.tv_holiday_date);
                RelativeLayout contentView = helper.getView(R.id.date_content);
                TextView banBanXiuView = helper.getView(R.id.iv_holiday_ban_xiu);
                HolidayDateTime holidayDateTime = (HolidayDateTime) item;
                tvDate.setText(holidayDateTime.dateTime.toString("d"));
                // The label is hidden and the normal or faded colour is applied first; the status
                // branches below then override these defaults.
                banBanXiuView.setVisibility(View.GONE);
                //此节日及之后的节日正常显示，之前的节日置灰
                if (position >= mRecentFestivalPosition) {
                    banBanXiuView.setAlpha(1);
                    tvDate.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_222222));
                } else {
                    banBanXiuView.setAlpha(0.4f);
                    tvDate.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_66222222));
                }
                // Status 1 is a rest day. The festival's own date turns green, and the backgrounds
                // join rest days into a strip: a left cap on the first day, a right cap plus the 休
                // label on the last day, and a circle with 休 when one day is both.
                if (holidayDateTime.status == 1) {
                    if (holidayDataTime.getYear() == holidayDateTime.dateTime.getYear() && holidayDataTime.getMonthOfYear() == holidayDateTime.dateTime.getMonthOfYear() && holidayDataTime.getDayOfMonth() == holidayDateTime.dateTime.getDayOfMonth()) {
                        if (position >= mRecentFestivalPosition) {
                            tvDate.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_00c9a2));//节日当天的文字设置为绿色
                        } else {
                            tvDate.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_6600c9a2));//节日当天的文字设置为半透明绿色
                        }
                    }
                    if (holidayDateTime.isLastDay && holidayDateTime.isFirstDay) {
                        banBanXiuView.setVisibility(View.VISIBLE);
                        tvDate.setBackgroundResource(R.drawable.shape_circle_bg_rest);
                        banBanXiuView.setBackgroundResource(R.drawable.bg_item_calendar_festival_label_holiday_shape);
                        banBanXiuView.setText("休");
                    } else if (holidayDateTime.isLastDay) {
                        banBanXiuView.setVisibility(View.VISIBLE);
                        contentView.setBackgroundResource(R.drawable.shape_bg_right_f5f7fa);
                        banBanXiuView.setBackgroundResource(R.drawable.bg_item_calendar_festival_label_holiday_shape);
                        banBanXiuView.setText("休");
                    } else if (holidayDateTime.isFirstDay) {
                        contentView.setBackgroundResource(R.drawable.shape_bg_left_f5f7fa);
                    } else {
                        contentView.setBackgroundResource(R.drawable.shape_square_bg_rest);
                    }
                } else if (holidayDateTime.status == 2) {
                    banBanXiuView.setVisibility(View.VISIBLE);
                    tvDate.setBackgroundResource(R.drawable.shape_circle_bg_work);
                    banBanXiuView.setText("班");
                    banBanXiuView.setBackgroundResource(R.drawable.bg_item_calendar_festival_label_workday_shape);
                } else {
                    contentView.setBackgroundResource(R.drawable.shape_square_bg_fff);
                    tvDate.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_d3d3d3));
                }
            }
        };
        dateRecyclerView.setAdapter(dateAdapter);
        // Same forwarding as the header grid: tapping a day cell acts as a tap on ll_to_calendar.
        dateAdapter.setOnItemClickListener((adapter, view, position12) -> llToCalendar.performClick());
    }


    /**
     * Returns every day from the first day of the week holding dateTimeStart to the last day of
     * the week holding dateTimeEnd, so the length is a multiple of seven. A date that has an entry
     * reuses it, and other dates get a new status 0 entry. When an end already falls on a week
     * boundary, a whole extra week is added on that side.
     */
    private List<HolidayDateTime> getHolidayDates(HolidayDateTime dateTimeStart, HolidayDateTime dateTimeEnd, List<HolidayDateTime> holidayDateTimeList) {
        List<HolidayDateTime> dateTimeList = new ArrayList<>();
        // Keyed by yyyyMMdd so that lookups ignore time of day; if two entries share a date, the
        // later one in the list wins.
        Map<String, HolidayDateTime> dateTimeMap = new HashMap<>();
        for (HolidayDateTime holidayDateTime : holidayDateTimeList) {
            dateTimeMap.put(holidayDateTime.dateTime.toString("yyyyMMdd"), holidayDateTime);
        }
        int minDayOfWeek = dateTimeStart.dateTime.getDayOfWeek();
        int maxDayOfWeek = dateTimeEnd.dateTime.getDayOfWeek();
        int startMonday;
        int endSunday;
        if (McImConstants.START_DAY == McImConstants.START_DAY_SUN) {
            startMonday = DateTimeConstants.SUNDAY;
            endSunday = DateTimeConstants.SATURDAY;
        } else {
            startMonday = DateTimeConstants.MONDAY;
            endSunday = DateTimeConstants.SUNDAY;
        }
        DateTime startDateTime;
        // Steps back one day at a time to the week's first day, e.g. with a Monday start a
        // Wednesday goes back two days; a date already on a Monday goes back a full seven days
        // instead.
        if (minDayOfWeek != startMonday) {
            DateTime minDateTime = dateTimeStart.dateTime;
            DateTime sunday = minDateTime.minusDays(1);
            while (sunday.getDayOfWeek() != startMonday) {
                sunday = sunday.minusDays(1);
            }
            startDateTime = sunday;
        } else {
            startDateTime = dateTimeStart.dateTime.minusDays(7);
        }
        DateTime endDateTime;
        // Mirror of the start: with a Sunday end, a Monday walks forward six days, and a date
        // already on a Sunday moves a full week ahead.
        if (maxDayOfWeek != endSunday) {
            DateTime maxDateTime = dateTimeEnd.dateTime;
            DateTime nextSunday = maxDateTime.plusDays(1);
            while (nextSunday.getDayOfWeek() != endSunday) {
                nextSunday = nextSunday.plusDays(1);
            }
            endDateTime = nextSunday;
        } else {
            endDateTime = dateTimeEnd.dateTime.plusDays(7);
        }

        // All bounds are truncated to midnight, and the loop walks one day at a time with both
        // ends included.
        DateTime startTime = new DateTime(startDateTime.getMillis()).withTimeAtStartOfDay();
        DateTime startDate = startDateTime.withTimeAtStartOfDay();
        DateTime endDate = endDateTime.withTimeAtStartOfDay();
        while ((startTime.isAfter(startDate) || startTime.isEqual(startDate)) && (startTime.isBefore(endDate) || startTime.isEqual(endDate))) {
            String dayStr = startTime.toString("yyyyMMdd");
            if (dateTimeMap.containsKey(dayStr)) {
                dateTimeList.add(dateTimeMap.get(dayStr));
            } else {
                dateTimeList.add(new HolidayDateTime(0, false, false, startTime));
            }
            startTime = startTime.plusDays(1);
        }
        Collections.sort(dateTimeList);
        return dateTimeList;
    }

    public void setOnImageLoadListener(OnImageLoadListener onImageLoadListener) {
        // Resetting here means only loads that end after this call count toward onLoadComplete.
        mImageLoadCount = 0;
        mOnImageLoadListener = onImageLoadListener;
    }

    public interface OnImageLoadListener {
        void onLoadComplete();
    }
}
