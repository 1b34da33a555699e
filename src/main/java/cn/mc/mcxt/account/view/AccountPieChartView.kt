/*
 * Shows a spending summary as a pie chart, a three-column legend grid beneath it, and a center
 * label that switches between the month total and the selected slice. The two-argument constructor
 * inflates the layout, creates the grid adapter and wires the listeners. setBarChartData then
 * stores the caller's book and date values, rebuilds the slice list shared by the chart and the
 * grid, and posts those values on EventBus. Selecting a slice rewrites the center label. The "view
 * all" button opens the category screen with the same values, and legend taps go to the ClickBack
 * set through setViewClickCB.
 */
package cn.mc.mcxt.account.view

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.adapter.AccountPieChartViewAdapter
import cn.mc.mcxt.account.bean.CategoryStatisticeInfo
import cn.mc.mcxt.account.bean.StatisticeBean
import cn.mc.mcxt.account.ui.statistics.ExpenditureCategoryActivity
import cn.mc.mcxt.account.view.dialog.listener.ClickBack

import com.elrolia.basic.bean.eventbus.RxEvent
import com.elrolia.basic.utils.ActivityUtils
import com.elrolia.basic.utils.LogUtils
import com.elrolia.basic.utils.MoneyUtils
import com.elrolia.basic.utils.ToastUtils
import com.elrolia.basic.utils.div
import com.elrolia.basic.utils.mul
import com.elrolia.basic.utils.round
import com.elrolia.basic.views.DinMediumNumberTextView

import java.io.Serializable
import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

class AccountPieChartView : RelativeLayout {
    private var cb: ClickBack? = null
    private var statisticeBean: StatisticeBean? = null
    /**
     * Categories of the latest data sorted by expense, largest first. It stays null until data
     * with at least one category arrives, and it is then put whole into both bundles, not capped
     * at six.
     */
    private var sortedByDescending: List<CategoryStatisticeInfo>? = null
    private var yearMonth:Boolean = true
    private lateinit var mAccountPieChartViewAdapter: AccountPieChartViewAdapter
    /**
     * budgetDay and dateTime only pass through to the bundles, which replace a null with 1 and 0L.
     */
    private var budgetDay: Int? = 1
    private var dateTime: Long? = 0
    private var bookId: String? = ""
    private var bookName: String? = ""
    private var time: String = ""
    private val TAG = "AccountPieChartView"
    /**
     * This constructor neither inflates the layout nor creates the adapter, so layout and listener
     * setup happen only through the two-argument constructor that XML inflation uses.
     */
    constructor(context: Context?) : super(context) {
    }


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Kotlin runs the property initializers below, including mContext = null, before this
        // body, so this assignment is the value that stays.
        mContext = context
        View.inflate(mContext,R.layout.account3_view_pie_chart,this)
        initRecyclerView()
        // initEvent must follow initRecyclerView, because it registers an item click listener on
        // the lateinit adapter created there.
        initEvent()
    }

    private val pieceDataHolders: MutableList<PieGraph.PieDataHolder> = ArrayList()
    /**
     * Six colors. Slices 0 to 4 take their own index, and the sixth entry colors either a sixth
     * single category or the merged remainder slice.
     */
    private val colorArray = arrayOf(resources.getColor(R.color.color_FFCD2D),
            resources.getColor(R.color.color_FF9E45),
            resources.getColor(R.color.color_ff9000),
            resources.getColor(R.color.color_FF7727),
            resources.getColor(R.color.color_FF4444),
            resources.getColor(R.color.color_FFEF1F))
    private var mContext: Context? = null
   private fun initRecyclerView() {

        // Three-column grid for the legend items. The adapter starts with no data until
        // setBarChartData calls setNewData.
        val manager = GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.account3_view_pie_chart_rv).layoutManager = manager
        mAccountPieChartViewAdapter = AccountPieChartViewAdapter(null)
        findViewById<RecyclerView>(R.id.account3_view_pie_chart_rv).adapter = mAccountPieChartViewAdapter
        mAccountPieChartViewAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.account3_view_pie_chart_rv))
    }


    fun setBarChartData(data: StatisticeBean?, time: String, bookName: String?, bookId: String?, dateTime: Long?, budgetDay: Int?,yearMonth:Boolean) {
        this.statisticeBean = data
        this.time = time
        this.bookName = bookName
        this.bookId = bookId
        this.dateTime = dateTime
        this.budgetDay = budgetDay
        this.yearMonth = yearMonth
        LogUtils.e(TAG, "遍历数据data====" + data)
        // The center label is reset before the slices are rebuilt. With null data, neither the
        // label nor the chart changes and no event is posted.
        setCenterData()
        statisticeBean?.let {

            // Clearing here means data without categories leaves an empty chart and grid rather
            // than the previous slices.
            pieceDataHolders.clear()
            sortedByDescending = null
            val categoryPercentInfos = it.getCategoryPercentInfos(2)
            categoryPercentInfos?.let {
                if (it.isNotEmpty()) {
                    sortedByDescending = it.sortedByDescending {
                        it.monthCategoryTotalExpenses
                    }

                    sortedByDescending?.let {
                        if (it.isNotEmpty()) {
                            // Example: expenses of 30, 20 and 10 give a total of 60 and ratios of
                            // 0.5, about 0.333 and about 0.167, computed by div with 9 as its
                            // third argument.
                            var mTotal = BigDecimal(0)
                            it.forEach { categoryStatisticeInfo ->
                                mTotal = mTotal + categoryStatisticeInfo.monthCategoryTotalExpenses

                            }
                            it.forEach { categoryStatisticeInfo ->
                                categoryStatisticeInfo.setmRatio(div(categoryStatisticeInfo.monthCategoryTotalExpenses, mTotal, 9))
                            }
                            // The five largest categories get their own slice, the rest share one
                            if (it.size > 6) {
                                // Merging starts at seven categories. Exactly six still get six
                                // individual slices colored 0 to 5, while seven give five slices
                                // plus one slice covering the sixth and seventh.
                                it.take(5).forEachIndexed { index, categoryStatisticeInfo ->
                                    LogUtils.e(TAG, "遍历数据$index====" + categoryStatisticeInfo)
                                    pieceDataHolders.add(PieGraph.PieDataHolder(categoryStatisticeInfo.monthCategoryTotalExpenses.toDouble(), colorArray[index % 6],
                                            categoryStatisticeInfo.categorryName,categoryStatisticeInfo.categoryId))
                                }
                                var value = BigDecimal(0.0)
                                var categoryIds:String = ""
                                // For ids a and b this builds "'a','b'," and the next line drops
                                // the trailing comma, giving "'a','b'" as the merged slice's id
                                // string.
                                it.drop(5).forEach {
                                    value = value.add( it.monthCategoryTotalExpenses)
                                    var s = it.categoryId
                                    categoryIds +=  "'"+s+"'"+","
                                }
                                val category: String = categoryIds.take(categoryIds.length - 1)
                                // Its value is the sum of every category from the sixth onward,
                                // converted from BigDecimal to double.
                                pieceDataHolders.add(PieGraph.PieDataHolder(value.toDouble(), colorArray[5], "剩余类别",category))
                            } else {
                                it.forEachIndexed { index, categoryStatisticeInfo ->
                                    LogUtils.e(TAG, "遍历数据$index====" + categoryStatisticeInfo)
                                    pieceDataHolders.add(PieGraph.PieDataHolder(categoryStatisticeInfo.monthCategoryTotalExpenses.toDouble(), colorArray[index % 6],
                                            categoryStatisticeInfo.categorryName,categoryStatisticeInfo.categoryId))
                                }
                            }


                        }
                    }
                }
            }
        // The chart and the grid are given the same list instance, so the grid's positions follow
        // the order of the slices built above.
        findViewById<PieGraph>(R.id.pieGraph).setPieData(pieceDataHolders)
            mAccountPieChartViewAdapter.setNewData(pieceDataHolders)
            var bundle: Bundle = Bundle()
            // The rest of the block notifies other screens through EventBus with the same extras
            // the "view all" button passes. Unlike that button, this bundle carries no "yearMonth"
            // flag. sortedByDescending is null, and left out, when the new data has no
            // categories.
            sortedByDescending?.let {
                bundle.putSerializable("sortedByDescending", it as Serializable)
            }
            bundle.putString("bookName", bookName)
            bundle.putString("time", time)
            // Here `it` is statisticeBean, the outer let's value, not a category.
            bundle.putString("expenses", "¥" + MoneyUtils.moneyFormat(it.expenses))
            bundle.putString("bookId", bookId)
            bundle.putLong("dateTime", dateTime ?: 0L)
            bundle.putInt("budgetDay", budgetDay ?: 1)
                EventBus.getDefault().post(RxEvent.RefreshExpenditureCategory(bundle))

        }
    }

    private fun setCenterData() {
        statisticeBean?.let {
            findViewById<DinMediumNumberTextView>(R.id.text1).text = "¥" + MoneyUtils.moneyFormat(it.expenses)
            findViewById<TextView>(R.id.text3).text = "月支出"
            findViewById<TextView>(R.id.text2).text = ""
            findViewById<TextView>(R.id.text3).setTextColor(resources.getColor(R.color.color_999999))
        }

    }

    fun setViewClickCB(cb: ClickBack?) {
        this.cb = cb
    }

    private fun initEvent() {
        findViewById<PieGraph>(R.id.pieGraph).setOnPieGraphListener(object : PieGraph.OnPieGraphListener {
            override fun onPieSelect(pieDataHolder: PieGraph.PieDataHolder) {
                /*设置文本显示*/
                var value = mul(pieDataHolder.getmRatio().toString(), 100f.toString())
                if (value.toDouble() > 100) {
                    value = BigDecimal(100)
                }
                findViewById<DinMediumNumberTextView>(R.id.text1).text = "${round(value, if (value.toDouble() == 100.0) 0 else 1)}%"
                findViewById<TextView>(R.id.text2).text = pieDataHolder.getmMarker()
                // The highlight color and the slice amount replace the month label. setCenterData
                // switches text3 back to color_999999 when the selection clears.
                findViewById<TextView>(R.id.text3).setTextColor(resources.getColor(R.color.color_ff9000))
                findViewById<TextView>(R.id.text3).text = "¥" + MoneyUtils.moneyFormat(pieDataHolder.getmValue().toFloat())
            }

            override fun onNoPieSelect() {
                // Clearing the selection restores the total from the stored statisticeBean. If no
                // data has been set yet, the label keeps the last slice's values.
                setCenterData()
            }
        })
        findViewById<PieGraph>(R.id.pieGraph).setOnPieGraphTextListener(object : PieGraph.OnPieGraphTextListener {
            override fun onPieTextSelect(position: Int) {
                // Only shows a short toast with the tapped text's position.
                ToastUtils.showShort("点击了==$position")
            }
        })
        // Builds the same extras as the EventBus bundle from the stored fields, plus yearMonth,
        // and opens ExpenditureCategoryActivity from whichever activity is on top.
        findViewById<View>(R.id.include_view_all).setOnClickListener {
            var bundle: Bundle = Bundle()
            sortedByDescending?.let {
                bundle.putSerializable("sortedByDescending", it as Serializable)
            }
            bundle.putString("bookName", bookName)
            bundle.putString("time", time)
            // statisticeBean is read with ?. here, since the button can be tapped before any data
            // has been set.
            bundle.putString("expenses", "¥" + MoneyUtils.moneyFormat(statisticeBean?.expenses))
            bundle.putString("bookId", bookId)
            bundle.putLong("dateTime", dateTime ?: 0L)
            bundle.putInt("budgetDay", budgetDay ?: 1)
            bundle.putBoolean("yearMonth",yearMonth)
            ActivityUtils.startActivity(bundle, ActivityUtils.getTopActivity(), ExpenditureCategoryActivity::class.java)
        }
        // Legend taps pass the tapped item's getmMarker(), categoryId and getmValue() to the
        // ClickBack. With no callback set, they do nothing.
        mAccountPieChartViewAdapter.setOnItemClickListener { adapter, _, position ->
            var pieDataHolder: PieGraph.PieDataHolder = adapter.getItem(position) as PieGraph.PieDataHolder
            if (cb != null) {
                cb!!.returnData(pieDataHolder.getmMarker(), pieDataHolder.categoryId, pieDataHolder.getmValue())
            }
        }
    }
}
