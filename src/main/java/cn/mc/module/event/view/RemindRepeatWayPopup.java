/*
 * Lets the user pick how an event repeats, checking the option that matches the request given to
 * setCurrentItem. Clicking a different preset sets the mode type and, for daily, weekly, monthly
 * and yearly, builds a RepeatCalcUtil from the event's begin time. It then posts a RepeatEvent on
 * EventBus and closes the popup. The special cycle and custom options instead open
 * RepeatMethodActivity or ImportantEventCustomActivity and return without posting anything.
 * Showing the popup dims the activity, and the dismiss listener restores it.
 */
package cn.mc.module.event.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.mc.module.event.R;
import cn.mc.module.event.ui.important.ImportantEventCustomActivity;
import cn.mc.module.event.ui.important.RepeatMethodActivity;
import cn.mc.module.event.utils.RepeatCalcUtil;

import com.elrolia.basic.base.EventRemindRequest;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.LunarCalendar;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.event.CustomDateUtil;
import com.elrolia.basic.views.RepeatWayView;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class RemindRepeatWayPopup extends PopupWindow implements View.OnClickListener {

    private RepeatWayView rwCustom;
    private View inflate;

    private Context context;
    private RepeatWayView rwOneTime;        //一次性
    private RepeatWayView rwEveryDays;        //每天
    private RepeatWayView rwAccordanceTheWeek;        //每周
    private RepeatWayView rwAccordanceTheMonth;        //每月
    private RepeatWayView rwAccordanceTheYear;        //每年
    private RepeatWayView rwMondayToFriday;        //周一至周五
    private RepeatWayView rwSaturdayAndSunday;        //周六周日
    private RepeatWayView rwSpecialCycle;
    /**
     * Only the daily, weekly, monthly and yearly branches build a new value here. Other options
     * reuse whatever was built by an earlier click.
     */
    private RepeatCalcUtil repeatCalcUtil;
    /**
     * The field starts with an empty request, so the special cycle and custom options still have a
     * request to work with before setCurrentItem runs.
     */
    private EventRemindRequest mEventRemindRequest = new EventRemindRequest();
    /**
     * Repeat mode codes: 0 one-time, 1 daily, 2 weekly, 4 monthly, 6 yearly, 8 Monday to Friday, 9
     * weekend, 7 or 16 custom. Any other value counts as special cycle.
     */
    private int repetitiveModeType;
    private int frequency;
    private int per;
    private String times;
    private boolean isLunarTimes;
    private int lunar;
    /**
     * The event's beginTime in ms, for week, day and month derivation; set by setCurrentItem.
     */
    long date;

    public RemindRepeatWayPopup(Context context) {
        // The width is fixed at 250 dp and the height wraps the content.
        super(Utils.dp2px(Utils.getContext(), 250), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();
    }


    private void initView() {
        inflate = LayoutInflater.from(context).inflate(R.layout.event_repeat_way_popup, null);
        setContentView(inflate);
        rwOneTime = (RepeatWayView) findViewById(R.id.rw_one_time);
        rwEveryDays = (RepeatWayView) findViewById(R.id.rw_every_days);
        rwAccordanceTheWeek = (RepeatWayView) findViewById(R.id.rw_accordance_the_week);
        rwAccordanceTheMonth = (RepeatWayView) findViewById(R.id.rw_accordance_the_month);
        rwAccordanceTheYear = (RepeatWayView) findViewById(R.id.rw_accordance_the_year);
        rwMondayToFriday = (RepeatWayView) findViewById(R.id.rw_monday_to_friday);
        rwSaturdayAndSunday = (RepeatWayView) findViewById(R.id.rw_saturday_and_sunday);
        rwSpecialCycle = (RepeatWayView) findViewById(R.id.rw_special_cycle);
        rwCustom = (RepeatWayView) findViewById(R.id.rw_custom);

        setOnclickListener(rwOneTime, rwEveryDays, rwAccordanceTheWeek, rwAccordanceTheMonth, rwAccordanceTheYear,
                rwMondayToFriday, rwSaturdayAndSunday, rwSpecialCycle, rwCustom);
        setOutsideTouchable(true);
        setFocusable(true);
        // 当PopupWindow消失时恢复背景透明度
        this.setOnDismissListener(() -> Utils.setBackgroundAlpha(((Activity) context), 1f));
    }

    @Override
    public void showAsDropDown(View anchor) {
        Utils.setBackgroundAlpha(((Activity) context), 0.5f);
        // The showAsDropDown overload that takes a gravity exists from API 19, so older devices
        // get the plain drop-down with no offset.
        if (Build.VERSION.SDK_INT >= 19) {
            super.showAsDropDown(anchor, Utils.dp2px(Utils.getContext(), 20),
                    Utils.dp2px(Utils.getContext(), 10), Gravity.RIGHT);
        } else {
            super.showAsDropDown(anchor);
        }
    }

    /**
     * 设置点击事件
     */
    public void setOnclickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * This looks up ids in the inflated content rather than in any window, so it only works after
     * initView has set inflate.
     */
    public Object findViewById(int id) {
        return inflate.findViewById(id);
    }


    public void setCurrentItem(EventRemindRequest eventRemindRequest) {
        this.mEventRemindRequest = eventRemindRequest;
        this.repetitiveModeType = eventRemindRequest.repetitiveModeType;
        this.lunar = eventRemindRequest.lunar;
        this.isLunarTimes = eventRemindRequest.isLunarTimes;
        // beginTime must match the pattern "yyyy-MM-dd HH:mm:ss". Until this method runs, date
        // stays 0, so week, month and year clicks would derive their values from that.
        this.date = DateUtil.date2TimeStamp(eventRemindRequest.beginTime, "yyyy-MM-dd HH:mm:ss");
        calcRepeatCycle();
    }

    private void calcRepeatCycle() {
        // Every option is cleared first so exactly one ends up checked.
        resetCycle();

        if (repetitiveModeType == 0x00) {// 一次性
            rwOneTime.setCheck(true);
        } else if (repetitiveModeType == 0x01) { // 每天
            rwEveryDays.setCheck(true);
        } else if (repetitiveModeType == 0x06) { // 每年
            rwAccordanceTheYear.setCheck(true);
        } else if (repetitiveModeType == 0x02) { // 每周
            rwAccordanceTheWeek.setCheck(true);
        } else if (repetitiveModeType == 0x04) {// 每月
            rwAccordanceTheMonth.setCheck(true);
        } else if (repetitiveModeType == 0x08) { // 周一至周五
            rwMondayToFriday.setCheck(true);
        } else if (repetitiveModeType == 0x09) {// 周六周日
            rwSaturdayAndSunday.setCheck(true);
        } else if (repetitiveModeType == 7
                || repetitiveModeType == 16) {
            rwCustom.setCheck(true);
        } else {
            rwSpecialCycle.setCheck(true);
        }
    }

    public void resetCycle() {
        rwOneTime.setCheck(false);
        rwEveryDays.setCheck(false);
        rwAccordanceTheYear.setCheck(false);
        rwAccordanceTheWeek.setCheck(false);
        rwAccordanceTheMonth.setCheck(false);
        rwMondayToFriday.setCheck(false);
        rwSaturdayAndSunday.setCheck(false);
        rwSpecialCycle.setCheck(false);
        rwCustom.setCheck(false);
    }


    @Override
    public void onClick(View v) {
        // Each option's layout tag is a numeric string that gives its position, 0 to 8, which is a
        // different numbering from the repeat mode codes.
        int tag = ParseUtil.parseInt((String) v.getTag());
        RepeatWayView repeatWayView = (RepeatWayView) v;
        // Clicking the option that is already checked keeps the current mode and values, so only
        // the EventBus post and dismiss below run again.
        if (!repeatWayView.isCheck()) {
            // This also resets per when the chosen option builds no RepeatCalcUtil.
            per = 1;
            if (tag == 0x00) {      //一次性
                repetitiveModeType = 0;
            } else if (tag == 0x01) {     //每天
                repetitiveModeType = 1;

                repeatCalcUtil = new RepeatCalcUtil.Builder()
                        .setFrequency("日")
                        .setPer(1)
                        .build();

            } else if (tag == 0x02) {     //每周
                repetitiveModeType = 2;
                repeatCalcUtil = new RepeatCalcUtil.Builder()
                        .setFrequency("星期")
                        .setPer(1)
                        .addDay(Arrays.asList(TimeUtils.weeks).indexOf(DateUtil.timeStampToString(date, "EEEE")) + 1)
                        .build();

            } else if (tag == 0x03) {     //每月

                repetitiveModeType = 4;
                // Monthly repeats follow the request's lunar flag, while yearly repeats below
                // follow isLunarTimes.
                if (lunar == 1) {
                    repeatCalcUtil = new RepeatCalcUtil.Builder()
                            .setFrequency("月")
                            .setPer(1)
                            .setWeekOrDay("日期")
                            .addDay(LunarCalendar.getLunarDate(date))
                            .build();
                } else {
                    ///阳历
                    repeatCalcUtil = new RepeatCalcUtil.Builder()
                            .setFrequency("月")
                            .setPer(1)
                            .setWeekOrDay("日期")
                            .addDay(ParseUtil.parseInt(DateUtil.timeStampToString(date, "d")))
                            .build();
                }

            } else if (tag == 0x04) {     //每年

                repetitiveModeType = 6;
                if (isLunarTimes) {
                    ////农历
                    repeatCalcUtil = new RepeatCalcUtil.Builder()
                            .setFrequency("年")
                            .setPer(1)
                            .setWeekOrDay("日期")
                            .addMonth(LunarCalendar.getLunarMonth(date))
                            .addDay(LunarCalendar.getLunarDate(date))
                            .build();
                } else {
                    ///阳历
                    repeatCalcUtil = new RepeatCalcUtil.Builder()
                            .setFrequency("年")
                            .setPer(1)
                            .setWeekOrDay("日期")
                            .addMonth(ParseUtil.parseInt(DateUtil.timeStampToString(date, "M")))
                            .addDay(ParseUtil.parseInt(DateUtil.timeStampToString(date, "d")))
                            .build();
                }


            } else if (tag == 0x05) {           //周一至周五
                repetitiveModeType = 8;

            } else if (tag == 0x06) {     //每周六日
                repetitiveModeType = 9;
            }
        }

        if (tag == 0x07) {  //特殊周期
            // If special cycle was not already the checked option, frequency is reset to 0 before
            // RepeatMethodActivity receives the request.
            if (rwSpecialCycle.isCheck()){
                RepeatMethodActivity.start(context, mEventRemindRequest);
            }else {
                mEventRemindRequest.frequency = 0;
                RepeatMethodActivity.start(context, mEventRemindRequest);
            }
            dismiss();
            return;
        } else if (tag == 0x08) {  //自定义
            // When custom is already checked, the request's own frequency, times and per go to the
            // custom screen. Otherwise that screen opens with fixed default arguments.
            if (rwCustom.isCheck()){
                ImportantEventCustomActivity.startActivity(
                        context, mEventRemindRequest.frequency, mEventRemindRequest.times,
                        mEventRemindRequest.per, isLunarTimes ? 1 : 0);
            }else {
                mEventRemindRequest.frequency = 0;
                ImportantEventCustomActivity.startActivity(
                        context, 4 , "2",
                        1, 0);
            }

            dismiss();
            return;
        }

        // Without a built RepeatCalcUtil, the fields keep their earlier values, with per set to 1
        // by the branch above.
        if (repeatCalcUtil != null) {
            frequency = repeatCalcUtil.frequency;
            per = repeatCalcUtil.per;
            times = repeatCalcUtil.times;
        }

        // The event carries the mode, the three cycle values, the result CustomDateUtil.calcRepeat
        // derives from them with the lunar flag as 1 or 0, and the flag itself.
        EventBus.getDefault().post(
                new RxEvent.RepeatEvent(repetitiveModeType, frequency, per, times,
                        CustomDateUtil.calcRepeat(frequency, per, times, isLunarTimes ? 1 : 0), isLunarTimes));
        dismiss();
    }


}
