/*
 * Binds one expense-category row: the category image, the category name, the category's share as
 * percentage text, and the month's total expenses for that category. The share uses the same steps
 * as the pie legend: the ratio goes through mul with 100, is capped, and is rounded to 0 or 1
 * places.
 */
package cn.mc.mcxt.account.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.bean.CategoryStatisticeInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrolia.basic.utils.mul
import com.elrolia.basic.utils.round
import com.elrolia.basic.utils.glide.ImageGlideUtils
import com.elrolia.basic.views.DinMediumNumberTextView

import java.math.BigDecimal

class ExpenditureCategoryAdapter(mDatas: List<CategoryStatisticeInfo>?) :
    BaseQuickAdapter<CategoryStatisticeInfo, BaseViewHolder>(R.layout.account3_expenditure_category_item, mDatas) {
    override fun convert(helper: BaseViewHolder, item: CategoryStatisticeInfo?) {
        item?.apply {
            ImageGlideUtils.defaultLoadImageView(
                mContext,
                item.categoryImg,
                helper.itemView.findViewById<ImageView>(R.id.account3_imageview)
                , item.categoryImgResouse
            )
            helper.itemView.findViewById<TextView>(R.id.account3_textview7).run {
                text = item.categorryName
            }
            // getmRatio is passed straight in here, unlike the pie legend, which wraps its ratio
            // in a string template.
            var big = mul(item.getmRatio(), "${100f}")
            // The cap uses >= 100, so exactly 100 is also replaced by a fresh BigDecimal(100)
            // before rounding.
            if (big.toDouble() >= 100) {
                big = BigDecimal(100)
            }
            helper.itemView.findViewById<TextView>(R.id.account3_textview8).run {
                text = "${round(big, if (big.toDouble() == 100.0) 0 else 1)}%"
            }
            helper.itemView.findViewById<DinMediumNumberTextView>(R.id.account3_textview10).run {
                // The total gets a leading minus sign here, so the stored value is expected to be
                // unsigned.
                text = "-${item.monthCategoryTotalExpenses}"
            }
        }
    }

}
