/*
 * Shows a month label such as "3月" above the weekday column where that month's first day falls,
 * using the seven-slot bar layout that also holds weekday headers. The constructors inflate the
 * layout and collect the seven text views in column order. setMonthShowStatus then works out the
 * first day's weekday and makes only the matching slot visible.
 */
package cn.mc.module.calendar.custome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;

import com.elrolia.basic.constants.McImConstants;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CustomShowMonth extends RelativeLayout {
    private Context mContext;

    private TextView month01, month02, month03, month04, month05, month06, month07;

    /**
     * Slots are stored left to right, so index i is column i, and setMonthShowStatus depends on
     * that.
     */
    private List<TextView> viewList = new ArrayList<>();

    public CustomShowMonth(Context context) {
        this(context, null);
    }

    public CustomShowMonth(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomShowMonth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_weekbar, this);
        month01 = (TextView) findViewById(R.id.tv_weekbar_1);
        month02 = (TextView) findViewById(R.id.tv_weekbar_2);
        month03 = (TextView) findViewById(R.id.tv_weekbar_3);
        month04 = (TextView) findViewById(R.id.tv_weekbar_4);
        month05 = (TextView) findViewById(R.id.tv_weekbar_5);
        month06 = (TextView) findViewById(R.id.tv_weekbar_6);
        month07 = (TextView) findViewById(R.id.tv_weekbar_7);

        month01.setTextColor(getResources().getColor(R.color.color_333333));
        month01.setTextSize(16f);

        month02.setTextColor(getResources().getColor(R.color.color_333333));
        month02.setTextSize(16f);

        month03.setTextColor(getResources().getColor(R.color.color_333333));
        month03.setTextSize(16f);

        month04.setTextColor(getResources().getColor(R.color.color_333333));
        month04.setTextSize(16f);

        month05.setTextColor(getResources().getColor(R.color.color_333333));
        month05.setTextSize(16f);

        month06.setTextColor(getResources().getColor(R.color.color_333333));
        month06.setTextSize(16f);

        month07.setTextColor(getResources().getColor(R.color.color_333333));
        month07.setTextSize(16f);

        // Adding the views in column order lets a weekday number be turned into a list index by
        // simple arithmetic.
        viewList.add(month01);
        viewList.add(month02);
        viewList.add(month03);
        viewList.add(month04);
        viewList.add(month05);
        viewList.add(month06);
        viewList.add(month07);
    }

    /**
     * startDay picks the week layout: START_DAY_MON puts Monday in column 0, and any other value
     * is treated as a Sunday-first week.
     */
    public void setMonthShowStatus(int year, int month, int startDay) {
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy/M/d");
        // This is always the first day of the given month. The pattern takes an unpadded month and
        // day, so month 3 builds "<year>/3/1".
        DateTime dateTime = DateTime.parse(year + "/" + month + "/" + "1", dateTimeFormatter);
        // Joda day of week: Monday = 1 ... Sunday = 7
        int dayOfWeek = dateTime.getDayOfWeek();
        if (startDay == McImConstants.START_DAY_MON) {
            for (int i = 0; i < viewList.size(); i++) {
                // In a Monday-first week, weekdays 1 to 7 map to indexes 0 to 6. For example, a
                // month that starts on Wednesday (3) labels index 2.
                if (dayOfWeek - 1 == i) {
                    viewList.get(i).setText(month + "月");
                    viewList.get(i).setVisibility(VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps each slot's space, so the visible label
                    // stays in its own column.
                    viewList.get(i).setVisibility(INVISIBLE);
                }
            }
        } else {
            for (int i = 0; i < viewList.size(); i++) {
                // In a Sunday-first week, Monday (1) through Saturday (6) already equal their
                // column index, so a Saturday start labels index 6.
                if (dayOfWeek == i) {
                    viewList.get(i).setText(month + "月");
                    viewList.get(i).setVisibility(VISIBLE);
                } else if(dayOfWeek == 7 && i == 0){
                    viewList.get(i).setText(month + "月");
                    viewList.get(i).setVisibility(VISIBLE);
                } else {
                    viewList.get(i).setVisibility(INVISIBLE);
                }
            }
        }
    }
}
