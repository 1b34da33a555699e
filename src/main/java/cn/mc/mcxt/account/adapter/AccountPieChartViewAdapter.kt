/*
 * Binds one pie-chart legend row: the dot takes the slice colour, the label takes the marker text,
 * and the slice ratio becomes percentage text. The ratio goes through mul with 100, is capped at
 * 100, and is then rounded for display.
 */
package cn.mc.mcxt.account.adapter

import android.widget.TextView

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.view.CircularView
import cn.mc.mcxt.account.view.PieGraph

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrolia.basic.utils.mul
import com.elrolia.basic.utils.round

import java.math.BigDecimal

class AccountPieChartViewAdapter(mDatas: List<PieGraph.PieDataHolder>?) :
    BaseQuickAdapter<PieGraph.PieDataHolder, BaseViewHolder>(R.layout.account3_view_pie_chart_item, mDatas) {
    override fun convert(helper: BaseViewHolder, item: PieGraph.PieDataHolder?) {
        item?.apply {
            helper.itemView.findViewById<CircularView>(R.id.tv_dot).run {
                setColor(item.getmColor())
            }
            helper.itemView.findViewById<TextView>(R.id.tv_name).run {
                text = item.getmMarker()
            }
            var big = mul("${item.getmRatio()}", "${100f}")
            // Any result above 100 is replaced by exactly 100, so the label can never read more
            // than 100%.
            if (big.toDouble() > 100.0) {
                big = BigDecimal(100)
            }
            helper.itemView.findViewById<TextView>(R.id.tv_precent).run {
                // Exactly 100 is rounded with 0 as the second argument and every other value with
                // 1, so only a full slice drops the decimal.
                val value = round(big, if (big.toDouble() == 100.0) 0 else 1)
                text = "$value%"
            }
        }
    }

}
