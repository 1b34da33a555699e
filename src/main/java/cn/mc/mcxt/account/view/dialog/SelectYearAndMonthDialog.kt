/*
 * Shows a two-tab dialog for picking either a year and a month or a year alone, and reports the
 * choice to an OnDateSelectListener. The init block fills the tabs, builds a LunnarSolarConfig
 * holding the allowed time range, and sets up wheels whose items are offsets from that config's
 * minimum year and minimum month. Scrolling the year wheel rebuilds the month wheel for the new
 * year while keeping the chosen month where the range allows it. Tapping confirm turns the wheel
 * positions into a label and the epoch millis of the first day of the chosen month.
 */
package cn.mc.mcxt.account.view.dialog

import android.content.Context
import android.view.View

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.view.dialog.listener.OnDateSelectListener

import com.flyco.tablayout.listener.OnTabSelectListener
import com.elrolia.basic.calendardialog.dialog.AnimationDialog
import com.elrolia.basic.calendardialog.utils.LunnarSolarConfig
import com.elrolia.basic.dialog.picker.adapters.NumericWheelAdapter
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener
import com.elrolia.basic.dialog.picker.wheel.WheelView

import kotlinx.android.synthetic.main.account3_select_yearandmonth_dialog.*

import java.util.Calendar

/**
 * With a null listener, confirming only dismisses the dialog.
 */
class SelectYearAndMonthDialog(val mContext: Context, val listener: OnDateSelectListener?) : AnimationDialog(mContext) {

    private lateinit var config : LunnarSolarConfig
    private lateinit var mMonthAdapter: NumericWheelAdapter
    private lateinit var mYearAdapter: NumericWheelAdapter
    private lateinit var mYearAdapter2: NumericWheelAdapter
    private var currentYear: Int = 0
    /**
     * Holds a 1-based month, which carries the month choice across a year scroll.
     */
    private var currentMonth: Int = 0
    private var solarMonthPosition = -1
    /**
     * True while tab 1 is showing; the confirm handler then reads the year from the single
     * year-only wheel.
     */
    private var isOnlyYear = false

    /**
     * The layout must be set before the synthetic view references are used, and initView must run
     * before any wheel lookup because those lookups read config.
     */
    init {
        setContentView(R.layout.account3_select_yearandmonth_dialog)
        setCanceledOnTouchOutside(false)
        initSegmentTabLayout()
        initView()
    }

    private fun initSegmentTabLayout() {
        // Tab 0 is month mode, showing linearLayout1; tab 1 is year mode, showing linearLayout2.
        title_selected.setTabData(arrayOf("按月","按年"))
        title_selected.setOnTabSelectListener(object :OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                isOnlyYear = position == 1
                linearLayout1.visibility = if(position == 0) View.VISIBLE else View.GONE
                linearLayout2.visibility = if(position == 1) View.VISIBLE else View.GONE

            }

            override fun onTabReselect(position: Int) {

            }

        })
    }

    private fun initView() {
        wheelView_year.isCyclic = false
        // Only the month wheel wraps, so scrolling past December lands on the first month.
        wheelView_month.isCyclic = true
        config = LunnarSolarConfig()
        config.currentTime = System.currentTimeMillis()
        config.isShowSelectorTitle = false
        config.isShowHideYearSelector = false
        config.isShowHideYearPane = false
        config.isShowAnimals = false
        config.isShowConstellation = false
        config.isShowWeek = true
        config.isShowDay = true
        //设置最小最大日期
        val minCalendar = Calendar.getInstance()
        minCalendar.set(Calendar.YEAR, 2015)
        minCalendar.set(Calendar.MONTH, Calendar.JANUARY)
        minCalendar.set(Calendar.DAY_OF_MONTH, 1)
        minCalendar.set(Calendar.HOUR_OF_DAY, 0)
        minCalendar.set(Calendar.MINUTE, 0)
        minCalendar.set(Calendar.SECOND, 0)
        config.minTimeMillis = minCalendar.timeInMillis
        val maxCalendar = Calendar.getInstance()
        maxCalendar.timeInMillis = System.currentTimeMillis()
        // Adding one year before forcing December makes the upper bound 23:59:59 on the last day
        // of next year's December; getActualMaximum is read after the month is set, so it gives
        // that month's length.
        maxCalendar.add(Calendar.YEAR, 1)
        maxCalendar.set(Calendar.MONTH, Calendar.DECEMBER)
        maxCalendar.set(Calendar.DAY_OF_MONTH, maxCalendar.getActualMaximum(Calendar.DATE))
        maxCalendar.set(Calendar.HOUR_OF_DAY, 23)
        maxCalendar.set(Calendar.MINUTE, 59)
        maxCalendar.set(Calendar.SECOND, 59)
        config.maxTimeMillis = maxCalendar.timeInMillis
        val selectedDate = Calendar.getInstance()
        selectedDate.timeInMillis = System.currentTimeMillis()
        currentYear = selectedDate.get(Calendar.YEAR)
        currentMonth = selectedDate.get(Calendar.MONTH) + 1 // 0-11 so add 1
        initYear()
        initMonth()
        initEvent()
    }
    private fun initMonth() {
        updateMonths()
        val current = getCurrentYear()
        val minMonth = config.getMinMonth(current)
        // A wheel item index is the month minus the year's minimum month, so with a minimum of 1,
        // month 5 sits at index 4.
        wheelView_month.currentItem = currentMonth - minMonth
    }

    private fun initYear() {
        mYearAdapter =
                NumericWheelAdapter(context, config.solarMinYear, config.solarMaxYear, "", "年")
        wheelView_year.viewAdapter = mYearAdapter
        // Year items are offsets from solarMinYear, so index 0 is the first year the config
        // allows.
        wheelView_year.currentItem = currentYear - config.solarMinYear


        mYearAdapter2 =
                NumericWheelAdapter(context, config.solarMinYear, config.solarMaxYear, "", "")
        // This second wheel has no "年" suffix and serves only the year-only panel.
        account3_wheelview.viewAdapter = mYearAdapter2
        account3_wheelview.currentItem = currentYear - config.solarMinYear
    }

    private fun initEvent() {
        wheelView_year.addScrollingListener(object : OnWheelScrollListener {
            override fun onScrollingStarted(wheel: WheelView) {
                // Saves the month value shown before the year changes, so it can be restored after
                // the month list is rebuilt.
                currentMonth = getCurrentMonth()
            }

            override fun onScrollingFinished(wheel: WheelView) {
                // Turns the saved month into the target index plus one for the new year. For
                // example, month 7 with a new minimum month of 3 gives 7 - 2 = 5, so index 4 shows
                // month 3 + 4 = 7.
                currentMonth -= config.getMinMonth(getCurrentYear()) - 1
                if (currentMonth < 1) {
                    currentMonth = 1
                }
                updateMonths()
            }
        })
        wheelView_month.addScrollingListener(object : OnWheelScrollListener {
            override fun onScrollingStarted(wheel: WheelView) {

            }

            override fun onScrollingFinished(wheel: WheelView) {
                solarMonthPosition = wheelView_month.currentItem
            }
        })
        tv_sure.setOnClickListener (object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()

                val selectDate = Calendar.getInstance()

                // The year comes from the wheel of whichever tab is active.
                var year = getCurrentYear()
                if(isOnlyYear){
                    year = getCurrentYear2()
                }
                // The month wheel is read in both modes, so in year mode the date still falls in
                // the month left on that wheel.
                val month = getCurrentMonth()

                selectDate.set(Calendar.YEAR,year)
                selectDate.set(Calendar.MONTH,month - 1)
                // Only year, month and day are set, so the hour, minute and second keep the values
                // taken when confirm was pressed.
                selectDate.set(Calendar.DATE,1)
                // The label is "<year>年" in year mode and "<year>年<month>月" otherwise; the last
                // argument is true only in month mode.
                listener?.onSelectChange(if(isOnlyYear) "${getCurrentYear2()}年" else "${year}年${month}月",selectDate.timeInMillis,!isOnlyYear)
            }
        })

        ll_cancel.setOnClickListener { dismiss() }
    }

    /**
     * With a null time only the tab changes and the wheels keep their positions. With a time, both
     * year wheels and the month wheel are moved to it.
     */
    fun setCurrentTime(time: Long?,isYearMonth:Boolean){

        if (time != null){
            val currentTime = time.toLong()
            var selectedDate: Calendar? = null
            selectedDate = Calendar.getInstance()
            selectedDate.setTimeInMillis(currentTime)
            account3_wheelview.setCurrentItem(selectedDate.get(Calendar.YEAR) - config.solarMinYear);
            wheelView_year.setCurrentItem(selectedDate.get(Calendar.YEAR) - config.solarMinYear);
            // Uses the 0-based Calendar month as the item index, which equals month minus one and
            // so matches month minus minimum month only when the minimum month is 1.
            wheelView_month.setCurrentItem(selectedDate.get(Calendar.MONTH));
        }

        title_selected.setCurrentTab(if(isYearMonth) 0 else 1 )
        // Applies the same state changes as onTabSelect, keeping isOnlyYear and the two panels
        // consistent with the tab that was chosen.
        isOnlyYear = title_selected.currentTab == 1
        linearLayout1.visibility = if (title_selected.currentTab == 0) View.VISIBLE else View.GONE
        linearLayout2.visibility = if (title_selected.currentTab == 1) View.VISIBLE else View.GONE
    }

    fun getCurrentYear(): Int {
        return wheelView_year.currentItem + config.solarMinYear
    }

    fun getCurrentYear2(): Int {
        return account3_wheelview.currentItem + config.solarMinYear
    }

    fun getCurrentMonth(): Int {
        // Converts the item index back to a real month by adding the current year's minimum month.
        return wheelView_month.currentItem + config.getMinMonth(getCurrentYear())
    }

    private fun updateMonths() {
        // While the month wheel is hidden the adapter is not rebuilt and its position is left
        // unchanged.
        if (wheelView_month.visibility == View.GONE) {
            return
        }
        val current = this.getCurrentYear()
        val minMonth = config.getMinMonth(current)
        val maxMonth = config.getMaxMonth(current)
        mMonthAdapter = NumericWheelAdapter(context, minMonth, maxMonth, "", "月")
        wheelView_month.viewAdapter = mMonthAdapter
        val newItemsCount = mMonthAdapter.itemsCount
        // Clamps to the last item when the new year has fewer months than the target index needs.
        if (currentMonth - 1 >= newItemsCount) {
            wheelView_month.setCurrentItem(newItemsCount - 1, false)
        } else {
            wheelView_month.setCurrentItem(currentMonth - 1, false)
        }

    }
}
