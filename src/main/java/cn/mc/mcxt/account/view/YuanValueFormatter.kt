/*
 * Puts "¥" in front of the MoneyUtils.moneyFormat text, so for the same value only the sign
 * differs from MoneyValueFormatter's output.
 */
package cn.mc.mcxt.account.view

import com.github.mikephil.charting.formatter.ValueFormatter
import com.elrolia.basic.utils.MoneyUtils

class YuanValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // Chart bar values are shown as money with a yuan sign.
        return "¥" + MoneyUtils.moneyFormat(value)
    }
}
