/*
 * Computes the start and end timestamps of bill periods (a calendar year, a calendar month, or a
 * budget cycle running from a chosen budget day to the day before the next one) and collects the
 * distinct categories used by a page of account records. Each period function returns a
 * two-element list with the start at index 0 and the end at index 1. Starts have hours, minutes
 * and seconds set to 00:00:00, and ends to 23:59:59. isSameMonth relies on the budget-cycle branch
 * of getBillStartTimeEndTime, and the category helper fetches categories one id at a time through
 * AccountDao.
 */
package cn.mc.mcxt.account.util

import com.elrolia.basic.dao.AccountDao
import com.elrolia.basic.table.account.TabAccount
import com.elrolia.basic.table.account.TabCategory
import com.elrolia.basic.utils.LogUtils
import com.elrolia.basic.utils.TimeUtils
import java.util.Calendar

/**
 * 计算初始时间和结束时间 isYearMonth =1时为计算年 其他为计算月（忽略月日 只取年）
 */
fun getBillStartTimeEndTime(time: Long, budgetDay: Int, isYearMonth: Int): ArrayList<Long> {
    // In every branch that uses budgetDay, a value of 100 means the month's last day. Any other
    // budgetDay larger than the month's length is clamped to that length, so 31 in February gives
    // the 28th or 29th.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    //设置到当前月的第一天
    calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], 1, 0, 0] = 0
    val dateList = arrayListOf<Long>()
    var start: Long = 0
    var end: Long = 0
    if (isYearMonth == 1) {
        //按照 年
        // -- 获取当前时间为当前年 1月1号
        calendar[calendar[Calendar.YEAR], Calendar.JANUARY, 1, 0, 0] = 0
        start = calendar.timeInMillis
        //-- 获取当前时间对应结束时间 结束时间为 12 月 31日
        calendar[calendar[Calendar.YEAR], Calendar.DECEMBER, 31, 23, 59] = 59
        end = calendar.timeInMillis
    } else if (isYearMonth == 2) {
        //按照月
        // -- 获取本月预算日时间 ,即本月预算日到下月预算日的前一天
        if (budgetDay == 100) {
            // Month mode always starts on this month's budget day, even when time falls before it.
            // For example, budgetDay 15 with a time on Jan 5 or Jan 20 gives Jan 15 00:00:00 to
            // Feb 14 23:59:59.
            calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 0, 0] =
                0
        } else {
            calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], if (budgetDay > calendar.getActualMaximum(
                    Calendar.DAY_OF_MONTH
                )
            ) calendar.getActualMaximum(Calendar.DAY_OF_MONTH) else budgetDay, 0, 0] =
                0
        }
        start = calendar.timeInMillis
        LogUtils.e("计算剩余预算", "本月预算日时间" + calendar.time)

        //-- 获取当前时间下个自然月对应结束时间 结束时间为下个自然月预算日的前一天
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], 1, 23, 59] = 59
        calendar.add(Calendar.MONTH, 1)
        if (budgetDay == 100) {
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        } else {
            calendar[Calendar.DAY_OF_MONTH] =
                if (budgetDay > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) calendar.getActualMaximum(
                    Calendar.DAY_OF_MONTH
                ) else budgetDay
        }
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        end = calendar.timeInMillis
    } else {
        //按照预算日 ,从所在周期的预算日到下一个预算日的前一天
        val tempMonth = if (budgetDay == 100) {
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        } else {
            if (budgetDay > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) calendar.getActualMaximum(Calendar.DAY_OF_MONTH) else budgetDay
        }

        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], tempMonth, 0, 0] = 0
        start = calendar.timeInMillis
        LogUtils.e("计算剩余预算", "本月预算日时间" + calendar.time)
        //本月预算日时间
        val monthBudgetTime = start

        // If time is earlier than this month's budget day, the cycle began in the previous month.
        // For example, budgetDay 10 with a time on Mar 5 gives a start of Feb 10 00:00:00.
        if (monthBudgetTime > time) {
            //当前时间早于本月预算日
            calendar.add(Calendar.MONTH, -1)
            LogUtils.e("计算剩余预算", "前一月时间" + calendar.time)
            if (budgetDay == 100) {
                calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            } else {
                calendar[Calendar.DAY_OF_MONTH] =
                    if (budgetDay > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) calendar.getActualMaximum(
                        Calendar.DAY_OF_MONTH
                    ) else budgetDay
            }
            start = calendar.timeInMillis
        }
        // The calendar is reset to time because the branch above may have moved it back a month.
        // The end is then built from this month's budget day at 23:59:59.
        calendar.timeInMillis = time
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], tempMonth, 23, 59] = 59
        if (monthBudgetTime > time) {
            //当前日在选中日之前 则计算本月预算日的前一天
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            end = calendar.timeInMillis
        } else {
            //当前日不在选中日之前 则计算下月预算日的前一天
            calendar.add(Calendar.MONTH, 1)
            if (budgetDay == 100) {
                calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            } else {
                calendar[Calendar.DAY_OF_MONTH] =
                    if (budgetDay > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) calendar.getActualMaximum(
                        Calendar.DAY_OF_MONTH
                    ) else budgetDay
            }
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            end = calendar.timeInMillis
        }
    }
    dateList.add(start)
    dateList.add(end)
    return dateList
}

/**
 * 是否是预算内同月
 */
fun isSameMonth(timeOne: Long, timeTwo: Long, budgetDay: Int): Boolean {
    // Two times share a budget cycle when the cycles computed for them start on the same day, so
    // only the start entries are compared.
    val beginEnd = getBillStartTimeEndTime(timeOne, budgetDay, 4)
    val beginEndTwo = getBillStartTimeEndTime(timeTwo, budgetDay, 4)
    return TimeUtils.isSameDay(beginEnd[0], beginEndTwo[0])
}

/**
 * 计算时间列表时间 isYearMonth =2时为计算月 其他为计算年
 */
fun getAccountListForTime(time: Long, isYearMonth: Int): ArrayList<Long> {
    val calendar = Calendar.getInstance()


    calendar.timeInMillis = time
    LogUtils.e("计算剩余预算", "当前选中时间" + calendar.time)
    var start: Long = 0
    var end: Long = 0

    // Unlike getBillStartTimeEndTime, mode 2 here uses the plain calendar month with no budget
    // day, and any other value selects the calendar year.
    if (isYearMonth == 2) {
        // -- 获取当前时间为当前计算月 当月1号
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], 1, 0, 0] =
            0
        start = calendar.timeInMillis
        //-- 获取当前时间对应结束时间 结束时间为当前月最后一天
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59] =
            59
        end = calendar.timeInMillis
    } else {
        //-- 获取当前时间为当前年 1月1号
        calendar[calendar[Calendar.YEAR], Calendar.JANUARY, 1, 0, 0] = 0
        start = calendar.timeInMillis
        //-- 获取当前时间对应结束时间 结束时间为 12 月31号
        calendar[calendar[Calendar.YEAR], Calendar.DECEMBER, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59] =
            59
        end = calendar.timeInMillis
    }
    val dateList = arrayListOf<Long>()
    dateList.add(start)
    dateList.add(end)
    return dateList
}


/**
 * 获取分页内流水记录中含有的分类
 */
fun getHaveAccountCategories(
    tabAccounts: MutableList<TabAccount>?,
    accountDao: AccountDao
): MutableList<TabCategory> {
    val categoryList = mutableListOf<TabCategory>()
    //获取当前分页下 所有的分类
    if (!tabAccounts.isNullOrEmpty()) {

        for (item in tabAccounts) {
            if (item != null) {
                //判重
                if (categoryList.none { it.clientUuid == item.categoryId }) {
                    val category = accountDao.queryCategory(item.categoryId)
                    //根据其中一条流水的分类id,查询出分类对象
                    if (category != null) {
                        categoryList.add(category)
                    }
                }
            }
        }
    }
    return categoryList
}
