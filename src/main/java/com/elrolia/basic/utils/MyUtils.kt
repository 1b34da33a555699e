/*
 * View click throttling plus null-tolerant BigDecimal arithmetic on strings and decimals.
 * clickDelay keeps its state in the shared ViewClickDelay object, so throttling spans every view
 * that uses it. The string overloads convert through getBigDecimal and delegate to the BigDecimal
 * versions, which treat null as zero.
 */
package com.elrolia.basic.utils

import android.view.View
import java.math.BigDecimal
import java.util.regex.Pattern

//点击事件延迟
fun View.clickDelay(clickAction: () -> Unit) {
    // Views are told apart only by hashCode: a different view fires at once, while the same view
    // fires only after more than SPACE_TIME ms. With 500, clicks at 1000 and 1400 ms run once,
    // because an ignored click leaves lastClickTime unchanged, and a third click at 1600 runs
    // again.
    this.setOnClickListener {
        if (this.hashCode() != ViewClickDelay.hash) {
            ViewClickDelay.hash = this.hashCode()
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            clickAction()
        } else if (System.currentTimeMillis() - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            clickAction()
        }
    }
}

// ******************************************* 四则运算

/**
 * 字符串转BigDecimal ： 如果字符串为null或者为空字符串，则返回0
 *
 */
fun getBigDecimal(str: String?): BigDecimal {
    // Text other than null or empty goes to BigDecimal(String) unchanged, so blanks or non-numbers
    // throw NumberFormatException.
    return BigDecimal(stringToString0(str))
}

/**
 * BigDecimal 转double ： 如果BigDecimal 为null,则返回0.0
 *
 */
fun getDoubleValue(big: BigDecimal?): Double {
    return big?.toDouble() ?: 0.0
}

/**
 * 字符串转 double ： 如果字符串为null或者为空字符串，则返回0
 *
 */
fun stringToDouble0(str: String?): Double {
    return if (str == null || str.isEmpty()) 0.0 else str.toDouble()
}

/**
 * 字符串转 字符串 ： 如果字符串为null或者为空字符串，则返回"0"
 *
 */
fun stringToString0(str: String?): String {
    return if (str == null || str.isEmpty()) "0" else str
}

/**
 * BigDecimal 加法
 *
 */
fun add(v1: BigDecimal?, v2: BigDecimal?): BigDecimal {
    return (v1 ?: BigDecimal(0)).add(v2 ?: BigDecimal(0))
}

/**
 * String 加法
 *
 */
fun add(v1: String?, v2: String?): BigDecimal {
    return add(getBigDecimal(v1), getBigDecimal(v2))
}

/**
 * String 加法
 *
 */
fun add(v1: String?, v2: BigDecimal?): BigDecimal {
    return add(getBigDecimal(v1), v2)
}

/**
 * String 加法
 *
 */
fun add(v1: BigDecimal?, v2: String?): BigDecimal {
    return add(v1, getBigDecimal(v2))
}


/**
 * BigDecimal 减法
 *
 */
fun subtract(v1: BigDecimal?, v2: BigDecimal?): BigDecimal {
    return (v1 ?: BigDecimal(0)).subtract(v2 ?: BigDecimal(0))
}

/**
 * String 减法
 *
 */
fun subtract(v1: String?, v2: String?): BigDecimal {
    return subtract(getBigDecimal(v1), getBigDecimal(v2))
}

/**
 * String 减法
 *
 */
fun subtract(v1: String?, v2: BigDecimal?): BigDecimal {
    return subtract(getBigDecimal(v1), v2)
}

/**
 * String 减法
 *
 */
fun subtract(v1: BigDecimal?, v2: String?): BigDecimal {
    return subtract(v1, getBigDecimal(v2))
}

/**
 * BigDecimal 乘法
 *
 */
fun mul(v1: BigDecimal?, v2: BigDecimal?): BigDecimal {
    return (v1 ?: BigDecimal(0)).multiply(v2 ?: BigDecimal(0))
}
/**
 * String 乘法
 *
 */
fun mul(v1: String?, v2: String?): BigDecimal {
    return mul(getBigDecimal(v1), getBigDecimal(v2))
}
/**
 * String 乘法
 *
 */
fun mul(v1: String?, v2: BigDecimal?): BigDecimal {
    return mul(getBigDecimal(v1), v2)
}
/**
 * String 乘法
 *
 */
fun mul(v1: BigDecimal?, v2: String?): BigDecimal {
    return mul(v1, getBigDecimal(v2))
}


/**
 * BigDecimal 除法，精确到小数点后 len 位（四舍五入）
 *
 */
fun div(v1: BigDecimal?, v2: BigDecimal?, len: Int): BigDecimal {
    // The quotient has exactly len decimals, rounded half up: 2 / 3 with len 2 gives 0.67. A null
    // or zero divisor throws ArithmeticException.
    return (v1 ?: BigDecimal(0)).divide(v2 ?: BigDecimal(0), len, BigDecimal.ROUND_HALF_UP)
}
/**
 * String 除法
 *
 */
fun div(v1: String?, v2: String?, len: Int): BigDecimal {
    return div(getBigDecimal(v1), getBigDecimal(v2), len)
}
/**
 * String 除法
 *
 */
fun div(v1: String?, v2: BigDecimal?, len: Int): BigDecimal {
    return div(getBigDecimal(v1), v2, len)
}
/**
 * String 除法
 *
 */
fun div(v1: BigDecimal?, v2: String?, len: Int): BigDecimal {
    return div(v1, getBigDecimal(v2), len)
}
/**
 * 保留小数点
 *
 */
fun round(d: BigDecimal?, len: Int): BigDecimal {
    // A null input returns plain 0 with scale zero, not len; 2.345 with len 2 gives 2.35.
    return d?.setScale(len, BigDecimal.ROUND_HALF_UP) ?: BigDecimal(0)
}

//保留小数点，指定舍入模式
fun round(d: BigDecimal?, len: Int, roundingMode: Int): BigDecimal {
    return d?.setScale(len, roundingMode) ?: BigDecimal(0)
}

/**
 * 判断一个字符串是否都为数字
 *
 * @return true都是数字，false不都是数字
 */
fun isNumeric(str: String?): Boolean {
    // Allows an optional leading minus and a fraction only with digits on both sides: "-12.5"
    // matches, while "1.", ".5" and "+1" do not.
    val pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?")
    val matcher = pattern.matcher(str)
    return matcher.matches()
}
