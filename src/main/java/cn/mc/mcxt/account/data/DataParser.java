/*
 * Computes week or month time windows for a paged budget view and converts between page positions,
 * dates and page counts. getDateByPosition, getPositionByDate and getCountByType all count from
 * the same anchor at the end of 2014, stepping one week for budgetFlag 1 or one month for
 * budgetFlag 2, so a position from one method can be fed to another. getDateTimes instead builds a
 * full list from a later fixed start and uses budgetStartFlag as its week/month switch, filling
 * each entry through addFragment. The methods share no state; each reads the current year anew.
 */
package cn.mc.mcxt.account.data;

import cn.mc.mcxt.account.bean.WeekAndMonthViewBean;
import cn.mc.mcxt.account.util.BillUtilsKt;

import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.CalendarUtils;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class DataParser {

    /**
     * 从2020年09月开始，按周或月生成到今年年底之后的数据。
     * @param budgetStartFlag
     * @param startDay
     * @param budgetId
     */
    public static List<WeekAndMonthViewBean> getDateTimes(int budgetStartFlag, int startDay, String budgetId) {
        // The first window is added before the loop, so the list is never empty.
        List<WeekAndMonthViewBean> list = new ArrayList<>();
        DateTime endDate = new DateTime(2020, 9, 1,
                0, 0);
        list.add(addFragment(endDate, budgetStartFlag, startDay, budgetId));
        // The year is checked before each step, so the last window added is the first one that
        // falls into next year; in month mode that is January of next year.
        while (endDate.getYear() <= Calendar.getInstance().get(Calendar.YEAR)) {
            // Only 1 selects weekly steps; any other value steps monthly, matching the branch in
            // addFragment.
            if (budgetStartFlag == 1) {
                endDate = endDate.plusWeeks(1);
            } else {
                endDate = endDate.plusMonths(1);
            }
            list.add(addFragment(endDate, budgetStartFlag, startDay, budgetId));
        }
        return list;
    }

    /**
     * 根据viewpager当前的position来获取，对应的日期，然后画view显示。
     * @param position
     * @param firstDayOfWeek
     * @param bookId
     * @return
     */
    public static WeekAndMonthViewBean getDateByPosition(int budgetFlage, int firstDayOfWeek, String bookId, int budgetStartFlag,int position) {
        WeekAndMonthViewBean bean = new WeekAndMonthViewBean();
        long start = 0;
        long end = 0;
        // Week mode counts whole weeks from an anchor day late in December 2014, chosen to suit a
        // Sunday or Monday week start; the helper called with true and false supplies the window's
        // start and end.
        if (budgetFlage == 1) {
            DateTime start2014 = new DateTime(2014, 12,
                    (firstDayOfWeek == McImConstants.START_DAY_SUN) ? 28 : 29, 0, 0);
            DateTime longDate = start2014.plusWeeks(position);
            start = DateUtil.getFirstDayOfWeek(longDate.getMillis(), firstDayOfWeek, true);
            end = DateUtil.getFirstDayOfWeek(longDate.getMillis(), firstDayOfWeek, false);
        } else if (budgetFlage == 2) {
            // Month mode shifts the anchor by the position in months, then takes the bill period
            // around it from the book's budgetDay; the book is read directly from the result of
            // queryBook.
            DateTime start2014 = (budgetStartFlag == 1) ?
                    new DateTime(2015, 1, 1, 0, 0)
                    : new DateTime(2014, 12, 31, 0, 0);
            start2014 = start2014.plusMonths(position);
            ArrayList<Long> startEnd = BillUtilsKt.getBillStartTimeEndTime(start2014.getMillis(),
                    AccountDao.getInstance().queryBook(bookId).budgetDay, 2);
            start = startEnd.get(0);
            end = startEnd.get(1);
        }
        // For any budgetFlage other than 1 or 2, start and end stay 0.
        bean.bookId = bookId;
        bean.endTime = end;
        bean.startTime = start;
        bean.type = budgetFlage;
        return bean;
    }

    /**
     * 根据定位信息和预算的开始*获取 已经滑动的位置。开始的位置到现在，已经有多少条数据。
     * @param budgetFlag
     * @param startDayOfWeek
     * @param budgetId
     * @param besetEndTime
     * @param budgetStartFlag
     * @param list
     */
    public static int getPositionByDate(int budgetFlag, int startDayOfWeek, String budgetId,
                                        DateTime besetEndTime, int budgetStartFlag, List<Long> list) {
        int position = 0;
        DateTime oneDataTime = null;
        DateTime end = null;
        if (budgetFlag == 1) {
            // Steps back one day at a time to the week's first day, or stays put if already there;
            // for example a Wednesday with a Monday start moves back two days.
            if (startDayOfWeek == McImConstants.START_DAY_SUN) {
                while (besetEndTime.getDayOfWeek() != DateTimeConstants.SUNDAY) {
                    besetEndTime = besetEndTime.minusDays(1);
                }
            } else {
                while (besetEndTime.getDayOfWeek() != DateTimeConstants.MONDAY) {
                    besetEndTime = besetEndTime.minusDays(1);
                }
            }
            oneDataTime = new DateTime(2014, 12,
                    (startDayOfWeek == McImConstants.START_DAY_SUN) ? 28 : 29, 0, 0);
            // Dates before 2015 all map to position 0.
            if (besetEndTime.getYear() < 2015) {
                return 0;
            }
            // Walks week by week from the same anchor as getDateByPosition, so the count is the
            // page that shows this week. The year bound stops the scan after next year if no week
            // matches.
            while (!TimeUtils.isSameWeek(oneDataTime.getMillis(), besetEndTime.getMillis(), startDayOfWeek) && (oneDataTime.getYear() <= new DateTime().getYear() + 1)) {
                oneDataTime = oneDataTime.plusDays(7);
                position++;
            }
        } else if (budgetFlag == 2) {
            if (budgetStartFlag == 1) {
                oneDataTime = new DateTime(2015, 1, 1, 0, 0);
            } else {
                // Any budgetStartFlag other than 1 anchors in December 2014; 100 uses day 31, and
                // other values take the day from the first element of list, so list must then be
                // non-empty.
                oneDataTime = end = new DateTime(2014, 12, budgetStartFlag == 100 ? 31 : new DateTime(list.get(0)).getDayOfMonth(), 0, 0);
            }
            while (!BillUtilsKt.isSameMonth(oneDataTime.getMillis(), besetEndTime.getMillis(), budgetStartFlag) && (oneDataTime.getYear() <= new DateTime().getYear() + 1)) {
                oneDataTime = oneDataTime.plusMonths(1);
                if (budgetStartFlag == 100) {
                    // 月末开始时对齐到当月最后一天
                    Calendar ca = Calendar.getInstance();
                    // plusMonths clamps the day, so without this step the day would shrink for
                    // good after a short month: 31 Jan becomes 28 Feb, then 28 Mar; here 28 Feb
                    // becomes 28 Mar and is then reset to 31 Mar.
                    ca.setTimeInMillis(oneDataTime.getMillis());
                    oneDataTime = oneDataTime.withDayOfMonth(ca.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
                position++;
            }
        }
        return position;
    }


    /**
     * A budgetStartFlag of 1 gives the week containing endDate; any other value gives endDate's
     * calendar month. The true and false helper calls provide startTime and endTime, and the flag
     * is stored as the bean's type.
     */
    private static WeekAndMonthViewBean addFragment(DateTime endDate, int budgetStartFlag, int firstDayOfWeek, String bookId) {
        long start;
        long end;
        if (budgetStartFlag == 1) {
            start = DateUtil.getFirstDayOfWeek(endDate.getMillis(), firstDayOfWeek, true);
            end = DateUtil.getFirstDayOfWeek(endDate.getMillis(), firstDayOfWeek, false);
        } else {
            start = DateUtil.getCurrentMonthFirstDay(endDate.getYear(), endDate.getMonthOfYear(), true);
            end = DateUtil.getCurrentMonthFirstDay(endDate.getYear(), endDate.getMonthOfYear(), false);
        }
        WeekAndMonthViewBean bean = new WeekAndMonthViewBean();
        bean.bookId = bookId;
        bean.endTime = end;
        bean.startTime = start;
        bean.type = budgetStartFlag;
        return bean;
    }

    /**
     * 传进来预算的类型 ：周 月...
     * 获取这个类型的总数量。
     * @param budgetFlag
     * @param startDayOfWeek 开始是星期天还是一
     * @param budgetStartFlag
     * @return
     */
    public static int getCountByType(int budgetFlag, int startDayOfWeek, int budgetStartFlag) {
        // Starts at 31 December of next year. If that day is the week's first day, the loop steps
        // back one day, and then one more day is always removed, so the range ends before a week
        // that would start on that date.
        if (budgetFlag == 1) {
            DateTime lastYearDataTime = new DateTime(Calendar.getInstance().get(Calendar.YEAR) + 1,
                    12, 31, 1, 1);
            while ((lastYearDataTime.getDayOfWeek() == (
                    (McImConstants.START_DAY_SUN == startDayOfWeek) ?
                            DateTimeConstants.SUNDAY :
                            DateTimeConstants.MONDAY))) {
                lastYearDataTime = lastYearDataTime.minusDays(1);
            }
            lastYearDataTime = lastYearDataTime.minusDays(1);
            // The START_DAY_MON check picks the calendar helper's week-start code, and the -1 leaves out the
            // partial end week.
            return CalendarUtils.getWeekCountBetweenBothCalendar(2015, 1, 1,
                    lastYearDataTime.getYear(), lastYearDataTime.getMonthOfYear(), lastYearDataTime.getDayOfMonth(), startDayOfWeek == McImConstants.START_DAY_MON ? 2 : 1) - 1;
        } else if (budgetFlag == 2) {
            // Months from 2015 through next year: with the current year 10 years after 2015 this
            // gives (10 + 2) × 12 = 144 pages. The other branch adds one for the December 2014
            // anchor used in getPositionByDate, giving 145.
            if (budgetStartFlag == 1) {
                return (Calendar.getInstance().get(Calendar.YEAR) - 2015 + 2) * 12;
            } else {
                return (Calendar.getInstance().get(Calendar.YEAR) - 2015 + 2) * 12 + 1;
            }
        }
        // Any other budgetFlag has no pages.
        return 0;
    }
}
