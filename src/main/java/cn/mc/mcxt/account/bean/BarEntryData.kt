/*
 * Mutable data class that pairs a BigDecimal amount with an Int value.
 */
package cn.mc.mcxt.account.bean

import java.math.BigDecimal

data class BarEntryData(var big: BigDecimal, var value: Int)
