/*
 * Seven DayView toggles for the days of the week, inflated from one layout, where at least one day
 * stays selected once any is chosen. initView wires the toggles into the views array. onClick
 * consults isCancel before toggling. getWeekDay and setData turn the selection into a
 * comma-separated string of the views' tags and back. The array order (Monday to Sunday) sets the
 * order of that string.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.StringUtils;

public class WeekDayLayout extends LinearLayout implements View.OnClickListener {
    private DayView dvMonday;
    private DayView dvTuesday;
    private DayView dvWednesday;
    private DayView dvThursday;
    private DayView dvFriday;
    private DayView dvSaturday;
    private DayView dvSunday;
    /**
     * Filled by setOnclicklistener; onClick, isCancel, getWeekDay and setData all read it, so it
     * must be set first.
     */
    private DayView [] views;

    public WeekDayLayout(Context context) {
        super(context);
        initView(context);
    }

    public WeekDayLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WeekDayLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_week_day, this);
        dvMonday = (DayView) findViewById(R.id.dv_monday);
        dvTuesday = (DayView) findViewById(R.id.dv_tuesday);
        dvWednesday = (DayView) findViewById(R.id.dv_wednesday);
        dvThursday = (DayView) findViewById(R.id.dv_thursday);
        dvFriday = (DayView) findViewById(R.id.dv_friday);
        dvSaturday = (DayView) findViewById(R.id.dv_saturday);
        dvSunday = (DayView) findViewById(R.id.dv_sunday);
        setOnclicklistener(dvMonday,dvTuesday, dvWednesday, dvThursday, dvFriday, dvSaturday, dvSunday);
    }
    /**
     * Copies the views in the given order and makes this layout their click listener; the order
     * decides the order of tags that getWeekDay returns.
     */
    public void setOnclicklistener(DayView... views) {
        this.views = new DayView[views.length];
        for (int i = 0; i < views.length; i++) {
            this.views[i] = views[i];
            views[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        DayView dayView = (DayView) view;
        // Ignores a tap that would clear the only selected day. If only Monday is selected,
        // tapping Monday does nothing; with Monday and Friday selected, tapping Monday deselects
        // it. A tap on an unselected day always selects it.
        if (dayView.isSelected() && !isCancel()) return;
        dayView.setSelected(!dayView.isSelected());
    }

    /**
     * Counts selected views and returns true once two are found, stopping the scan early, so it is
     * true exactly when at least two days are selected.
     */
    private boolean isCancel() {
        int i = 0;
        for (DayView view : views) {
            if (i >= 2)
                return true;
            if (view.isSelected()) {
                i++;
            }
        }
        if (i >= 2)
            return true;
        else return false;
    }

    /**
     * Appends ",tag" for each selected view in array order and drops the leading comma. For
     * example, with tags "1" and "5" selected, ",1,5" becomes "1,5"; with nothing selected it
     * returns "".
     */
    public String getWeekDay() {
        String weekday = "";
        for (DayView view : views) {
            if (view.isSelected()) {
                weekday += "," + view.getTag();
            }
        }
        if (StringUtils.isEmpty(weekday))
            return "";
        else
            return weekday.substring(1);
    }

    /**
     * Selects the first view whose tag equals each comma-separated token. It only adds selections
     * and never clears days selected earlier, and a token that matches no tag is skipped.
     */
    public void setData(String weekday) {
        String[] days = weekday.split(",");
        for (int i = 0; i < days.length; i++) {
            for (int j = 0; j < views.length; j++) {
                if (views[j].getTag().equals(days[i])) {
                    views[j].setSelected(true);
                    break;
                }
            }
        }
    }
}
