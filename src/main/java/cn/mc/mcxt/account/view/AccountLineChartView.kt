/*
 * Draws daily expense and income amounts as two smoothed, filled line series in one chart, with a
 * segmented tab that shows both, expense only or income only. Callers pass a year, a month and two
 * statistics beans to setLineChartData, and each tab change repeats the same steps: clear the
 * chart, rebuild the datasets, reset the day labels and the marker's month, then redraw.
 * changePayIncomeView keeps selectTag and mType in step. onValueSelected indexes into the values1
 * and values2 lists that setData builds, so setData must run before any value can be selected. A
 * touch listener keeps mostly horizontal drags inside the chart instead of letting the parent
 * scroll.
 */
package cn.mc.mcxt.account.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.bean.StatisticeBean
import cn.mc.mcxt.account.view.dialog.listener.MarkerViewClickCB

import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.elrolia.basic.utils.ListUtils
import com.elrolia.basic.utils.LogUtils
import com.elrolia.basic.utils.SizeUtils
import com.elrolia.basic.utils.calendar.DateUtil
import kotlinx.android.synthetic.main.account3_view_line_chart.view.*

class AccountLineChartView : RelativeLayout, OnChartValueSelectedListener {

    private var mContext: Context? = null
    // onValueSelected also reads this tab index to decide whether to look up values1, values2 or
    // both.
    internal var selectTag: Int = 0 //0全部，1支出，2收入
    private var mCurrentYear: Int = 0
    private var mCurrentMonth: Int = 0
    private var mCurrentDay: Int = 0
    private var statisticeBean1: StatisticeBean? = null
    private var statisticeBean2: StatisticeBean? = null
    // Rebuilt on every setData call, with x set to the position in the bean's list; values1 holds
    // expenses and values2 holds income.
    private lateinit var values1: ArrayList<Entry>
    private lateinit var values2: ArrayList<Entry>
    private lateinit var set1: LineDataSet
    private lateinit var set2: LineDataSet
    // changePayIncomeView derives this from selectTag and swaps 1 and 2. setData reads only this
    // field, so a value outside 0..2 leaves the chart with no dataset.
    internal var mType: Int = 0  //0=全部；1=收入，2=支出
    private lateinit var myMarkerView: MyMarkerView
    // Position at ACTION_DOWN, used to compare horizontal and vertical travel during ACTION_MOVE;
    // reset to zero on ACTION_UP.
    private var oldX: Float = 0f
    private var oldY: Float = 0f

    constructor(context: Context?) : super(context)

    // This constructor inflates the layout before any setup, because initChart and
    // initSegmentTabLayout reach the inflated children through the synthetic view properties.
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        View.inflate(mContext, R.layout.account3_view_line_chart, this)
        initChart()
        initSegmentTabLayout()
        initEvent()
    }

    private fun initSegmentTabLayout() {
        // The label order matches the selectTag values 0, 1 and 2.
        title_selected.setTabData(arrayOf("全部", "支出", "收入"))
        title_selected.currentTab = 0
        title_selected.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                selectTag = position
                changePayIncomeView()
            }
        })
    }

    // Maps the tab to a dataset choice and rebuilds the chart. For example, tab 1 (expense) gives
    // mType 2, so setData adds only set1. The steps after the when block are the same as in
    // setLineChartData.
    private fun changePayIncomeView() {
        when (selectTag) {
            0 -> {
                mType = 0
            }

            1 -> {
                mType = 2
            }

            2 -> {
                mType = 1
            }

            else -> {
                // For -1, setData adds no dataset.
                mType = -1
            }
        }
        account3_chart1.clear()
        setData()
        initData()
        myMarkerView!!.setData(mCurrentMonth)
        account3_chart1.invalidate()
    }

    // Wraps the caller's callback so that the type passed on is this view's current mType, not the
    // type the marker reports.
    fun setMarkerViewClickCB(cb: MarkerViewClickCB?) {
        myMarkerView?.setMarkerViewClickCB(object : MarkerViewClickCB {
            override fun onMarkerViewClick(day: Int, type: Int) {
                cb?.let {
                    it.onMarkerViewClick(day, mType)
                }
            }
        })
    }

    private fun initChart() {
        // The marker keeps a reference to the chart so it can be placed within the chart's bounds.
        myMarkerView = MyMarkerView(mContext)
        myMarkerView.chartView = account3_chart1 // For bounds control
        account3_chart1.marker = myMarkerView

        account3_chart1.setBackgroundColor(resources.getColor(R.color.white))

        account3_chart1.description.isEnabled = false

        account3_chart1.setTouchEnabled(true)

        account3_chart1.isDragEnabled = true
        account3_chart1.setScaleEnabled(false)

        // scaling can now only be done on x- and y-axis separately
        account3_chart1.setPinchZoom(false)

        account3_chart1.isDoubleTapToZoomEnabled = false

        account3_chart1.setDrawGridBackground(false)

        // A tap farther than this distance from every value selects nothing.
        account3_chart1.maxHighlightDistance = 300f

        account3_chart1.setVisibleXRangeMaximum(10f)//X轴最多显示10个

        // Returning false lets the chart still handle every event; the listener only decides
        // whether the parent may intercept it.
        account3_chart1.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                event?.let {
                    LogUtils.e("滑动", "it.action==" + it.action, "it.x==" + it.x, "it.y==" + it.y)
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> {
                            oldX = it.x
                            oldY = it.y
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val xOffset = it.x - oldX
                            val yOffset = it.y - oldY
                            // For example, a move of 30 px across and 10 px down gives f = 20,
                            // which blocks the parent. Once blocked, the parent stays blocked
                            // until ACTION_UP releases it.
                            val f = Math.abs(xOffset) - Math.abs(yOffset)
                            LogUtils.e("滑动", "fl==" + f)
                            if (f > 0) { //X轴距离大于Y轴,禁止父布局拦截滑动
                                parent.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            oldX = 0f
                            oldY = 0f
                            //恢复禁止滑动
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                return false
            }
        })

        account3_chart1.setOnChartValueSelectedListener(this)

        val xAxis = account3_chart1.xAxis
        xAxis.isEnabled = true
        xAxis.textColor = resources.getColor(R.color.color_5B6066)
        xAxis.textSize = 10f
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f // only intervals of 1 day
        xAxis.setLabelCount(6, true)
        xAxis.yOffset = 5f

        val leftAxis = account3_chart1.axisLeft
        leftAxis.textColor = resources.getColor(R.color.color_5B6066)
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // The fill formatters in setData use this minimum, so both filled areas reach down to
        // zero.
        leftAxis.axisMinimum = 0f // this replaces setStartAtZero(true)
        leftAxis.setDrawGridLines(true)
        // The left axis draws only its grid lines; its labels are turned off.
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.gridLineWidth = 0.5f
        leftAxis.gridColor = resources.getColor(R.color.color_e3e3e3)
        leftAxis.valueFormatter = MoneyValueFormatter()

        account3_chart1.axisRight.isEnabled = false
        account3_chart1.legend.isEnabled = false
        account3_chart1.animateX(1200)
    }

    // True only when bean1 exists and ListUtils finds its daily list non-empty; isDataNotNull2
    // applies the same test to bean2.
    private fun isDataNotNull1(): Boolean {
        return statisticeBean1 != null
                && !ListUtils.isEmpty(statisticeBean1?.dayStatisticeInfos)
    }

    private fun isDataNotNull2(): Boolean {
        return statisticeBean2 != null
                && !ListUtils.isEmpty(statisticeBean2?.dayStatisticeInfos)
    }

    fun setLineChartData(year: Int, month: Int, bean1: StatisticeBean?, bean2: StatisticeBean?) {
        statisticeBean1 = bean1
        statisticeBean2 = bean2
        mCurrentYear = year
        mCurrentMonth = month
        // The day count from DateUtil.getDays sets how many x labels initData makes and how many
        // zero points setData uses as a fallback.
        mCurrentDay = DateUtil.getDays(mCurrentYear, mCurrentMonth)
        account3_chart1.clear()
        setData()
        initData()
        myMarkerView!!.setData(mCurrentMonth)
        account3_chart1.invalidate()
    }

    private fun initData() {
        val xValsDateLabel = ArrayList<String>()
        // Label i belongs to x = i. For example, month 3 with 31 days gives the labels "3.1"
        // through "3.31".
        for (i in 0 until mCurrentDay) {
            xValsDateLabel!!.add("$mCurrentMonth" + "." + (i + 1))
        }
        val xAxis = account3_chart1.xAxis
        xAxis.valueFormatter = DateLabelValueFormatter(xValsDateLabel) //X轴日期
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun setData() {
        // When a bean is missing or its list is empty, the series is filled with mCurrentDay zero
        // points instead, so the chart still has points to draw and select. Otherwise a series has
        // as many points as its bean list, which may differ from mCurrentDay.
        values1 = ArrayList()
        if (isDataNotNull1()) {
            for ((i, dayStatisticeInfo) in statisticeBean1!!.dayStatisticeInfos.withIndex()) {
                values1.add(Entry(i.toFloat(), dayStatisticeInfo!!.dayExpenses.toFloat()))
            }
        } else {
            for (i in 0 until mCurrentDay) {
                values1.add(Entry(i.toFloat(), 0f))
            }
        }
        values2 = ArrayList()
        if (isDataNotNull2()) {
            for ((i, dayStatisticeInfo) in statisticeBean2!!.dayStatisticeInfos.withIndex()) {
                values2.add(Entry(i.toFloat(), dayStatisticeInfo.dayIncome.toFloat()))
            }
        } else {
            for (i in 0 until mCurrentDay) {
                values2.add(Entry(i.toFloat(), 0f))
            }
        }
        // create a dataset and give it a type
        set1 = LineDataSet(values1, "DataSet 1")
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set1.cubicIntensity = 0.2f
        set1.setDrawFilled(true)
        set1.setDrawCircles(false)
        set1.lineWidth = 1f
        set1.circleRadius = 4f
        set1.setCircleColor(Color.WHITE)
        set1.highLightColor = resources.getColor(R.color.color_1a000000)
        set1.enableDashedHighlightLine(SizeUtils.dp2px(6f).toFloat(), SizeUtils.dp2px(6f).toFloat(), 0f)
        set1.color = resources.getColor(R.color.color_ff9000)
        set1.fillColor = resources.getColor(R.color.color_ff9000)
        set1.fillAlpha = 25 // 默认值：85
        set1.setDrawHorizontalHighlightIndicator(false)
        // The fill is drawn down to the left axis minimum rather than to the library's default
        // fill position.
        set1.fillFormatter = object : IFillFormatter {
            override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
                return findViewById<MyLineChart>(R.id.account3_chart1).axisLeft.axisMinimum
            }
        }

        // create a dataset and give it a type
        set2 = LineDataSet(values2, "DataSet 2")
        set2.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set2.cubicIntensity = 0.2f
        set2.setDrawFilled(true)
        set2.setDrawCircles(false)
        set2.lineWidth = 1f
        set2.circleRadius = 4f
        set2.setCircleColor(Color.WHITE)
        set2.highLightColor = resources.getColor(R.color.color_1a000000)
        set2.enableDashedHighlightLine(SizeUtils.dp2px(6f).toFloat(), SizeUtils.dp2px(6f).toFloat(), 0f)
        set2.color = resources.getColor(R.color.account3_color_48B57C)
        set2.fillColor = resources.getColor(R.color.account3_color_48B57C)
        set2.fillAlpha = 25 // 默认值：85
        set2.setDrawHorizontalHighlightIndicator(false)
        set2.fillFormatter = object : IFillFormatter {
            override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
                return findViewById<MyLineChart>(R.id.account3_chart1).axisLeft.axisMinimum
            }
        }

        // create a data object with the data sets
        val data = LineData()
        // When both sets are shown, set1 has dataset index 0 and set2 has index 1. onValueSelected
        // relies on that order when it builds its Highlight.
        if (mType == 0) {
            data.addDataSet(set1)
            data.addDataSet(set2)
        } else if (mType == 1) {
            data.addDataSet(set2)
        } else if (mType == 2) {
            data.addDataSet(set1)
        }

        // set data
        data.setValueTextSize(9f)
        data.setDrawValues(false)

        account3_chart1.data = data
    }

    override fun onNothingSelected() {

    }

    // Looks up the point at the tapped x in each visible series and highlights the higher of the
    // two, so the marker sits on the top line.
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        e?.let {
            val x = it.x
            val x1 = x.toInt()
            LogUtils.e("onValueSelected", "e.getX() = " + x1 + "     e.getY() = " + it.y)
            var entry1: Entry? = null
            if (selectTag == 0 || selectTag == 1) {
                // Truncating x to an Int gives the list position, because setData uses each
                // entry's position in its list as its x.
                entry1 = values1.get(x1)
                LogUtils.e("onValueSelected", "entry1111.getX() = " + entry1.x + "     entry1111.getY() = " + entry1.y)
            }
            var entry2: Entry? = null
            if (selectTag == 0 || selectTag == 2) {
                entry2 = values2.get(x1)
                LogUtils.e("onValueSelected", "entry2222.getX() = " + entry2.x + "     entry2222.getY() = " + entry2.y)
            }
            // For example, in tab 0 with expense 50 and income 80 at the tapped x, b is false, so
            // the highlight goes at y 80 on dataset 1 (set2). Equal values also choose set2. In a
            // single-series tab the dataset index is 0, because only one set is in the data.
            val b = (entry1?.y ?: 0f) > (entry2?.y ?: 0f)
            val highlights = ArrayList<Highlight>()
            val element = Highlight(it.x, if (b) {
                entry1?.y ?: 0f
            } else {
                entry2?.y ?: 0f
            }, if (b || selectTag != 0) {
                0
            } else {
                1
            })
            highlights.add(element)
            account3_chart1.highlightValues(highlights.toTypedArray())
            // The marker receives both entries, with null for any series the current tab leaves
            // out.
            myMarkerView.setMyEntrys(entry1, entry2)
        }
    }

    // Called at the end of the two-argument constructor; it has an empty body.
    private fun initEvent() {
    }

}
