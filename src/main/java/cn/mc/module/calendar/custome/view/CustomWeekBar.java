/*
 * Fills the seven-slot bar layout with single-character Chinese weekday headers, ordered to start
 * on either Sunday or Monday. The constructors inflate the layout and look up the text views. No
 * header text is set until setWeekBarData is called with the start-day setting.
 */
package cn.mc.module.calendar.custome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;

import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.utils.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomWeekBar extends RelativeLayout {
    private Context mContext;

    private TextView weekbar01, weekbar02, weekbar03, weekbar04, weekbar05, weekbar06, weekbar07;

    /**
     * setWeekBarData replaces this with a fixed seven-entry list in which index i is the header
     * for column i.
     */
    private List<String> weeks = new ArrayList<>();

    public CustomWeekBar(Context context) {
        this(context,null);
    }

    public CustomWeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView(){
        LayoutInflater.from(mContext).inflate(R.layout.view_weekbar,this);
        weekbar01 = (TextView)findViewById(R.id.tv_weekbar_1);
        weekbar02 = (TextView)findViewById(R.id.tv_weekbar_2);
        weekbar03 = (TextView)findViewById(R.id.tv_weekbar_3);
        weekbar04 = (TextView)findViewById(R.id.tv_weekbar_4);
        weekbar05 = (TextView)findViewById(R.id.tv_weekbar_5);
        weekbar06 = (TextView)findViewById(R.id.tv_weekbar_6);
        weekbar07 = (TextView)findViewById(R.id.tv_weekbar_7);
    }


    /**
     * Only START_DAY_SUN gives a Sunday-first row; any other value puts Monday first. The columns
     * follow the same order as in CustomShowMonth, so when both views get START_DAY_MON or
     * START_DAY_SUN, a month label there sits under the header for the same weekday.
     */
    public void setWeekBarData(int startDay) {
        if (startDay == McImConstants.START_DAY_SUN) {
            weeks = Arrays.asList("日", "一", "二", "三", "四", "五", "六");
        } else {
            weeks = Arrays.asList("一", "二", "三", "四", "五", "六", "日");
        }

        if (!ListUtils.isEmpty(weeks)) {
            weekbar01.setText(weeks.get(0));
            weekbar02.setText(weeks.get(1));
            weekbar03.setText(weeks.get(2));
            weekbar04.setText(weeks.get(3));
            weekbar05.setText(weeks.get(4));
            weekbar06.setText(weeks.get(5));
            weekbar07.setText(weeks.get(6));
        }
    }
}
