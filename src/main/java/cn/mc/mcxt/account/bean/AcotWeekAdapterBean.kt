/*
 * Mutable holder that pairs an optional account record with a timestamp, nullable income and pay
 * amounts, and an integer type.
 */
package cn.mc.mcxt.account.bean

import com.elrolia.basic.bean.account.NewAccountIndexBean

import java.math.BigDecimal

class AcotWeekAdapterBean {
    var accountBean: NewAccountIndexBean? = null
    var time: Long = 0
    var income: BigDecimal? = null
    var pay: BigDecimal? = null
    var type = 0
}
