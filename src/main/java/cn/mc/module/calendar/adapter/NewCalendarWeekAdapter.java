/*
 * Supplies 7826 pages, each holding a new WeekView for the week that DataParser.getWeekByPosition
 * returns for the page's position and for the startDay set through setType. Week clicks are
 * relayed to calendarWeekClickListener, which must be set before a click arrives. A selection
 * requested with setSelectedCurrentWeek is applied once, to the next page that binds.
 */
package cn.mc.module.calendar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.custome.view.WeekView;
import cn.mc.module.calendar.data.DataParser;
import cn.mc.module.calendar.listener.OnClickWeekViewListener;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.utils.Utils;

import org.joda.time.DateTime;

public class NewCalendarWeekAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public CalendarWeekClickListener calendarWeekClickListener;
    public interface CalendarWeekClickListener{
        void onClickCurrentWeek(DateTime dateTime, WeekView mWeekView);
    }

    private Context mContext;
    private int type;
    private DateTime selectDate;
    private boolean isCheckCurrentWeek=false;
    private int startDay;

    public NewCalendarWeekAdapter(Context context,int type) {
        this.mContext = context;
        // type goes only to each WeekView; the position-to-week mapping uses startDay instead.
        this.type = type;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(Utils.getContext()).inflate(R.layout.item_calendar_week_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        LinearLayout frame_layout=(LinearLayout) holder.itemView;
        // Item views are recycled, so the previous WeekView is removed before the new one is
        // added.
        frame_layout.removeAllViews();
        DateTime dateTime = DataParser.getWeekByPosition(position, startDay);
        WeekView mWeekView = new WeekView(mContext, dateTime, type, new OnClickWeekViewListener() {
            @Override
            public void onClickCurrentWeek(DateTime dateTime, WeekView mWeekView) {
                calendarWeekClickListener.onClickCurrentWeek(dateTime, mWeekView);
            }

        });
        // One-shot: the first page bound after the request clears its selection, selects
        // selectDate and resets the flag.
        if (isCheckCurrentWeek){
            mWeekView.clear();
            mWeekView.setSelectDateTime(selectDate);
            isCheckCurrentWeek=false;
        }
        frame_layout.addView(mWeekView);
    }

    /**
     * Stores startDay rather than type; startDay decides how positions map to weeks for pages
     * bound afterwards.
     */
    public void setType(int startDay) {
        this.startDay=startDay;
    }

    public void setCalendarWeekClickListener(CalendarWeekClickListener calendarWeekClickListener) {
        this.calendarWeekClickListener = calendarWeekClickListener;
    }

    public void setSelectedCurrentWeek(boolean isCheckCurrentWeek,DateTime selectDate) {
        this.selectDate = selectDate;
        this.isCheckCurrentWeek=isCheckCurrentWeek;
    }

    @Override
    public int getItemCount() {
        return 7826;
    }
}
