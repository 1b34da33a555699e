/*
 * Shows an accounting bill screen in three modes: a day calendar with a sliding day list (ALL),
 * and week and month views. The week and month views live in two AccountWeekFragment instances
 * that are swapped inside fl_week_or_month. setAccoutType changes the mode and compares the
 * previous mode's position (lastType, lastWeekTime, lastMonthTime) with the shared centerTime to
 * decide whether the new view re-centers. adapterWeekView shows the matching child fragment and
 * moves it to a date; its callback rewrites the title, the arrow states and the host activity's
 * today flag. Calendar marks merge the view model's bill flags, which are matched by index to
 * m3MonthDateList, with cached holidays. EventBus events, registered in initData, change the book,
 * the week start, the shown entry and deletions.
 */
package cn.mc.mcxt.account.ui.fragment

import android.arch.lifecycle.Observer
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.adapter.AcotBillWeekAdapter
import cn.mc.mcxt.account.bean.NewAccountBean
import cn.mc.mcxt.account.repository.BookResitory
import cn.mc.mcxt.account.ui.AccountBillListActivity
import cn.mc.mcxt.account.ui.AccountDetailsActivity
import cn.mc.mcxt.account.ui.AccountMainActivity
import cn.mc.mcxt.account.ui.MonthBudgetActivity
import cn.mc.mcxt.account.ui.holder.AccountCalendarSlidingLayout
import cn.mc.mcxt.account.ui.holder.AccountListItemViewHolder
import cn.mc.mcxt.account.util.getBillStartTimeEndTime
import cn.mc.mcxt.account.util.isSameMonth
import cn.mc.mcxt.account.view.AccountTotalMoneyView
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.elrolia.basic.base.BaseAacFragment
import com.elrolia.basic.bean.account.NewAccountIndexBean
import com.elrolia.basic.bean.appsetting.CalenderSettingBean
import com.elrolia.basic.bean.eventbus.RxEvent
import com.elrolia.basic.bean.holiday.BaseHoliday
import com.elrolia.basic.constants.McImConstants
import com.elrolia.basic.custome.CalendarSlidingLayout
import com.elrolia.basic.dao.AccountDao
import com.elrolia.basic.dao.AppCarSettingDAO
import com.elrolia.basic.dialog.picker.dialog.date.DateYearAndWeekDialog
import com.elrolia.basic.dialog.picker.dialog.date.DateYearMonthDialog
import com.elrolia.basic.utils.LogUtils
import com.elrolia.basic.utils.TimeUtils
import com.elrolia.basic.utils.Utils
import com.elrolia.basic.utils.ViewClickUtils
import com.elrolia.basic.utils.cache.ACache
import com.elrolia.basic.utils.calendar.CalendarUtils
import com.elrolia.basic.utils.calendar.DateUtil
import com.elrolia.basic.utils.json.GsonUtils

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class AccountBillFragment : BaseAacFragment<AcountApiViewModule>(), View.OnClickListener, AcotBillWeekAdapter.OnAccountItemClick {

    /**
     * Day marks for the calendar, keyed by Calendar.toString(). showHoliday fills the map and the
     * taskList observer refills it. A later put with the same key replaces the earlier mark, so a
     * bill mark overrides a holiday mark on the same day.
     */
    private val mMapDate: MutableMap<String, Calendar> = HashMap()

    /**
     * True only while the calendar shows today and today is selected; onWeekChange and
     * onMonthChange set it. updateToday reads it with !!, so it must stay non-null.
     */
    private var isTodayOfDay: Boolean? = true
    /**
     * Timestamp shared by all three modes. Arrows, pickers, clicks and list callbacks update it,
     * and setAccoutType re-centers the newly shown view on it when the old position no longer
     * matches.
     */
    private var centerTime = System.currentTimeMillis()
    private var isYearMonth: Int = 0
    /**
     * Sets the mode field only. It does not refresh any view; setAccoutType does that.
     */
    fun setType(type: Int) {
        this.type = type
    }

    fun getType(): Int {
        return type;
    }

    /**
     * Null until setAccoutType has run once, after which it holds the mode that was shown before
     * the current switch.
     */
    fun getLastType(): Int? {
        return lastType;
    }

    fun getCenterTime(): Long {
        return centerTime;
    }

    fun setCenterTime(centerTime: Long) {
        this.centerTime = centerTime;
    }

    /**
     * Runs after initData, because it dereferences the calendar views and currentDateTime set
     * there. It rebuilds the three-month day list around currentDateTime; the ?: 0L fallback only
     * applies before initData. In day mode it also requests bill flags for the selected calendar
     * day.
     */
    fun updateBookIdAndBudgetDay(bookId: String?, budgetDay: Int, isFirst: Boolean) {
        this.bookId = bookId;
        this.budgetDay = budgetDay;
        m3MonthDateList = calculate3MonthDayFormatTime(currentDateTime?.millis ?: 0L)
        if (type == 0) {
            viewModel?.getSelectTimeHaveBill(mCalendarView?.selectedCalendar?.timeInMillis!!, bookId)
        }
        // First call: bounds the sliding day list from 1 Jan 2015 to 31 Dec of next year, enters
        // month mode, loads the book and wires the day list. The listener keeps the calendar,
        // totals and today flag in step with the day the user slides to.
        if (isFirst) {
            LogUtils.e("第一次")
            calendarScheduleDay?.setMaxDateTime(DateTime(DateTime().year + 1, 12, 31, 1, 1))
            calendarScheduleDay?.setMinDateTime(DateTime(2015, 1, 1, 1, 1));
            // setAccoutType(MONTH) runs with lastType still null, so the month view is centered on
            // centerTime, which is the current time unless changed.
            setAccoutType(MONTH)
            setNewBookId(bookId)
            calendarScheduleDay?.setSlidingItemView(R.layout.account_calendar_item_schedule_layout, viewModel?.bookResitory, AccountListItemViewHolder())
            calendarScheduleDay?.timelyUpdate(true)
            val currentTimeMillis = System.currentTimeMillis()
            val instance = java.util.Calendar.getInstance()
            instance.timeInMillis = currentTimeMillis
            currentDateTime = DateTime(instance)
            calendarScheduleDay?.setCalendarLayoutData(currentDateTime)
            calendarScheduleDay?.setSlidingListener(object : CalendarSlidingLayout.SlidingListener {
                override fun onDateSelected(dateTime: DateTime, position: Int) {
                    currentDateTime = dateTime
                    mCalendarView?.scrollToCalendar(DateTime(currentDateTime).year, DateTime(currentDateTime).monthOfYear, DateTime(currentDateTime).dayOfMonth)
                    newAccountBeans = calendarScheduleDay?.getNewAccountBean() ?: NewAccountBean()
                    updateTotalMoneyData(type)
                    (activity as AccountMainActivity?)?.isToday(TimeUtils.isSameDay(System.currentTimeMillis(), dateTime.millis))
                    calendarScheduleDay?.toBottom(calendarScheduleDay?.linearLayoutManager?.findFirstVisibleItemPosition()!!)
                }
            })
        } else {
            LogUtils.e("第二次")
            // Later calls reload the day list for the new book and re-position the active week or
            // month view with the new budgetDay.
            setNewBookId(bookId)
            if (type == MONTH) {
                // In month mode the stored month is first snapped to the first element returned by
                // getBillStartTimeEndTime for the new budgetDay with mode 2, so the view lands on
                // the start of that book's billing month.
                lastMonthTime = DateTime(getBillStartTimeEndTime(lastMonthTime.millis, budgetDay, 2)[0])
                adapterWeekView(lastMonthTime)
            } else {
                adapterWeekView(lastWeekTime)
            }
            calendarScheduleDay?.setSlidingItemView(R.layout.account_calendar_item_schedule_layout, viewModel?.bookResitory, AccountListItemViewHolder())
            calendarScheduleDay?.setCalendarLayoutData(currentDateTime)
        }
    }

    private fun setNewBookId(bookId: String?) {
        LogUtils.e("setNewBookId ")
        // Loads the day list for currentDateTime with a single-day range. Results arrive through
        // DayDateListener; a result for any other day is dropped, so a late answer for a day the
        // user has already left cannot overwrite the totals.
        calendarScheduleDay?.setData(currentDateTime?.millis!!, currentDateTime?.millis!!, bookId, budgetDay, mFirstDay, object :DayDateListener{
            override fun accountData(newAccountBean: NewAccountBean?, dt: Long) {
                if (TimeUtils.isSameDay(currentDateTime?.millis!!, dt)) {
                    newAccountBeans = newAccountBean
                    updateTotalMoneyData(type)
                }
            }
        })
    }

    /**
     * The child fragment now shown for week or month mode: accountWeekFragment for WEEK,
     * accountFragment for any other mode. Set only by switchFragment.
     */
    private var amf: AccountWeekFragment? = null

    /**
     * Hides the child fragment of the other mode, then copies bookId, type, mFirstDay and
     * budgetDay into the chosen one before showing it, or adding it on its first use.
     * executePendingTransactions runs the commit at once, so the refresh and scroll calls that
     * follow in adapterWeekView act on an attached fragment.
     */
    private fun switchFragment() {
        val fm = fragmentManager
        val transaction = fm?.beginTransaction()
        if (type == WEEK) {
            accountFragment?.run {
                if (isAdded) {
                    transaction?.hide(this);
                }
            }
            amf = accountWeekFragment
        } else {

            accountWeekFragment?.run {
                if (isAdded) {
                    transaction?.hide(this);
                }
            }
            amf = accountFragment
        }
        amf!!.bookId = bookId
        amf!!.mType = type
        amf!!.mFirstDay = mFirstDay
        amf!!.budgetDay = budgetDay
        amf?.run {
            if (isAdded) {
                transaction?.show(amf!!)
            } else {
                transaction?.add(R.id.fl_week_or_month, this)
            }
        }
        transaction?.commitAllowingStateLoss()
        fragmentManager?.executePendingTransactions()
    }

    /**
     * Switches to the fragment for the current type, reloads it, and scrolls it to dateTime. Each
     * loaded page reports back through MonthDateListener: only an active page moves centerTime,
     * but every report rewrites the title and newAccountBeans. Because the callback also sets
     * lastMonthTime or lastWeekTime, these end up holding whatever time the fragment last
     * reported.
     */
    private fun adapterWeekView(dateTime: DateTime) {
        LogUtils.e("adapterWeekView ")
        switchFragment()
        amf?.refresh(object : AccountWeekFragment.MonthDateListener {
            override fun accountData(newAccountBean: NewAccountBean?, time: Long, isActive: Boolean) {
                var tmpCalendar: java.util.Calendar = java.util.Calendar.getInstance();
                tmpCalendar.setTimeInMillis(time);
                if (isActive) {
                    this@AccountBillFragment.setCenterTime(time)
                }
                updateMonthAndWeekTitle(time)
                newAccountBeans = newAccountBean
            }

        })
        // Records the target date right away, so arrow steps and mode switches can work from it
        // before any callback arrives.
        if (type == MONTH) {
            lastMonthTime = dateTime
        } else if (type == WEEK) {
            lastWeekTime = dateTime
        }
        amf?.toPositionByDate(dateTime)
    }

    /**
     * Rewrites the header for the reported time and sets the arrow states. The left arrow stops at
     * 2015 and the right one at the end of next year. For example, with the month at January 2015,
     * minusMonths(1) falls in 2014, so the left arrow is disabled.
     */
    private fun updateMonthAndWeekTitle(time: Long) {
        if (type == MONTH) {
            (activity as AccountMainActivity?)!!.isToday(
                    isSameMonth(
                            System.currentTimeMillis(),
                            time,
                            budgetDay
                    )
            )
            lastMonthTime = DateTime(time)
            tvTime!!.text = "${lastMonthTime.year}年${lastMonthTime.monthOfYear}月"
            showCycleTime()
            if (lastMonthTime.year <= 2015) {
                refreshEnable(view!!.findViewById<ImageView>(R.id.iv_right), true)
                refreshEnable(view!!.findViewById<ImageView>(R.id.iv_left), lastMonthTime.minusMonths(1).year >= 2015)
            } else {
                refreshEnable(view!!.findViewById<ImageView>(R.id.iv_left), true)
                refreshEnable(view!!.findViewById<ImageView>(R.id.iv_right), lastMonthTime.plusMonths(1).year <= DateTime().year + 1)
            }
        } else if (type == WEEK) {
            (activity as AccountMainActivity?)!!.isToday(TimeUtils.isSameWeek(System.currentTimeMillis(), time, mFirstDay));
            lastWeekTime = DateTime(time)
            val weekOfYear =getWeekOfYear(lastWeekTime.millis)[1]
            // A week numbered 1 that starts in December belongs to the next year, so the title
            // shows year + 1 rather than the December year.
            if (lastWeekTime.monthOfYear == 12 && weekOfYear == 1) {
                tvTime?.text = "${lastWeekTime.year + 1}年 " + "第 $weekOfYear 周"
            } else {
                tvTime?.text = "${lastWeekTime.year}年 " + "第 ${weekOfYear} 周"
            }
            if (lastWeekTime.year <= 2015) {
                refreshEnable(view!!.findViewById<ImageView>(R.id.iv_right), true)
                refreshEnable(view!!.findViewById<ImageView>(R.id.iv_left), lastWeekTime.year >= 2015)
            } else {
                refreshEnable(view!!.findViewById<ImageView>(R.id.iv_left), true)
                // The right arrow checks the last day of the following week
                // (plusWeeks(1).plusDays(6)), so stepping stops before a week that would reach
                // past next year.
                refreshEnable(view!!.findViewById<ImageView>(R.id.iv_right), (lastWeekTime.plusWeeks(1).plusDays(6)).year <= DateTime().year + 1 && (lastWeekTime.plusWeeks(1).plusDays(6)).year <= DateTime().year + 1)
            }
        }
    }

    private val WEEK = 1
    private val MONTH = 2
    private val ALL = 0

    /**
     * Mode selector compared against ALL, WEEK and MONTH throughout. It starts as ALL until
     * setAccoutType or setType changes it.
     */
    private var type = ALL;// 0 全部，1周，2月
    /**
     * Two separate instances, so the week and month views each keep their own state and scroll
     * position while hidden.
     */
    private var accountWeekFragment: AccountWeekFragment? = AccountWeekFragment()
    private var accountFragment: AccountWeekFragment? = AccountWeekFragment()

    private var lastWeekTime: DateTime = DateTime()
    private var lastMonthTime: DateTime = DateTime()
    private var lastType: Int? = null
    /**
     * The order matters: the views must be found in initUI before initListener and
     * initCalendarSetting use them with !!. currentDateTime must also be set before
     * m3MonthDateList is derived from it. The book list request is posted last, once all handlers
     * are ready.
     */
    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initUI()
        initListener()
        initCalendarSetting()
        addObserver()
        currentDateTime = DateTime()
        m3MonthDateList = calculate3MonthDayFormatTime(currentDateTime?.millis!!)
        //查询账本列表
        EventBus.getDefault().post(RxEvent.RefreshAccountBook())
    }

    /**
     * Reads the calendar settings stored under tab id "2" to pick the week start day. If there is
     * no setting, or the JSON fails to parse, the exception is only printed, mFirstDay stays 0 and
     * the calendar keeps its default week start.
     */
    private fun initCalendarSetting() {
        val setting = AppCarSettingDAO.getInstance().queryDataByTabId("2")
        if (null != setting && !TextUtils.isEmpty(setting.conf)) {
            try {
                val bean = GsonUtils.fromJson<CalenderSettingBean>(setting.conf, CalenderSettingBean::class.java)
                mFirstDay = bean.getFirstDay()
                if (mFirstDay == McImConstants.START_DAY_SUN) {
                    //设置周起始为周日
                    mCalendarView!!.setWeekStarWithSun()
                } else {
                    //设置周起始为周一
                    mCalendarView!!.setWeekStarWithMon()
                }
                //不显示农历
                mCalendarView!!.isLunar(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds a marked calendar day; the text becomes its scheme, which is how bill and holiday
     * marks are told apart here. Months and days are used as parsed from "yyyy-MM-dd", so they are
     * 1-based.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, text: String): Calendar {

        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        calendar.isLight = true
        calendar.addScheme(Calendar.Scheme())
        return calendar
    }

    /**
     * 获取选中时间的前一个月 当前月和后一个月每一天时间集合
     */
    private var m3MonthDateList: List<String> = ArrayList()
    /**
     * The day selected in the calendar view; null only until initData sets it, and many callers
     * read it with !!.
     */
    private var currentDateTime: DateTime? = null//calendar当前选中

    /**
     * Lists every day from the first of the previous month to the last of the next month as
     * "yyyy-MM-dd", keeping the time of day. The loop adds a day while the cursor is before the
     * end and stops once they are equal, so the last day is included. For example, picking 15
     * March in a leap year gives 1 Feb to 30 Apr, which is 29+31+30 = 90 strings. The bill flags
     * in taskList are matched to this list by index.
     */
    private fun calculate3MonthDayFormatTime(selectTime: Long): List<String> {
        val mMonthDayList = mutableListOf<String>()
        val curDateTime = DateTime(selectTime).dayOfMonth().withMinimumValue();
        var lastDateTime = curDateTime.minusMonths(1);
        val nextMonth = curDateTime.plusMonths(1).dayOfMonth().withMaximumValue()

        val formatTime = lastDateTime.toString("yyyy-MM-dd")
        mMonthDayList.add(formatTime);
        while (lastDateTime.isBefore(nextMonth)) {
            lastDateTime = lastDateTime.plusDays(1)
            val formatTime = lastDateTime.toString("yyyy-MM-dd")
            mMonthDayList.add(formatTime);
        }
        return mMonthDayList;
    }

    /**
     * Requests bill flags again on every resume, so marks changed on other screens show up. It
     * relies on initData having set viewModel and mCalendarView.
     */
    override fun onResume() {
        super.onResume()
        viewModel!!.getSelectTimeHaveBill(mCalendarView!!.selectedCalendar.timeInMillis, bookId)
    }

    /**
     * For each successful bill result, rebuilds all marks: holidays from the cached JSON under
     * "type_calendar_festival" first, then a "3" mark for each index whose value is above zero.
     * Entry i must line up with m3MonthDateList[i], so data longer than the list would throw.
     * Failed or null results leave the old marks in place.
     */
    private fun addObserver() {
        viewModel?.taskList?.observeData(this, Observer {
            val data = it?.data
            if (it == null || !it.isSuccess) {
                return@Observer
            } else {
                mMapDate.clear()
                val holidayInfoInSharedPrefs = ACache.get(Utils.getContext()).getAsString("type_calendar_festival")
                mMapDate.putAll(showHoliday(GsonUtils.fromJson(holidayInfoInSharedPrefs, BaseHoliday::class.java)))
                data!!.let {
                    for (i in it.indices) {
                        val value = it[i]
                        if (value > 0) {
                            val date = m3MonthDateList.get(i)
                            val ss = date.split("-");
                            val dayCal = getSchemeCalendar(ss[0].toInt(), ss[1].toInt(), ss[2].toInt(), "3");
                            mMapDate.put(dayCal.toString(), dayCal)
                        }
                    }
                    // Clears the old marks before setting the new ones, so days that no longer
                    // have bills lose their mark.
                    mCalendarView!!.clearSchemeDate();
                    mCalendarView!!.setSchemeDate(mMapDate);
                }
            }
        })
    }

    /**
     * Adds a mark for every holiday day: status 1 gets scheme "1" and any other status gets "2".
     * It writes into mMapDate itself and returns that same map, and it pushes the marks to the
     * calendar at once. A null holiday object, such as missing cached JSON, leaves the map
     * unchanged.
     */
    private fun showHoliday(baseHoliday: BaseHoliday?): MutableMap<String, Calendar> {
        if (baseHoliday == null) {
            return mMapDate
        }
        baseHoliday.holiday.forEachIndexed { index, item ->
            item.holidayCalendarList.forEachIndexed { listIndex, _ ->
                val holidayCalendar = baseHoliday.holiday[index].holidayCalendarList[listIndex]
                if (holidayCalendar.status == 1) {
                    val day = getSchemeCalendar(holidayCalendar.date.split("-")[0].toInt(), holidayCalendar.date.split("-")[1].toInt(), holidayCalendar.date.split("-")[2].toInt(), "1")
                    mMapDate.put(day.toString(), day)
                } else {
                    val day = getSchemeCalendar(holidayCalendar.date.split("-")[0].toInt(), holidayCalendar.date.split("-")[1].toInt(), holidayCalendar.date.split("-")[2].toInt(), "2")
                    mMapDate.put(day.toString(), day)
                }
            }
        }
        mCalendarView!!.clearSchemeDate()
        mCalendarView!!.setSchemeDate(mMapDate)
        return mMapDate
    }

    private var acotViewDay: AccountTotalMoneyView? = null
    private var calendarScheduleDay: AccountCalendarSlidingLayout<BookResitory>? = null
    private var flWeekOrMonth: FrameLayout? = null
    /**
     * Finds every view this class uses; later methods read most of them with !!, so this must run
     * before anything else touches them. Single select mode keeps exactly one selected day, which
     * selectedCalendar reads depend on.
     */
    private fun initUI() {
        acotViewDay = findViewById(R.id.account_total_money_day)
        mCalendarView = findViewById(R.id.mcl_calendar)
        calendarLayout = findViewById(R.id.calendar_layout)
        calendarScheduleDay = findViewById(R.id.calendar_schedule_day)
        flWeekOrMonth = findViewById(R.id.fl_week_or_month)
        ivLeft = findViewById(R.id.iv_left)
        ivRight = findViewById(R.id.iv_right)
        tvTime = findViewById(R.id.tv_time)
        llWeek = findViewById(R.id.ll_week)
        tvCycleTime = findViewById(R.id.tv_cycle_time)
        mCalendarView?.setSelectSingleMode()
    }

    /**
     * Only day mode has a total view here; in week and month mode the child fragment shows its own
     * totals.
     */
    private fun updateTotalMoneyData(type: Int) {
        if (type == ALL) {
            acotViewDay!!.setAccountType(type, bookId, newAccountBeans, mFirstDay, budgetDay, currentDateTime?.millis!!)
        }
    }

    private fun initListener() {

        ivLeft!!.setOnClickListener(this);
        ivRight!!.setOnClickListener(this);
        tvTime!!.setOnClickListener(this)
        // Each selection, by click or by scrolling, recomputes the three-month list around the new
        // day and requests its bill flags. Only a click also moves the day list, centerTime and
        // the today flag.
        mCalendarView!!.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {

            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                currentDateTime = DateTime(calendar.timeInMillis)
                m3MonthDateList = calculate3MonthDayFormatTime(currentDateTime!!.millis)
                viewModel!!.getSelectTimeHaveBill(calendar.timeInMillis, bookId)
                if (isClick) {
                    (activity as AccountMainActivity?)!!.isToday(TimeUtils.isSameDay(System.currentTimeMillis(), calendar.timeInMillis))
                    currentDateTime = DateTime(calendar.timeInMillis)
                    calendarScheduleDay!!.setCalendarLayoutData(currentDateTime)
                    centerTime = calendar.timeInMillis
                }
            }
        })

        mCalendarView!!.setOnWeekChangeListener(object : CalendarView.OnWeekChangeListener {
            override fun onWeekChange(weekCalendars: List<Calendar>) {
                // Today counts only when the week on screen contains today and the selected day is
                // today.
                isTodayOfDay = weekCalendars.find { item ->
                    TimeUtils.isSameDay(item.timeInMillis, System.currentTimeMillis())
                } != null && TimeUtils.isSameDay(mCalendarView?.selectedCalendar?.timeInMillis
                        ?: 0L, System.currentTimeMillis())
                (activity as AccountMainActivity?)!!.isToday(isTodayOfDay!!)
            }

        })

        mCalendarView!!.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {


            override fun onMonthChange(year: Int, month: Int) {
                isTodayOfDay = DateTime().year == year && DateTime().monthOfYear == month && TimeUtils.isSameDay(mCalendarView?.selectedCalendar?.timeInMillis
                        ?: 0L, System.currentTimeMillis())
                (activity as AccountMainActivity?)!!.isToday(isTodayOfDay!!)
                val selectedCalendar = mCalendarView!!.selectedCalendar
                // Requests flags around the selected day when the month shown is the current month
                // and the selected day number equals today's; otherwise it requests around the
                // first of the shown month at midnight.
                val timeInMillis = if (mCalendarView!!.curYear == year && mCalendarView!!.curMonth == month && mCalendarView!!.curDay == selectedCalendar.day) {
                    selectedCalendar.timeInMillis
                } else {
                    DateTime(year, month, 1, 0, 0).millis
                }
                m3MonthDateList = calculate3MonthDayFormatTime(timeInMillis)
                viewModel!!.getSelectTimeHaveBill(timeInMillis, bookId)
            }
        })
        // Opens the budget screen for the selected day with budgetDay and the code 3;
        // currentDateTime must already be set.
        acotViewDay!!.ivSetting.setOnClickListener {
            MonthBudgetActivity.startBudget(activity as Context?, currentDateTime?.millis!!, bookId, false, budgetDay, 3)
        }

        acotViewDay!!.billListDetails.setOnClickListener {
            accountMoneyViewClick()
        }
    }

    /**
     * Opens the bill list for the current range. Day mode passes the selected day with code 3.
     * Week mode passes the week start, computed with 1 for a Sunday-start week and 2 otherwise,
     * with code 2. Month mode passes the first of the month, built by parsing a "yyyy/M/d" string,
     * with code 2. All three branches start from currentDateTime.
     */
    private fun accountMoneyViewClick() {
        when (type) {
            ALL -> {
                AccountBillListActivity.startAt(activity as Context?, currentDateTime?.millis!!, bookId, budgetDay, 3)

            }
            WEEK -> {
                val time = CalendarUtils.getWeekByPosition(CalendarUtils.getDateTimeWeekPosition(DateTime(currentDateTime?.millis!!), McImConstants.START_DAY), if (mFirstDay == McImConstants.START_DAY_SUN) 1 else 2)
                AccountBillListActivity.startAt(activity as Context?, time.toDate().time, bookId, budgetDay, 2)
            }
            MONTH -> {
                val dateTime = DateTime(currentDateTime?.millis!!)
                val time = DateTime.parse(dateTime.year.toString() + "/" + dateTime.monthOfYear.toString() + "/1", DateTimeFormat.forPattern("yyyy/M/d"));
                AccountBillListActivity.startAt(activity as Context?, time.toDate().time, bookId, budgetDay, 2)

            }
        }

    }

    /**
     * A disabled arrow is also dimmed to 40% opacity, so its state is visible.
     */
    private fun refreshEnable(view: View, isEnable: Boolean) {
        view.isEnabled = isEnable;
        if (isEnable) {
            view.alpha = 1f;
        } else {
            view.alpha = 0.4f;
        }
    }

    private var ivLeft: ImageView? = null;
    private var budgetDay: Int = 0;
    private var bookId: String? = null;
    /**
     * Arrow and title clicks only act in week and month mode; in day mode no branch matches and
     * the click does nothing. centerTime is updated before adapterWeekView, so a later mode switch
     * starts from the new position.
     */
    override fun onNoDoubleClick(v: View) {
        super.onNoDoubleClick(v)
        when (v.id) {
            R.id.iv_left -> {
                when (type) {
                    WEEK -> {
                        var weekTime = lastWeekTime.minusWeeks(1);
                        refreshEnable(view!!.findViewById<ImageView>(R.id.iv_right), true)
                        centerTime = weekTime.millis
                        adapterWeekView(weekTime)
                        // Left stays enabled while the new week is in 2015 or later.
                        refreshEnable(v, weekTime.year >= 2015)
                    }
                    MONTH -> {
                        var monthTime = lastMonthTime.minusMonths(1);
                        refreshEnable(view!!.findViewById<ImageView>(R.id.iv_right), true)

                        // When budgetDay is 100, the target moves to the last day of its month.
                        // For example, stepping back from 31 March in a leap year gives 29
                        // February through Joda clamping, and getActualMaximum then keeps it at
                        // 29.
                        if (budgetDay == 100) {
                            val c = java.util.Calendar.getInstance()
                            c.timeInMillis = monthTime.millis //times赋值给当前时间
                            val day = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) //获取这个月的最大天数
                            monthTime = monthTime.withDayOfMonth(day)
                        }
                        centerTime = monthTime.millis
                        adapterWeekView(monthTime)

                        showCycleTime()

                        // Disables left once the month before the new target falls before 2015.
                        refreshEnable(v, monthTime.minusMonths(1).year >= 2015)
                    }
                }
            }
            R.id.tv_time -> {
                when (type) {
                    WEEK -> {
                        // The week picker returns a time that becomes both centerTime and the
                        // shown week. Calling setAccoutType with the same type re-runs the mode
                        // setup, with lastType equal to the current type.
                        DateYearAndWeekDialog(mActivity, lastWeekTime.millis, mFirstDay, object : DateYearAndWeekDialog.DateWeekListener {
                            override fun weekListener(millis: Long) {
                                val time = DateTime(millis)
                                LogUtils.e(time.toString())
                                this@AccountBillFragment.setCenterTime(time.millis)
                                adapterWeekView(time)
                                this@AccountBillFragment.setAccoutType(type)
                                if (time.year <= 2015) {
                                    refreshEnable(view!!.findViewById<ImageView>(R.id.iv_right), true)
                                    refreshEnable(view!!.findViewById<ImageView>(R.id.iv_left), time.minusMonths(1).year >= 2015)
                                } else {
                                    refreshEnable(view!!.findViewById<ImageView>(R.id.iv_left), true)
                                    refreshEnable(view!!.findViewById<ImageView>(R.id.iv_right), (time.plusWeeks(1).plusDays(6)).year <= DateTime().year + 1 && (time.plusWeeks(1).plusDays(6)).year <= DateTime().year + 1)
                                }
                            }

                        }).show()


                    }


                    MONTH -> {
                        DateYearMonthDialog(mActivity, lastMonthTime.millis, object : DateYearMonthDialog.DateMonthListener {
                            override fun monthListener(millis: Long) {
                                // The chosen month is snapped to the first element returned by
                                // getBillStartTimeEndTime for budgetDay with mode 2, and that
                                // value becomes both centerTime and the shown month.
                                val billStartTimeEndTime = getBillStartTimeEndTime(millis, budgetDay, 2)
                                this@AccountBillFragment.setCenterTime(billStartTimeEndTime[0])
                                val time = DateTime(billStartTimeEndTime[0])
                                adapterWeekView(time)
                                this@AccountBillFragment.setAccoutType(type)
                                showCycleTime()

                                if (time.year <= 2015) {
                                    refreshEnable(view!!.findViewById<ImageView>(R.id.iv_right), true)
                                    refreshEnable(view!!.findViewById<ImageView>(R.id.iv_left), time.minusMonths(1).year >= 2015)
                                } else {
                                    refreshEnable(view!!.findViewById<ImageView>(R.id.iv_left), true)
                                    refreshEnable(view!!.findViewById<ImageView>(R.id.iv_right), (time.plusMonths(1)).year <= DateTime().year + 1)
                                }
                            }

                        }).show()
                    }
                }
            }
            R.id.iv_right -> {
                when (type) {
                    WEEK -> {
                        var weekTime = lastWeekTime.plusWeeks(1);
                        refreshEnable(view!!.findViewById<ImageView>(R.id.iv_left), true)
                        centerTime = weekTime.millis
                        adapterWeekView(weekTime)
                        // Right stays enabled while the last day of the week after the new one is
                        // still within next year.
                        refreshEnable(v, (weekTime.plusWeeks(1).plusDays(6)).year <= DateTime().year + 1 && (weekTime.plusWeeks(1).plusDays(6)).year <= DateTime().year + 1)
                    }
                    MONTH -> {
                        var monthTime = lastMonthTime.plusMonths(1);
                        if (budgetDay == 100) {
                            val c = java.util.Calendar.getInstance()
                            c.timeInMillis = monthTime.millis //times赋值给当前时间
                            val day = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) //获取这个月的最大天数
                            monthTime = monthTime.withDayOfMonth(day)
                        }
                        refreshEnable(view!!.findViewById<ImageView>(R.id.iv_left), true)
                        centerTime = monthTime.millis
                        adapterWeekView(monthTime)

                        showCycleTime()

                        // Disables right once the month after the new target passes next year.
                        refreshEnable(v, monthTime.plusMonths(1).year <= DateTime().year + 1)
                    }
                }
            }

        }
    }

    private var tvTime: TextView? = null
    private var ivRight: ImageView? = null
    private var llWeek: LinearLayout? = null
    private var newAccountBeans: NewAccountBean? = null
    private var mCalendarView: CalendarView? = null

    private var calendarLayout: CalendarLayout? = null
    /**
     * Week start code compared with McImConstants.START_DAY_SUN everywhere. It stays 0 until a
     * setting or event sets it.
     */
    private var mFirstDay: Int = 0
    private var tvCycleTime: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_account_bill;
    }


    override fun lazyLoadData() {
    }

    /**
     * 显示当前账单的周期
     */
    private fun showCycleTime() {
        // Looks the book up again in AccountDao and uses its stored budgetDay, not the budgetDay
        // field. A value of 1 hides the range; any other value shows the billing range around
        // lastMonthTime as "MM-DD-MM-DD", using mode 4.
        if (AccountDao.getInstance().queryBook(bookId).budgetDay == 1) {
            tvCycleTime!!.visibility = View.GONE
        } else {
            tvCycleTime!!.visibility = View.VISIBLE
            val dateTimes = getBillStartTimeEndTime(lastMonthTime.millis, AccountDao.getInstance().queryBook(bookId).budgetDay, 4)
            tvCycleTime!!.text = TimeUtils.getDateMM_DD(dateTimes[0]) + "-" + TimeUtils.getDateMM_DD(dateTimes[1])
        }

    }

    /**
     * 切换日历
     */
    private fun updateCalendarView(timeInMillis: Long) {
        // Scrolls the calendar to the year, month and day of the timestamp.
        val dateTime = DateTime(timeInMillis)
        mCalendarView!!.scrollToCalendar(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth)
    }


    /**
     * 切换日历类型(  日  周  月)
     */
    fun setAccoutType(type: Int) {
        // Hides the cycle range first; only the month branch shows it again through showCycleTime.
        // amf must exist before adapterWeekView, hence the early switchFragment.
        tvCycleTime?.visibility = View.GONE
        this.type = type;
        if (amf == null) {
            switchFragment()
        }
        when (this@AccountBillFragment.type) {
            ALL -> {
                calendarLayout?.visibility = View.VISIBLE
                llWeek?.visibility = View.GONE
                tvTime?.text = ""

                // Clamps centerTime to 1 Jan 2015, the lower bound of the day list.
                if (DateTime(centerTime).year < 2015) {
                    centerTime = DateTime(2015, 1, 1, 0, 0).millis
                }

                currentDateTime = DateTime(centerTime)
                setNewBookId(bookId)
                // Re-centers the day view only when leaving a week whose week number differs from
                // the selected day's, or a month that does not contain the selected day; otherwise
                // the calendar keeps its own selection. Only element 1 of getWeekOfYear, the week
                // number shown in the title, is compared.
                if (lastType == WEEK && getWeekOfYear(mCalendarView?.selectedCalendar?.timeInMillis)[1] != getWeekOfYear(lastWeekTime.millis)[1]) {

                    mCalendarView?.scrollToCalendar(DateTime(centerTime).year, DateTime(centerTime).monthOfYear, DateTime(centerTime).dayOfMonth)
                    calendarScheduleDay?.setCalendarLayoutData(DateTime(centerTime))
                    calendarScheduleDay?.toBottom(calendarScheduleDay?.currentPosition!!)

                } else if (lastType == MONTH && !isSameMonth(mCalendarView?.selectedCalendar?.timeInMillis!!, lastMonthTime.millis, AccountDao.getInstance().queryBook(bookId).budgetDay)) {

                    mCalendarView?.scrollToCalendar(DateTime(centerTime).year, DateTime(centerTime).monthOfYear, DateTime(centerTime).dayOfMonth)
                    calendarScheduleDay?.setCalendarLayoutData(DateTime(centerTime))
                    calendarScheduleDay?.toBottom(calendarScheduleDay?.currentPosition!!)

                }
            }
            WEEK -> {
                calendarLayout!!.visibility = View.GONE
                llWeek!!.visibility = View.VISIBLE

                tvTime!!.text = "${lastWeekTime.year}年 " + "第${getWeekOfYear(lastWeekTime.millis)[1]}周"


                // On the first switch, with no previous mode, the week view starts from centerTime
                // and scrolls to the bottom of its position.
                if (lastType == null) {
                    lastWeekTime = DateTime(centerTime)
                    adapterWeekView(lastWeekTime)
                    amf?.toBottom(amf!!.positionByDate!!)
                } else {
                    // Coming from month mode with a different week number, the view starts again
                    // from centerTime. This branch returns early, so it repeats updateToday and
                    // the lastType update that the method's end would otherwise do.
                    if (lastType == MONTH && getWeekOfYear(lastWeekTime.millis)[1] != getWeekOfYear(lastMonthTime.millis)[1]) {

                        lastWeekTime = DateTime(centerTime)
                        adapterWeekView(lastWeekTime)
                        amf?.toBottom(amf!!.positionByDate!!)
                        updateToday()
                        lastType = this@AccountBillFragment.type;
                        return
                    }
                    if (lastType == ALL && getWeekOfYear(mCalendarView?.selectedCalendar?.timeInMillis!!)[1] != getWeekOfYear(lastWeekTime.millis)[1]) {
                        lastWeekTime = DateTime(centerTime)
                        adapterWeekView(lastWeekTime)
                        amf?.toBottom(amf!!.positionByDate!!)
                    } else {
                        adapterWeekView(lastWeekTime)
                    }

                }
            }
            MONTH -> {
                calendarLayout!!.visibility = View.GONE
                llWeek?.visibility = View.VISIBLE
                tvTime?.text = "${lastMonthTime.year}年${lastMonthTime.monthOfYear}月"
                // Month mode follows the same pattern: start from centerTime on the first switch,
                // or when leaving a week or day outside the stored month; otherwise show
                // lastMonthTime again.
                if (lastType == null) {
                    lastMonthTime = DateTime(centerTime)
                    adapterWeekView(lastMonthTime)
                    amf?.toBottom(amf!!.positionByDate!!)
                } else {
                    if (lastType == WEEK && !isSameMonth(lastWeekTime.millis, lastMonthTime.millis, AccountDao.getInstance().queryBook(bookId).budgetDay)) {

                        lastMonthTime = DateTime(centerTime)
                        // A target before February 2015 is moved to the first element returned by
                        // getBillStartTimeEndTime for 1 Jan 2015 with budgetDay and mode 2, so it
                        // stays inside the supported range.
                        if (lastMonthTime.year < 2015 || lastMonthTime.year == 2015 && lastMonthTime.monthOfYear == 1) {
                            lastMonthTime = DateTime(getBillStartTimeEndTime(DateTime(2015, 1, 1, 1, 1).millis, budgetDay, 2)[0])
                        }
                        adapterWeekView(lastMonthTime)
                        amf?.toBottom(amf!!.positionByDate!!)
                    } else if (lastType == ALL && !isSameMonth(mCalendarView?.selectedCalendar?.timeInMillis!!, lastMonthTime.millis, AccountDao.getInstance().queryBook(bookId).budgetDay)) {
                        lastMonthTime = DateTime(centerTime)
                        adapterWeekView(lastMonthTime)
                        amf?.toBottom(amf!!.positionByDate!!)
                    } else {
                        adapterWeekView(lastMonthTime)
                    }
                }
                showCycleTime()
            }
        }
        updateToday()
        // Stored last, so the next switch can compare against the mode that was just shown.
        lastType = this@AccountBillFragment.type;
    }

    /**
     * 更新今天
     */

    private fun updateToday() {
        // Tells the host activity whether the current view contains today: the selected day in day
        // mode (and isTodayOfDay), the shown week in week mode, or the shown billing month in
        // month mode.
        when (type) {
            ALL -> {
                (activity as AccountMainActivity?)!!.isToday(TimeUtils.isSameDay(System.currentTimeMillis(), mCalendarView?.selectedCalendar?.timeInMillis!!) && isTodayOfDay!!)
            }
            WEEK -> {
                (activity as AccountMainActivity?)!!.isToday(TimeUtils.isSameWeek(System.currentTimeMillis(), lastWeekTime.millis, mFirstDay))
            }
            MONTH -> {
                (activity as AccountMainActivity?)!!.isToday(isSameMonth(System.currentTimeMillis(), lastMonthTime.millis, budgetDay))
            }
        }
    }

    /**
     * 获取周的一年的第n周
     */
    private fun getWeekOfYear(time: Long?): IntArray {
        // Passes 1 for a Sunday-start week and 2 otherwise. Element 1 of the result is used as the
        // week number; a null time throws at time!!.
        return DateUtil.getWeekOfYear(1, if (mFirstDay == McImConstants.START_DAY_SUN) 1 else 2, time!!)
    }


    /**
     * 点击记账详情列表
     */
    override fun onAccountItemClick(bean: NewAccountIndexBean, position: Int) {
        // Ignores repeated taps within the fast-click window, so a double tap opens the details
        // screen only once.
        if (ViewClickUtils.isFastClick()) {
            return
        }
        AccountDetailsActivity.startAccountDetailActivity(mActivity, bean, false, position)
    }

    /**
     * 更新当前的记账本信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAccountByAccountBook(refreshAccountByAccountBook: RxEvent.RefreshAccountByAccountBook) {
        // Keeps the old book when the event carries an empty id. Only the field changes; views
        // reload on the next call that uses bookId.
        if (!TextUtils.isEmpty(refreshAccountByAccountBook.bookId)) {
            this.bookId = refreshAccountByAccountBook.bookId
        }
    }

    /**
     * 设置周的起始时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectWeekStartDay(event: RxEvent.SelectWeekStartDay) {
        // Runs 300 ms later on the calendar view's thread. Any start day other than "星期一" is
        // treated as Sunday. toCurrent then jumps back to today with the new week layout.
        mCalendarView!!.postDelayed(object : Runnable {
            override fun run() {
                if (event.startDay == "星期一") {
                    mFirstDay = McImConstants.START_DAY_MON;
                    mCalendarView!!.setWeekStarWithMon()
                } else {
                    mFirstDay = McImConstants.START_DAY_SUN;
                    mCalendarView!!.setWeekStarWithSun()
                }
                toCurrent()
            }

        }, 300L)
    }

    /**
     * Moves the active view to the entry's createTime. In day mode the calendar, day list,
     * currentDateTime and centerTime all follow; in week and month mode the child fragment is
     * re-pointed and scrolled to that time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAccountPosition(refreshAccountIndex: RxEvent.RefreshAccountIndex) {
        val time = DateTime(refreshAccountIndex.createTime)
        when (type) {
            ALL -> {
                mCalendarView!!.scrollToCalendar(time.year, time.monthOfYear, time.dayOfMonth)
                calendarScheduleDay!!.setCalendarLayoutData(time)
                currentDateTime = time
                centerTime = time.millis
                calendarScheduleDay?.toPosition(calendarScheduleDay?.currentPosition!!, time.millis);
            }
            WEEK -> {
                adapterWeekView(time)
                amf?.toPosition(amf!!.positionByDate!!, time.millis)
                centerTime = time.millis
            }
            MONTH -> {
                adapterWeekView(time)
                amf?.toPosition(amf!!.positionByDate!!, time.millis)
                showCycleTime()
                centerTime = time.millis
            }
        }
        updateToday()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteAccount(deleteAccountBill: RxEvent.DeleteAccountBill) {
        // The deletion is sent to the list that is showing it: the day list in day mode, otherwise
        // the active week or month fragment.
        if (type == ALL) {
            calendarScheduleDay?.refresh(deleteAccountBill.position)
        } else {
            amf?.refresh(deleteAccountBill.position)
        }
    }

    /**
     * Jumps every mode back to today, enables both arrows and reports today to the activity.
     * currentDateTime and centerTime are reset after the views move.
     */
    fun toCurrent() {
        refreshEnable(view!!.findViewById<ImageView>(R.id.iv_right), true)
        refreshEnable(view!!.findViewById<ImageView>(R.id.iv_left), true)
        centerTime = DateTime().millis
        when (type) {
            ALL -> {
                mCalendarView!!.scrollToCalendar(mCalendarView!!.curYear, mCalendarView!!.curMonth, mCalendarView!!.curDay)
                calendarScheduleDay!!.setCalendarLayoutData(DateTime())
            }
            WEEK -> {
                adapterWeekView(DateTime())
            }
            else -> {
                adapterWeekView(DateTime())
            }
        }
        currentDateTime = DateTime()
        centerTime = DateTime().millis
        isTodayOfDay = true
        (activity as AccountMainActivity?)!!.isToday(true)
    }

    /**
     * Callback for setData in setNewBookId; dt is the day the data belongs to, and results for
     * days other than currentDateTime are dropped.
     */
    interface DayDateListener {
        fun accountData(newAccountBean: NewAccountBean?, dt: Long)
    }
}
