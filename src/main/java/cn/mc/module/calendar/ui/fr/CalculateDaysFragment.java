/*
 * Lets the user pick a start date and an end date, then shows how far apart they are in days,
 * weeks, months and years, and how many of those days fall on weekdays versus weekends. initData
 * must run before any click: it binds the views, sets the default dates (now and one month later)
 * and builds the one callback shared by both date pickers. Each picker reports back through
 * SelectDateCallback with result code 1 for the start date or 2 for the end date. The two DateTime
 * fields are what the callback writes and what the confirm branch of onNoDoubleClick reads.
 */
package cn.mc.module.calendar.ui.fr;

import android.view.View;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.ui.CalendarCalculatorDialog;

import com.haibin.calendarview.LunarUtil;
import com.elrolia.basic.base.BaseFragment;
import com.elrolia.basic.calendardialog.dialog.DateSelectorDialog;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.calendar.CalendarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class CalculateDaysFragment extends BaseFragment {
  private DateSelectorDialog dialog;
  private DateTime mDateCalculateCountStart;
  private DateTime mDateCalculateCountEnd;

  @Override protected int getLayoutId() {
    return R.layout.calendar_fragment_calculate_days;
  }

  private SelectDateCallback mSelectDateCallback;

  private TextView mTvCalculateCountStart;

  private TextView mTvCalculateCountEnd;

  private CalendarCalculatorDialog mCalculatorDialog;

  private TextView mTvConfirmCount;
  private TextView mTvCalculateCountStart1;
  private TextView mTvCalculateCountEnd1;

  @Override protected void initData() {
    mTvCalculateCountStart1 = findViewById(R.id.calculate_count_start_1);
    mTvCalculateCountStart = findViewById(R.id.calculate_count_start);
    mTvCalculateCountEnd1 = findViewById(R.id.calculate_count_end_1);
    mTvCalculateCountEnd = findViewById(R.id.calculate_count_end);
    mTvConfirmCount = findViewById(R.id.tv_confirm_calculate_count);
    mTvCalculateCountEnd.setOnClickListener(this);
    mTvCalculateCountStart.setOnClickListener(this);
    mTvConfirmCount.setOnClickListener(this);
    // Defaults keep the time of day, but every later comparison and the day count first truncate
    // to the start of the day.
    mDateCalculateCountStart = DateTime.now();
    mDateCalculateCountEnd = DateTime.now().plusMonths(1);
    mTvCalculateCountStart1.setVisibility(View.GONE);

    mTvCalculateCountStart.setText("今天");
    mCalculatorDialog = new CalendarCalculatorDialog(getContext());
    String text1 = mDateCalculateCountEnd.toString("yyyy年M月d日  EEEE");
    String text2 = getLunarString(mDateCalculateCountEnd);
    mTvCalculateCountEnd1.setText(text1);
    mTvCalculateCountEnd.setText(text2);
    // Result code 1 updates the start date and labels, 2 updates the end date and labels, and any
    // other code is ignored. When the picked day equals today, the main label reads "今天" and the
    // Gregorian line is hidden; it still receives the new text.
    mSelectDateCallback = (resultCode, dateTime) -> {
      String mDate = dateTime.toString("yyyy年M月d日  EEEE");
      String mLunar = "今天";
      if (resultCode == 1) {
        mDateCalculateCountStart = dateTime;
        if (!DateTime.now().withTimeAtStartOfDay().isEqual(dateTime.withTimeAtStartOfDay())) {
          mLunar = getLunarString(mDateCalculateCountStart);
          mTvCalculateCountStart1.setVisibility(View.VISIBLE);
        } else {
          mTvCalculateCountStart1.setVisibility(View.GONE);
        }
        mTvCalculateCountStart1.setText(mDate);
        mTvCalculateCountStart.setText(mLunar);
      } else if (resultCode == 2) {
        mDateCalculateCountEnd = dateTime;
        if (!DateTime.now().withTimeAtStartOfDay().isEqual(dateTime.withTimeAtStartOfDay())) {
          mLunar = getLunarString(mDateCalculateCountEnd);
          mTvCalculateCountEnd1.setVisibility(View.VISIBLE);
        } else {
          mTvCalculateCountEnd1.setVisibility(View.GONE);
        }
        mTvCalculateCountEnd1.setText(mDate);
        mTvCalculateCountEnd.setText(mLunar);
      }
    };
  }

  /**
   * Takes the lunar year, month index, day index and a leap flag from solarToLunar as array slots
   * 0 to 3. The month and day names come from the MONTH and DAY tables, and a nonzero slot 3
   * prefixes the month with "闰". The year is printed with its zodiac sign in brackets.
   */
  private String getLunarString(DateTime dateTime) {
    int[] mLunarMonthDayArray =
      LunarUtil.solarToLunar(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
    return String.format(Locale.CHINESE, "%d年 (%s年) %s月%s", mLunarMonthDayArray[0], CalendarUtils.getShengxiao(mLunarMonthDayArray[0]),
      mLunarMonthDayArray[3] == 0 ? com.elrolia.basic.utils.lunar.LunarUtil.MONTH[mLunarMonthDayArray[1]]
        : "闰" + com.elrolia.basic.utils.lunar.LunarUtil.MONTH[mLunarMonthDayArray[1]],
      com.elrolia.basic.utils.lunar.LunarUtil.DAY[mLunarMonthDayArray[2]]);
  }

  @Override public void onNoDoubleClick(View v) {
    super.onNoDoubleClick(v);
    int viewId = v.getId();
    // Skips opening a second picker while the one stored in dialog is still showing.
    if (viewId == R.id.calculate_count_start) {
      if (dialog != null && dialog.isShowing()) {
        return;
      }
      showSelectDateDialog(mDateCalculateCountStart, 1, mSelectDateCallback);
    } else if (viewId == R.id.calculate_count_end) {
      if (dialog != null && dialog.isShowing()) {
        return;
      }
      showSelectDateDialog(mDateCalculateCountEnd, 2, mSelectDateCallback);
    } else if (viewId == R.id.tv_confirm_calculate_count) {
      // Truncating both ends to midnight means the times of day cannot change the count.
      // daysBetween is negative when the end date comes before the start date, so only its
      // absolute value is used below.
      DateTime start = mDateCalculateCountStart.withTimeAtStartOfDay();
      DateTime end = mDateCalculateCountEnd.withTimeAtStartOfDay();
      Days d = Days.daysBetween(start, end);
      int days = d.getDays();

      // The weekday count walks forward from whichever date is earlier. The weekend figure is
      // everything else in the span.
      int workDays = workDays(start.getMillis(), end.getMillis(), Math.abs(days));
      int endDays = Math.abs(days) - workDays;

      String weekDays = String.format(Locale.CHINESE, "周一至周五%d天，周六、周日%d天", workDays, endDays);
      if (null == mCalculatorDialog) return;
      mCalculatorDialog.dismiss();
      // The float quotient is rounded half-up to two places. For 30 days: 30/365.25 ≈ 0.0821 gives
      // 0.08 years, 30/30.4375 ≈ 0.9856 gives 0.99 months, and 30/7 ≈ 4.2857 gives 4.29 weeks.
      BigDecimal year = new BigDecimal((float) Math.abs(days) / 365.25f).setScale(2, BigDecimal.ROUND_HALF_UP);
      BigDecimal month = new BigDecimal((float) Math.abs(days) / 30.4375f).setScale(2, BigDecimal.ROUND_HALF_UP);
      BigDecimal week = new BigDecimal((float) Math.abs(days) / 7f).setScale(2, BigDecimal.ROUND_HALF_UP);
      List<CalendarCalculatorDialog.CalculateItem> items = new ArrayList<>(4);
      items.add(new CalendarCalculatorDialog.CalculateItem("按年计算", year.toString() + "年"));
      items.add(new CalendarCalculatorDialog.CalculateItem("按月计算", month.toString() + "月"));
      items.add(new CalendarCalculatorDialog.CalculateItem("按周计算", week.toString() + "周"));
      items.add(new CalendarCalculatorDialog.CalculateItem("按日计算", Math.abs(days) + "天"));
      // Empties the shared popup registry before the result dialog opens.
      PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
      mCalculatorDialog.showTypeTwo(items, weekDays);
    }
  }

  /**
   * Stores the dialog in a field so the click guard can check isShowing. The picked Date is
   * converted through Calendar into a DateTime in the default zone, then passed to the callback
   * together with the result code.
   */
  private void showSelectDateDialog(DateTime dateTime, int resultCode, SelectDateCallback selectDateCallback) {
    dialog = (DateSelectorDialog) DialogDateBindInterface.getInstance(mActivity, DialogDateBindInterface.DIALOG_DATE_CHOSE, dateTime.getMillis(), new OnLunarDateSetListener() {
      @Override public void onDateSet(EventDialogOfcsrq dialog, Date date, boolean isConvert, boolean isLeapYear, boolean change) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        DateTime dateTime = new DateTime(c1);
        if (selectDateCallback != null) {
          selectDateCallback.callback(resultCode, dateTime);
        }
      }
    });
    dialog.show();
  }

  /**
   * @param dateStart 开始日期
   * @param dateEnd 截止日期
   * @param totalDays 天数
   * @return 返回工作日天数
   */
  private static int workDays(long dateStart, long dateEnd, int totalDays) {
    // A zero-day span has no days to walk.
    if (totalDays == 0) {
      return 0;
    }
    int workDays = 0;
    // Counts totalDays days starting at the earlier instant, so the later end day itself is not
    // counted. In Joda, getDayOfWeek returns 6 for Saturday and 7 for Sunday. Example: starting on
    // a Friday with totalDays 3, it visits Fri, Sat and Sun and returns 1.
    DateTime startDate = new DateTime(Math.min(dateStart, dateEnd));
    // 遍历start 和 end之间的日期，判断是否是工作日
    for (int i = totalDays; i > 0; i--) {
      int week = startDate.getDayOfWeek();
      if (week != 6 && week != 7) {
        workDays++;
      }
      startDate = startDate.plusDays(1);
    }
    return workDays;
  }

  @Override protected void lazyLoadData() {

  }

  /**
   * resultCode 1 means the start date was picked and 2 means the end date.
   */
  public interface SelectDateCallback {
    void callback(int resultCode, DateTime dateTime);
  }
}
