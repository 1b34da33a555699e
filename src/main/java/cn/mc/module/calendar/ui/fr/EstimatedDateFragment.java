/*
 * Moves a chosen start date forward or backward by a typed number of days and shows the resulting
 * date in Gregorian and lunar form in CalendarCalculatorDialog. The segment tabs set the direction
 * flag, the picker callback replaces the start date, and a text watcher enables confirm only when
 * the day field holds non-blank text. On confirm, a parse failure and a date outside the supported
 * range both end in the same toast, and the toast is chosen by direction.
 */
package cn.mc.module.calendar.ui.fr;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.ui.CalendarCalculatorDialog;
import cn.mc.module.calendar.ui.CalendarPushPopup;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.haibin.calendarview.LunarUtil;
import com.elrolia.basic.base.BaseFragment;
import com.elrolia.basic.calendardialog.dialog.DateSelectorDialog;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.kpswitch.util.KeyboardUtil;
import com.elrolia.basic.utils.KeyboardUtils;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.calendar.CalendarUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class EstimatedDateFragment extends BaseFragment {
  private SegmentTabLayout mTvPush;

  @Override protected int getLayoutId() {
    return R.layout.calendar_fragment_estimated_date;
  }

  private DateSelectorDialog dialog;
  private DateTime mDateCalculateTimeStart;
  private TextView mTvCalculateTimeStart;
  private TextView mTvCalculateTimeStart1;

  private TextView mTvConfirmTime;

  private EditText mEdtDays;

  private CalendarCalculatorDialog mCalculatorDialog;

  private CalendarPushPopup mCalendarPushPopup;

  private TextWatcher mTextWatcher;

  /**
   * 0 adds days (tab 1, "往后推") and 1 subtracts days (tab 0, "往前推"). The initial 0 already agrees
   * with setCurrentTab(1), whether or not that call fires the listener.
   */
  private int mCalculateTimeType = 0;


  @Override protected void initData() {
    mTvCalculateTimeStart = findViewById(R.id.calculate_time_start);
    mTvCalculateTimeStart1 = findViewById(R.id.calculate_time_start_1);
    mEdtDays = findViewById(R.id.et_days);
    mTvPush = findViewById(R.id.tv_push);
    mTvConfirmTime = findViewById(R.id.tv_confirm_calculate_time);
    mTvConfirmTime.setOnClickListener(this);
    mTvCalculateTimeStart.setOnClickListener(this);
    mDateCalculateTimeStart = DateTime.now();
    mTvCalculateTimeStart.setText("今天");
    mTvCalculateTimeStart1.setVisibility(View.GONE);
    mTvPush.setTabData(new String[]{"往前推", "往后推"});
    mTvPush.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
        // The mapping is inverted on purpose: tab position 1 maps to type 0 and tab position 0
        // maps to type 1.
        mCalculateTimeType = position == 1 ? 0 : 1;
      }

      @Override public void onTabReselect(int position) {

      }
    });
    mTvPush.setCurrentTab(1);
    mCalculatorDialog = new CalendarCalculatorDialog(getContext());
    mTextWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Text made only of spaces trims to empty, so the confirm button stays disabled.
      @Override public void afterTextChanged(Editable s) {
        String str = s.toString().trim();
        mTvConfirmTime.setEnabled(str.length() > 0);
      }
    };
    mEdtDays.addTextChangedListener(mTextWatcher);
  }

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
    // Hides the keyboard on every handled click, before the action is dispatched.
    KeyboardUtils.hideKeyboard(v);
    int viewId = v.getId();
    if (viewId == R.id.calculate_time_start) {
      Calendar c = Calendar.getInstance();
      c.setTime(new Date());
      if (dialog != null && dialog.isShowing()) return;
      showSelectDateDialog(mDateCalculateTimeStart);
    } else if (viewId == R.id.tv_confirm_calculate_time) {
      String text = mEdtDays.getText().toString().trim();
      if (null == mCalculatorDialog) return;
      mCalculatorDialog.dismiss();
      PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
      // Blank input only dismisses the dialog and clears the registry; nothing is calculated.
      if (!TextUtils.isEmpty(text)) {
        try {
          // A count too large for an int fails here and shows the same limit message.
          int days = Integer.parseInt(text);
          DateTime dateTime = null;
          if (mCalculateTimeType == 0) {
            // Both shifts start from midnight of the start date. A forward result later than
            // 2049-12-31 00:00 is rejected: starting on 2049-12-30 and adding 2 days gives
            // 2050-01-01, which fails the check.
            dateTime = mDateCalculateTimeStart.withTimeAtStartOfDay().plusDays(days);
            if (dateTime.isAfter(new DateTime(2049, 12, 31, 0, 0))) {
              // The catch below does not read this message. It shows its own text, chosen by
              // mCalculateTimeType.
              throw new Exception("不能再往后推算了");
            }
          } else {
            dateTime = mDateCalculateTimeStart.withTimeAtStartOfDay().minusDays(days);
            if (dateTime.isBefore(new DateTime(1900, 1, 31, 0, 0))) {
              throw new Exception("不能再往前推算了");
            }
          }
          String startTime;
          // Today is shown as "今天". Any other start date is shown as its Gregorian line followed
          // by its lunar line.
          if (DateTime.now().withTimeAtStartOfDay().isEqual(mDateCalculateTimeStart.withTimeAtStartOfDay())) {
            startTime = "今天";
          } else {
            startTime = mDateCalculateTimeStart.toString("yyyy年M月d日  EEEE") + "\n" + getLunarString(mDateCalculateTimeStart);
          }
          // The forward label counts the start day as day 1. From today, 10 days reads
          // "往后推10天(是今天的第11天)"; for any other start date, "开始日期" replaces "今天". A backward shift
          // gets only "往前推10天".
          String calculateTimeType =
            mCalculateTimeType == 0 ? String.format(Locale.CHINESE, "往后推%d天(是%s的第%d天)", days, startTime.equals("今天") ? startTime : "开始日期", days + 1) : "往前推" + days + "天";
          String endTime = dateTime.toString("yyyy年M月d日  EEEE") + "\n" + getLunarString(dateTime);
          mCalculatorDialog.showTypeOne(getActivity(), dateTime.getMillis(), startTime, calculateTimeType, endTime);
          PopupWindowManagerUtils.getInstance().addPopupWindow(mCalendarPushPopup);
        } catch (Exception e) {
          e.printStackTrace();
          if (mCalculateTimeType == 0) {
            ToastUtils.showShort("不能再往后推算了");
          } else {
            ToastUtils.showShort("不能再往前推算了");
          }
        }
      }
    } else if (viewId == R.id.tv_push) {
      // Toggles the direction popup. When it opens, it preselects the current direction, drops
      // down under the tab layout and is registered in the shared registry; when it closes, the
      // registry is emptied.
      if (null == mCalendarPushPopup) return;
      if (mCalendarPushPopup.isShowing()) {
        mCalendarPushPopup.dismiss();
        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
      } else {
        mCalendarPushPopup.setCurrentItem(mCalculateTimeType);
        mCalendarPushPopup.showAsDropDown(mTvPush);
        PopupWindowManagerUtils.getInstance().addPopupWindow(mCalendarPushPopup);
      }
    }
  }

  /**
   * mEdtDays is null until initData runs, so the keyboard is hidden only after the views exist,
   * and on every visibility change from then on.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (mEdtDays != null) {
      KeyboardUtil.hideKeyboard(mEdtDays);
    }
  }

  /**
   * Replaces the start date directly in the callback and refreshes both labels. When the picked
   * day is today, the main label reads "今天" and the Gregorian line is hidden; otherwise the lunar
   * text goes in the main label and the Gregorian line is shown.
   */
  private void showSelectDateDialog(DateTime dateTime) {
    dialog = (DateSelectorDialog) DialogDateBindInterface.getInstance(mActivity, DialogDateBindInterface.DIALOG_DATE_CHOSE, dateTime.getMillis(), new OnLunarDateSetListener() {
      @Override public void onDateSet(EventDialogOfcsrq dialog, Date date, boolean isConvert, boolean isLeapYear, boolean change) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        mDateCalculateTimeStart = new DateTime(c1);
        if (DateTime.now().withTimeAtStartOfDay().isEqual(mDateCalculateTimeStart.withTimeAtStartOfDay())) {
          mTvCalculateTimeStart.setText("今天");
          mTvCalculateTimeStart1.setVisibility(View.GONE);
        } else {
          mTvCalculateTimeStart1.setVisibility(View.VISIBLE);
          mTvCalculateTimeStart.setText(getLunarString(mDateCalculateTimeStart));
          mTvCalculateTimeStart1.setText(mDateCalculateTimeStart.toString("yyyy年M月d日  EEEE"));
        }
      }
    });
    dialog.show();
  }

  @Override protected void lazyLoadData() {

  }
}
