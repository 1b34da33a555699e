/*
 * Wraps a bar chart and a three-tab selector (all, expense, income) that plot twelve monthly bars
 * from an expense bean and an income bean. The two-argument constructor inflates the layout,
 * configures the chart and wires the tabs. Callers then pass data through setBarChartData, and tab
 * changes call changePayIncomeView. Both paths clear the chart, rebuild the data sets in setData,
 * and pass the current mode and bar offset to the marker. getMaxValue and the mType mapping tie
 * the tab, the bar heights and the data sets that are shown together.
 */
package cn.mc.mcxt.account.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.bean.BarEntryData
import cn.mc.mcxt.account.bean.StatisticeBean

import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.model.GradientColor
import com.elrolia.basic.utils.FontCache
import com.elrolia.basic.utils.ListUtils
import com.elrolia.basic.utils.LogUtils

import kotlinx.android.synthetic.main.account3_view_bar_chart.view.*

import java.math.BigDecimal
import java.text.DecimalFormat

class AccountBarChartView : RelativeLayout, OnChartValueSelectedListener {
    /**
     * With two grouped data sets, tapping one bar highlights both bars of the same month. With a
     * single set, the chart's default single highlight is left as it is.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        LogUtils.e("点击", "e==$e", "h==$h")
        if (e != null && h != null && chart.data.dataSetCount > 1) {
            var set1 = chart.barData.dataSets[0] as BarDataSet
            var set2 = chart.barData.dataSets[1] as BarDataSet
            var highlights = mutableListOf<Highlight>()

            // The tapped entry is looked up in its own data set, and that position is then reused
            // in the other set.
            var index = 0
            if (h.dataSetIndex == 0) {
                index = set1.getEntryIndex(e)
                LogUtils.e("点击", "entryIndex==$index")
            } else {
                index = set2.getEntryIndex(e)
                LogUtils.e("点击", "entryIndex==$index")
            }

            var bar1 = set1.getEntryForIndex(index)
            var barEntrys2 = set2.getEntryForIndex(index)

            // Highlight takes x, y and the data set index, so 0 and 1 address set1 and set2 in the
            // order setData added them in mode 0.
            var chooseHighlight1 = Highlight(bar1.x, bar1.y, 0)
            var chooseHighlight2 = Highlight(barEntrys2.x, barEntrys2.y, 1)
            highlights.add(chooseHighlight1)
            highlights.add(chooseHighlight2)
            chart.highlightValues(highlights.toTypedArray())
        }
    }

    override fun onNothingSelected() {
    }

    private var mContext: Context? = null

    constructor(context: Context?) : super(context)

    /**
     * Only this constructor inflates and configures the view, and initView must run first because
     * the tab and chart views come from the inflated layout. Property initializers such as
     * typeface and dataArry have already run when this body executes.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context

        initView()
        initSegmentTabLayout()
        initEvent()

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Expense data (set1, tag 2) and income data (set2, tag 1), kept so tab switches can rebuild
     * the chart without new input.
     */
    private var statisticeBean1: StatisticeBean? = null//支出
    private var statisticeBean2: StatisticeBean? = null //收入

    /**
     * Tab positions are 0 all, 1 expense and 2 income, and selectTag stores the raw position
     * before the chart is rebuilt.
     */
    private fun initSegmentTabLayout() {
        title_selected.setTabData(arrayOf("全部", "支出", "收入"))
        title_selected.setCurrentTab(0)
        title_selected.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                selectTag = position

                changePayIncomeView()
            }

            override fun onTabReselect(position: Int) {
            }

        })
    }

    /**
     * 切换支出收入时调用、
     */
    private fun changePayIncomeView() {
        // Converts the tab position into the chart mode used by setData: tab 1 (expense) gives
        // mode 2 and shows only set1, and tab 2 (income) gives mode 1 and shows only set2.
        this.mType = when (selectTag) {
            0 -> {
                0
            }
            1 -> {
                2
            }
            2 -> {
                1
            }
            else -> {
                -1
            }
        }

        chart.clear()
        setData()

        // The marker receives the same minimum-height offset that setData adds to small bars.
        barMarkerView?.setBarType(this.mType, getMaxValue() * 4 / 174)
        chart.invalidate()
    }

    /**
     * 设置数据
     */
    fun setBarChartData(month: Int, statisticeBean1: StatisticeBean?, statisticeBean2: StatisticeBean?) {
        // Stores the beans and rebuilds using the current tab mode, so the selected tab is kept
        // across data updates.
        chart.clear()
        this.mCurrentMonth = month
        this.statisticeBean1 = statisticeBean1
        this.statisticeBean2 = statisticeBean2

        setData()

        barMarkerView?.setBarType(this.mType, getMaxValue() * 4 / 174)
        chart.invalidate()
    }

    private var barMarkerView: BarMarkerView? = null
    private var mType = 0
    internal var selectTag = 0

    /**
     * 初始化
     */
    private fun initView() {
        View.inflate(mContext, cn.mc.mcxt.account.R.layout.account3_view_bar_chart, this)
        // The marker is built against this layout and later bound to the chart in initView.
        barMarkerView = BarMarkerView(mContext, cn.mc.mcxt.account.R.layout.account3_view_bar_marker, this)

        chart.setOnChartValueSelectedListener(this)

        // If a move is more horizontal than vertical, parents are stopped from intercepting the
        // gesture so the chart can be dragged sideways.
        chart.setOnTouchListener {
            v, event ->
            event?.let {
                LogUtils.e("滑动", "it.action==${it.action}", "it.x==${it.x}", "it.y==${it.y}")
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        oldX = it.x
                        oldY = it.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // For example, moving 30 px sideways and 10 px down gives fl = 20, which
                        // counts as a horizontal drag.
                        val fl = Math.abs(it.x - oldX) - Math.abs(it.y - oldY)

                        LogUtils.e("滑动", "fl==$fl")
                        if (fl > 0) {
                            /**
                             * ViewParent类型的getParent()方法，获取此View的父View
                             * ViewParent 接口用来确定其parent的类型 如果说parentView复写
                             * boolean requestDisallowInterceptTouchEvent(boolean disallowIntercept);
                             * 方法 则不允许其拦截子view的触屏事件的话，
                             * 调用requestDisallowInterceptTouchEvent(
                             * true)方法就会避免被parentview拦截事件
                             * */
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        // Resetting the start point and releasing the parent on lift gives
                        // vertical scrolling back to the parent for the next gesture.
                        oldY = 0f
                        oldX = 0f
                        //刷新父类view的touch事件类型设置
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

            }

            // Returning false lets the chart keep handling the touch for dragging and value
            // selection.
            false
        }

        chart.description.isEnabled = false

        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(60)

        chart.setPinchZoom(false)

        chart.setTouchEnabled(true)

        chart.setDragEnabled(true)
        chart.setScaleEnabled(false)

        chart.setDrawGridBackground(false)

        barMarkerView?.setChartView(chart)

        chart.marker = barMarkerView

        var xVals = chart.getXAxis()
        xVals.position = XAxis.XAxisPosition.BOTTOM
        xVals.setDrawAxisLine(true)
        xVals.setDrawGridLines(false)
        xVals.setDrawLabels(true)
        // A granularity of 1 with 12 labels matches the month positions 1 to 12 used for the
        // entries.
        xVals.setGranularity(1f)
        xVals.setLabelCount(12)
        xVals.setAxisLineWidth(0.5f)
        xVals.setAxisLineColor(this.resources.getColor(R.color.color_e3e3e3))

        var rightAxis = chart.getAxisRight()
        // Both Y axes start at zero and are hidden, so bar height is only read through the marker.
        rightAxis.setAxisMinimum(0f)
        rightAxis.setEnabled(false)

        var leftAxis = chart.getAxisLeft()
        leftAxis.setAxisMinimum(0f)
        leftAxis.setEnabled(false)

        var l = chart.getLegend()
        l.setEnabled(false)
    }

    /**
     * 最大值，用于计算轴的最大值和默认的值
     */
    private fun getMaxValue() :Float{
        // maxBy returns null for an empty list, and that case falls back to 0.0, the same as a
        // null bean.
        val max1 = statisticeBean1?.let { bean ->
            bean.monthStatisticeInfos.maxBy {
                it.expenses.toDouble()
            }?.expenses?.toDouble() ?: 0.0
        } ?: 0.0
        val max2 = statisticeBean2?.let { bean ->
            bean.monthStatisticeInfos.maxBy {
                it.income.toDouble()
            }?.income?.toDouble() ?: 0.0
        } ?: 0.0
        // In all mode the larger of the two maxima is used. A single mode with no data returns 1,
        // which keeps the offset max × 4 / 174 above zero.
        return when (selectTag) {
            0 -> {
                if(max1 > max2) max1.toFloat() else max2.toFloat()
            }
            1 -> {
                if(max1 > 0) max1.toFloat() else 1f //没有数据时为1
            }
            2 -> {
                if(max2 > 0) max2.toFloat() else 1f
            }
            else -> {
                0f
            }
        }

    }


    /**
     * 默认的值
     */
    private fun defalutBarValues(values: ArrayList<BarEntry>, mTmpGradientColors: MutableList<GradientColor>, startColor3: Int) {
        // 每个月一条
        repeat(12) {
            val xValue = it + 1
            values.add(BarEntry(xValue.toFloat(), getMaxValue() * 4 / 174,
                    BarEntryData(BigDecimal(0.0), dataArry[2])))

            //设置颜色，
            mTmpGradientColors.add(GradientColor(startColor3, startColor3))
        }
    }

    private var oldX = 0f
    private var oldY = 0f
    /**
     * 拼接数据
     * type： 1：收入  2：支出
     */

    private fun getBarValues(type: Int, myStatisticeBean: StatisticeBean?, mTmpBarValues: ArrayList<BarEntry>, mTmpGradientColors: MutableList<GradientColor>,
                             startColor1: Int, startColor2: Int, startColor3: Int, expeneseRate: Float, incomeRate: Float) {

        // type 2 reads expenses and any other value reads income. The x position is the list index
        // plus one, so the first item sits at month 1.
        if (myStatisticeBean == null) {
            return;
        }
        if (type == 2) {
            myStatisticeBean.monthStatisticeInfos.forEachIndexed {
                index, it ->
                if (it.expenses.toDouble() > 0) {
                    // Amounts at or below the offset are raised by it so they stay visible, while
                    // the real amount is kept in BarEntryData. For example, with a max of 174 the
                    // offset is 4: an amount of 3 is drawn at 7 with tag 2, and an amount of 10 is
                    // drawn at 10 with tag 1.
                    if (it.expenses.toDouble() > expeneseRate) {
                        mTmpBarValues.add(BarEntry(index + 1f, it.expenses.toFloat(), BarEntryData(it.expenses, dataArry[0])))
                    } else {
                        mTmpBarValues.add(BarEntry(index + 1f, expeneseRate + it.expenses.toFloat(), BarEntryData(it.expenses, dataArry[1])))
                    }
                    //设置颜色，支出为黄色
                    mTmpGradientColors.add(GradientColor(startColor1, startColor1))
                } else {
                    // Zero or negative amounts become grey offset-height bars with a zero amount
                    // and tag 3.
                    mTmpBarValues.add(BarEntry(index + 1f, expeneseRate, BarEntryData(BigDecimal(0.0), dataArry[2])))

                    //设置颜色，
                    mTmpGradientColors.add(GradientColor(startColor3, startColor3))
                }
            }

        } else {
            myStatisticeBean.monthStatisticeInfos.forEachIndexed {
                index, it ->
                if (it.income.toDouble() > 0) {

                    if (it.income.toDouble() > incomeRate) {
                        mTmpBarValues.add(BarEntry(index + 1f, it.income.toFloat(), BarEntryData(it.income, dataArry[0])))
                    } else {
                        mTmpBarValues.add(BarEntry(index + 1f, incomeRate + it.income.toFloat(), BarEntryData(it.income, dataArry[1])))
                    }
                    //设置颜色，收入为绿色
                    mTmpGradientColors.add(GradientColor(startColor2, startColor2))
                } else {
                    mTmpBarValues.add(BarEntry(index + 1f, incomeRate, BarEntryData(BigDecimal(0.0), dataArry[2])))

                    //设置颜色，
                    mTmpGradientColors.add(GradientColor(startColor3, startColor3))
                }
            }
        }

    }

    /**
     * 设置数据
     */
    private fun setData() {
        // Each entry list gets a matching colour list, one gradient per bar, which the data set
        // uses by entry position.
        var yVals1 = ArrayList<BarEntry>()
        var yVals2 = ArrayList<BarEntry>()
        val mTmpGradientColors1 = mutableListOf<GradientColor>()
        val mTmpGradientColors2 = mutableListOf<GradientColor>()
        val startColor1 = Color.parseColor("#66FF9000")//ff9000
        val startColor2 = Color.parseColor("#6648B57C")//绿色
        val startColor3 = Color.parseColor("#EDEFF2")//灰色

        //这里就需要做同等高度的刻度值的设置
        val expeneseRate = getMaxValue() * 4 / 174

        val incomeRate = getMaxValue() * 4 / 174

        if (statisticeBean1 != null && !ListUtils.isEmpty(statisticeBean1?.monthStatisticeInfos)) {
            getBarValues(2, statisticeBean1, yVals1, mTmpGradientColors1, startColor1, startColor2, startColor3, expeneseRate, incomeRate)
        } else {
            defalutBarValues(yVals1, mTmpGradientColors1, startColor3)
        }

        if (statisticeBean2 != null && !ListUtils.isEmpty(statisticeBean2?.monthStatisticeInfos)) {
            getBarValues(1, statisticeBean2, yVals2, mTmpGradientColors2, startColor1, startColor2, startColor3, expeneseRate, incomeRate)
        } else {
            defalutBarValues(yVals2, mTmpGradientColors2, startColor3)
        }

        var set1: BarDataSet
        var set2: BarDataSet
        // 每个dataset是一组，可以根据类型画图
        set1 = BarDataSet(yVals1, "")
        set1.setDrawIcons(false)
        set1.gradientColors = mTmpGradientColors1
        set1.setHighLightAlpha(255)
        set1.setHighLightColor(resources.getColor(R.color.color_ff9000))

        set2 = BarDataSet(yVals2, "")
        set2.setDrawIcons(false)
        set2.gradientColors = mTmpGradientColors2
        set2.setHighLightAlpha(255)
        set2.setHighLightColor(resources.getColor(R.color.account3_color_48B57C))

        val data = BarData()
        // Mode 0 puts set1 first and set2 second, which the index-based highlights in
        // onValueSelected depend on. Single-set modes use wider bars.
        when (mType) {
            0 -> {
                data.addDataSet(set1)
                data.addDataSet(set2)
                data.barWidth = 0.35f
            }
            1 -> {
                data.addDataSet(set2)
                data.barWidth = 0.6f
            }
            2 -> {
                data.addDataSet(set1)
                data.barWidth = 0.6f
            }
        }
        data.setValueTypeface(typeface)
        data.setValueFormatter(YuanValueFormatter())
        data.setValueTextSize(15f)
        // Value labels are turned off, so the typeface, formatter and text size above take effect
        // only if drawing is enabled again.
        data.setDrawValues(false)
        chart.data = data

        if (mType == 0) {
            // Each group spans 0.3 + 2 × (0.35 + 0) = 1.0 x unit, so the pair of bars fits into
            // one month slot starting from 0.45.
            chart.groupBars(0.45f, 0.3f, 0f)
        }
    }

    private fun initEvent() {


    }

    /**
     * Resolves the chart from the inflated layout, so it is only usable after initView has
     * inflated it.
     */
    val chart: BarChart
        get() = account3_chart2

    private var mCurrentMonth = 0
    private val mCount = 3
    /**
     * Tags passed to BarEntryData: index 0 for bars drawn at their real height, 1 for bars raised
     * by the offset, and 2 for zero or placeholder bars.
     */
    private val dataArry = intArrayOf(1, 2, 3)
    /**
     * The font is loaded from the fonts asset path through FontCache and applied to chart value
     * text.
     */
    private val typeface = FontCache.getTypeface("fonts/DINPro-Regular.otf", context)
    private val format = DecimalFormat("###.0")
}
