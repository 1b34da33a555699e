/*
 * Hands each chart value to MoneyUtils.moneyFormat and shows that text exactly as returned, so all
 * number styling lives in MoneyUtils.
 */
package cn.mc.mcxt.account.view

import com.github.mikephil.charting.formatter.ValueFormatter
import com.elrolia.basic.utils.MoneyUtils

class MoneyValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // Line chart values use the money format without a currency sign.
        return MoneyUtils.moneyFormat(value)
    }
}
