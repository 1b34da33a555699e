/*
 * Supplies 1801 calendar pages; each page maps its position to a month through CalendarUtils and
 * hosts a new MonthView inside the item's ll_calendar container. The flags stored by the setters
 * (type, scroll mode, other-date display, header visibility, pending selection) are read in
 * onBindViewHolder, so a change applies only to pages bound afterwards. MonthView clicks are
 * relayed to calendarClickListener, which must be set before a click arrives or a pending
 * selection is bound.
 */
package cn.mc.module.calendar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.custome.view.CustomShowMonth;
import cn.mc.module.calendar.custome.view.MonthView;
import cn.mc.module.calendar.listener.OnClickMonthViewListener;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.utils.MediaDisPlaySizeUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.Attrs;
import com.elrolia.basic.utils.calendar.CalendarUtils;

import org.joda.time.DateTime;

/**
 * 日历适配器
 */
public class NewCalendarAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public CalendarClickListener calendarClickListener;

    /**
     * Callbacks relayed from each MonthView; onClickAutoMonth is not among them and is fired by
     * this adapter itself when a pending selection is applied during binding.
     */
    public interface CalendarClickListener {

        void onClickCurrentMonth(DateTime dateTime, MonthView mMonthView);

        void onClickLastMonth(DateTime dateTime, MonthView mMonthView);

        void onClickNextMonth(DateTime dateTime, MonthView mMonthView);

        void onClickAutoMonth(DateTime dateTime, MonthView mMonthView);
    }

    /**
     * Passed both to CalendarUtils for the position-to-month mapping and to each MonthView and
     * month header.
     */
    private int type = 0;
    private Context context;
    /**
     * Chooses the last constructor argument given to MonthView: false when this is set, and true
     * otherwise.
     */
    private boolean isScroll;
    private int currentPos;
    private boolean isHidden = true;
    private boolean isShowOtherDate = false;
    /**
     * One-shot request, set by setSelectedCurrentDate and cleared by the first page that binds
     * afterwards.
     */
    private boolean isCheckCurrentDate = false;
    private DateTime selectTime;

    public NewCalendarAdapter(Context context) {
        this.context = context;
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    public void setCalendarClickListener(CalendarClickListener calendarClickListener) {
        this.calendarClickListener = calendarClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar_view, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CustomShowMonth customShowView = holder.getView(R.id.view_current_month);
        LinearLayout frame_layout = holder.getView(R.id.ll_calendar);
        // Item views are recycled, so the previous MonthView is removed before a new one is added.
        frame_layout.removeAllViews();
        // 最后一页是占位页，按前一页的月份绘制
        DateTime dateTime = position == 1800 ? CalendarUtils.getDateTimeByPosition(1799, type) : CalendarUtils.getDateTimeByPosition(position, type);
        // Writes a shared static height of 300 dp, converted to pixels, on every bind; the
        // container below is sized to the screen width by this height.
        Attrs.monthCalendarHeight = (int) CalendarUtils.dp2px(Utils.getContext(), 300);
        customShowView.setMonthShowStatus(dateTime.getYear(), dateTime.getMonthOfYear(), type);
        MonthView mMonthView;
        // Both branches forward the same three callbacks; they differ only in the last constructor
        // argument.
        if (isScroll) {
            mMonthView = new MonthView(context, dateTime, type, new OnClickMonthViewListener() {
                @Override
                public void onClickCurrentMonth(DateTime dateTime, MonthView mMonthView) {
                    calendarClickListener.onClickCurrentMonth(dateTime, mMonthView);
                }

                @Override
                public void onClickLastMonth(DateTime dateTime, MonthView mMonthView) {
                    calendarClickListener.onClickLastMonth(dateTime, mMonthView);
                }

                @Override
                public void onClickNextMonth(DateTime dateTime, MonthView mMonthView) {
                    calendarClickListener.onClickNextMonth(dateTime, mMonthView);
                }
            }, false);
        } else {
            mMonthView = new MonthView(context, dateTime, type, new OnClickMonthViewListener() {
                @Override
                public void onClickCurrentMonth(DateTime dateTime, MonthView mMonthView) {
                    calendarClickListener.onClickCurrentMonth(dateTime, mMonthView);
                }

                @Override
                public void onClickLastMonth(DateTime dateTime, MonthView mMonthView) {
                    calendarClickListener.onClickLastMonth(dateTime, mMonthView);
                }

                @Override
                public void onClickNextMonth(DateTime dateTime, MonthView mMonthView) {
                    calendarClickListener.onClickNextMonth(dateTime, mMonthView);
                }
            }, true);
        }
        if (isShowOtherDate) {
            mMonthView.showOtherDate(true);
        } else {
            mMonthView.showOtherDate(false);
        }

        // The pending selection goes to whichever page binds first and is then cleared, so later
        // pages skip it; calendarClickListener must already be set at this point.
        if (isCheckCurrentDate) {
            calendarClickListener.onClickAutoMonth(selectTime, mMonthView);
            isCheckCurrentDate = false;
        }
        MediaDisPlaySizeUtils.setLayoutSize(frame_layout, ScreenUtils.getScreenWidth(), Attrs.monthCalendarHeight, true);
        frame_layout.addView(mMonthView);

        // The extra last page keeps its space but shows nothing; every other page shows the month
        // header only when isHidden is false.
        if (position == 1800) {
            frame_layout.setVisibility(View.INVISIBLE);
            customShowView.setVisibility(View.INVISIBLE);
        } else {
            frame_layout.setVisibility(View.VISIBLE);
            if (isHidden) {
                customShowView.setVisibility(View.GONE);
            } else {
                customShowView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showOtherDate(boolean showOtherDate) {
        isShowOtherDate = showOtherDate;
    }

    public void setHiddentMonth(boolean hiddentMonth, int currentPos) {
        isHidden = hiddentMonth;
        this.currentPos = currentPos;
    }

    public boolean getHiddenMonthStatus() {
        return isHidden;
    }


    public void setHiddentMonth(boolean hiddentMonth) {
        isHidden = hiddentMonth;
    }

    public void setSelectedCurrentDate(boolean isCheckCurrentDate, DateTime selectTime) {
        this.isCheckCurrentDate = isCheckCurrentDate;
        this.selectTime = selectTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Positions 0 to 1799 are real months, and 1800 is the placeholder page.
     */
    @Override
    public int getItemCount() {
        return 1801;
    }

}
