/*
 * A LineChart subclass that adds nothing; its three constructors only forward to LineChart's, for
 * creation from code or XML.
 */
package cn.mc.mcxt.account.view

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.LineChart

class MyLineChart : LineChart{

    constructor(context: Context?):super(context)

    constructor(context: Context?, attrs: AttributeSet?):super(context,attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int):super(context,attrs,defStyle
    )
}
