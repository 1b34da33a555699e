/*
 * Shows the money amounts for a tapped bar of the chart held by an AccountBarChartView. With two
 * data sets, refreshContent pairs the tapped entry with the entry at the same index in the other
 * set. It fills and colors two labels and shows them only for one of the two bars. With one set it
 * fills a single label whose color follows the type passed to setBarType. refreshContent stores
 * subAbs and isOneOrTwo for getOffset to read, so it must run before the marker is positioned.
 */
package cn.mc.mcxt.account.view

import android.content.Context
import android.view.View
import android.widget.TextView

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.bean.BarEntryData

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.elrolia.basic.utils.LogUtils
import com.elrolia.basic.utils.MoneyUtils

import java.text.DecimalFormat

class BarMarkerView(context: Context?, layoutResource: Int, val accountBarChartView: AccountBarChartView) : MarkerView(context, layoutResource) {

    private val tvMoney: TextView = findViewById(R.id.tv_money)
    private val tvMoney2: TextView = findViewById(R.id.tv_money2)
    /**
     * Used only to detect a zero amount: 0 formats as ".0" because the pattern has no required
     * integer digit.
     */
    private val format = DecimalFormat("###.0")
    /**
     * The default type 2 picks the orange label color in single-set mode; any other value picks
     * green.
     */
    private var mType = 2
    private var mValues = 0F
    /**
     * Horizontal distance between the two highlighted bars. getOffset uses half of it as a
     * sideways shift, and it is zero with one data set.
     */
    private var subAbs = 0F
    private var isOneOrTwo = true

    fun setBarType(type: Int, values: Float) {
        mType = type
        mValues = values
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        val chart = accountBarChartView.chart
        var firstEntry: Entry? = null
        var secondEntry: Entry? = null
        if (chart.data.dataSetCount > 1) {
            val setByIndex0 = chart.barData.dataSets[0] as BarDataSet
            val setByIndex1 = chart.barData.dataSets[1] as BarDataSet
            val entryIndex: Int
            // A null highlight falls through to set 1.
            if (highlight != null && highlight.dataSetIndex == 0) {
                entryIndex = setByIndex0.getEntryIndex(e)
                LogUtils.e("BarMarkerView", "entryIndex==$entryIndex")
            } else {
                entryIndex = setByIndex1.getEntryIndex(e)
                LogUtils.e("BarMarkerView", "entryIndex==$entryIndex")
            }
            firstEntry = setByIndex0.getEntryForIndex(entryIndex)
            secondEntry = setByIndex1.getEntryForIndex(entryIndex)
            // Reads the first two elements of the chart's highlight array, so at least two
            // highlights must exist whenever two data sets are present.
            val highlighted = chart.highlighted[0]
            val highlighted1 = chart.highlighted[1]
            //支出+收入
            val first = highlighted.drawX
            val second = highlighted1.drawX
            // For example, drawX values 100 and 140 give subAbs 40, which later moves the marker
            // 20 px sideways.
            subAbs = Math.abs(first - second)
            tvMoney.setTextColor(context.resources.getColor(R.color.color_ff9000))
            tvMoney2.setTextColor(context.resources.getColor(R.color.account3_color_48B57C))
            // Screen y grows downward, so this branch means the first highlight is at or above the
            // second. Labels show only when the tapped set matches the higher one, and isOneOrTwo
            // records whether set 0 was tapped.
            if (highlighted.drawY <= highlighted1.drawY) {
                if (highlight != null && highlight.dataSetIndex == 0) {
                    isOneOrTwo = true
                    tvMoney.visibility = View.VISIBLE
                    tvMoney2.visibility = View.VISIBLE
                } else {
                    isOneOrTwo = false
                    tvMoney.visibility = View.GONE
                    tvMoney2.visibility = View.GONE
                }
            } else {
                if (highlight != null && highlight.dataSetIndex == 0) {
                    isOneOrTwo = true
                    tvMoney.visibility = View.GONE
                    tvMoney2.visibility = View.GONE
                } else {
                    isOneOrTwo = false
                    tvMoney.visibility = View.VISIBLE
                    tvMoney2.visibility = View.VISIBLE
                }
            }

        } else {
            subAbs = 0F
            tvMoney.visibility = View.VISIBLE
            tvMoney2.visibility = View.GONE
            if (mType == 2) {
                tvMoney.setTextColor(context.resources.getColor(R.color.color_ff9000))
            } else {
                tvMoney.setTextColor(context.resources.getColor(R.color.account3_color_48B57C))
            }
        }

        val barEntryData = e.getData() as BarEntryData
        // A zero amount, or a data value of 3, shows ¥0.00. The entry's data must be a
        // BarEntryData or the cast throws.
        if (format.format(barEntryData.big.toDouble()) == ".0" || barEntryData.value == 3) {
            if (chart.data.dataSetCount > 1) {
                tvMoney.setText("¥0.00")
                tvMoney2.setText("¥0.00")
            } else {
                tvMoney.setText("¥0.00")
            }
        } else {
            if (chart.data.dataSetCount > 1) {
                //支出
                if (firstEntry != null) {
                    val entryData = firstEntry.getData() as BarEntryData
                    tvMoney.setText("¥" + MoneyUtils.moneyFormat(entryData.big))
                }
                if (secondEntry != null) {
                    val entryData = secondEntry.getData() as BarEntryData
                    tvMoney2.setText("¥" + MoneyUtils.moneyFormat(entryData.big))
                }

            } else {
                tvMoney.setText("¥" + MoneyUtils.moneyFormat(barEntryData.big))
            }
        }
        // Called last so the library measures and lays out the marker with the new texts and
        // visibilities.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Centers the marker above the point, then shifts it by half of subAbs. With width 200 and
        // subAbs 40, x is -80 when set 0 was tapped and -120 otherwise.
        return MPPointF(-(width / 2).toFloat() + (if (isOneOrTwo) subAbs else -subAbs) / 2, -height.toFloat())
    }
}
