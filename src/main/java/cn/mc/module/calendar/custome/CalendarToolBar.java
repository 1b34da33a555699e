/*
 * Custom toolbar that inflates its own layout into this RelativeLayout. It turns taps on a back
 * icon, two labels and a settings icon into integer codes for one listener. The two labels form a
 * pair in which one is marked selected: the left one at construction, the tapped one on each label
 * tap, or the one chosen through changeLabel. A listener must be registered before any tap reaches
 * the click handler.
 */
package cn.mc.module.calendar.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;

public class CalendarToolBar extends RelativeLayout {

    private ImageView backImg;
    private LinearLayout llSelect;
    private TextView tvLeft;
    private TextView tvRight;
    private ImageView calendarSet;

    /**
     * The back icon sends CLICK_FINISH, the left and right labels send CLICK_CALENDAR and
     * CLICK_FESTIVAL, and the settings icon sends CLICK_SETTING.
     */
    public static final int CLICK_FINISH = 1001;
    public static final int CLICK_CALENDAR = 1002;
    public static final int CLICK_FESTIVAL = 1003;
    public static final int CLICK_SETTING = 1004;
    /**
     * The only receiver of click codes, null until setCalendarToolBarClickListener is called.
     */
    CalendarToolBarClickListener calendarToolBarClickListener;

    public CalendarToolBar(Context context) {
        this(context, null);

    }

    public CalendarToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initView runs once whichever constructor is
     * used.
     */
    public CalendarToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        // Passing this as root attaches the inflated views to the toolbar itself, so the lookups
        // below find them inside it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.tool_bar_calendar, this);
        backImg = inflate.findViewById(R.id.back_img);
        llSelect = inflate.findViewById(R.id.ll_select);
        tvLeft = inflate.findViewById(R.id.tv_left);
        tvRight = inflate.findViewById(R.id.tv_right);
        calendarSet = inflate.findViewById(R.id.calendar_set);
        tvLeft.setSelected(true);
        tvRight.setSelected(false);
        backImg.setOnClickListener(onClickListener);
        tvLeft.setOnClickListener(onClickListener);
        tvRight.setOnClickListener(onClickListener);
        calendarSet.setOnClickListener(onClickListener);
    }

    public void setCalendarToolBarClickListener(CalendarToolBarClickListener calendarToolBarClickListener) {
        this.calendarToolBarClickListener = calendarToolBarClickListener;
    }

    /**
     * One shared handler dispatches on the tapped view's id. Label taps update selection first, so
     * the listener is called with the new state already shown.
     */
    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.back_img) {
                calendarToolBarClickListener.clickByType(CLICK_FINISH);
            } else if (v.getId() == R.id.tv_left) {
                tvLeft.setSelected(true);
                tvRight.setSelected(false);
                calendarToolBarClickListener.clickByType(CLICK_CALENDAR);
            } else if (v.getId() == R.id.tv_right) {
                tvLeft.setSelected(false);
                tvRight.setSelected(true);
                calendarToolBarClickListener.clickByType(CLICK_FESTIVAL);
            } else if (v.getId() == R.id.calendar_set) {
                calendarToolBarClickListener.clickByType(CLICK_SETTING);
            }
        }
    };

    /**
     * Changes label selection without calling the listener. For example, changeLabel(false)
     * selects only the right label.
     */
    public void changeLabel(boolean left){
        if (left){
            tvLeft.setSelected(true);
            tvRight.setSelected(false);
        }else {
            tvLeft.setSelected(false);
            tvRight.setSelected(true);
        }
    }

    /**
     * Receives one of the four CLICK_ codes.
     */
    public interface CalendarToolBarClickListener {
        void clickByType(int type);
    }
}
