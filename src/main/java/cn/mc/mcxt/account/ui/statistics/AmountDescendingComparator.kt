/*
 * Compares two NewAccountIndexBean items by their amounts converted to Float, passing the second
 * item to compareValues first; equal amounts give 0, so neither item is preferred.
 */
package cn.mc.mcxt.account.ui.statistics

import com.elrolia.basic.bean.account.NewAccountIndexBean

import java.util.Comparator

// Orders entries by amount, largest first.
class AmountDescendingComparator<T> : Comparator<T> {
    override fun compare(o: T, t1: T): Int {
        // Takes t1 before o, so a larger amount sorts first; both values must be
        // NewAccountIndexBean or the cast fails.
        return compareValues((t1 as NewAccountIndexBean).getAmount().toFloat(), (o as NewAccountIndexBean).getAmount().toFloat())
    }
}
