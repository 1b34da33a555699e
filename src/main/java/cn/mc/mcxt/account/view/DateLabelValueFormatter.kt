/*
 * Picks each chart axis label from a fixed list using the truncated x value; for example, with
 * three labels x = 4.7 becomes index 4, and 4 % 3 gives list[1].
 */
package cn.mc.mcxt.account.view

import com.github.mikephil.charting.formatter.ValueFormatter

class DateLabelValueFormatter(private val list: List<String>) : ValueFormatter() {


    override fun getFormattedValue(value: Float): String {
        // The x value is cast to an index and wrapped with modulo, so out-of-range indices repeat
        // labels; an empty list throws.
        return list[value.toInt() % list.size]


    }


}
