/*
 * Binds account records into the statistics list, one record per row. The isTag flag, changed only
 * through setTagChange, picks between two row styles at bind time. When it is false, the row shows
 * its adapter position and the amount formatted by MoneyUtils. When it is true, the position label
 * is hidden and the raw amount string is shown. Every row also shows the category image, a
 * description, the event time, the place and the amount with a minus sign.
 */
package cn.mc.mcxt.account.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.mc.mcxt.account.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrolia.basic.bean.account.NewAccountIndexBean
import com.elrolia.basic.utils.MoneyUtils
import com.elrolia.basic.utils.StringUtils
import com.elrolia.basic.utils.getBigDecimal
import com.elrolia.basic.utils.calendar.DateUtil
import com.elrolia.basic.utils.glide.ImageGlideUtils
import com.elrolia.basic.views.DinMediumNumberTextView

class StatisticsMainAdapter(mDatas: List<NewAccountIndexBean>?) :
    BaseQuickAdapter<NewAccountIndexBean, BaseViewHolder>(R.layout.account3_statistics_item, mDatas) {
    /**
     * Read on every convert call, so rows already on screen keep their old style until they are
     * bound again.
     */
    private var isTag = false
    override fun convert(helper: BaseViewHolder, item: NewAccountIndexBean?) {
        item?.let {
            helper.itemView.findViewById<TextView>(R.id.account3_textview14).run {
                // Only the row at adapter position 0 shows this label, and it is hidden on every
                // other row.
                visibility = if (helper.adapterPosition == 0) View.VISIBLE else View.GONE
            }
            // Starts as the raw amount string and is kept only when isTag is true. Otherwise the
            // else branch replaces it with the formatted amount.
            var value = it.amount
            if (isTag) {
                helper.itemView.findViewById<TextView>(R.id.account3_textview6).run {
                    visibility = View.GONE
                }
            } else {
                helper.itemView.findViewById<TextView>(R.id.account3_textview6).run {
                    visibility = View.VISIBLE
                    text = "${helper.adapterPosition}"
                }
                value = MoneyUtils.moneyFormat(getBigDecimal(item.amount))
            }
            helper.itemView.findViewById<ImageView>(R.id.account3_imageview).run {
                ImageGlideUtils.defaultLoadImageView(
                    mContext,
                    item.categoryImg,
                    this,
                    item.categoryImgResouse
                )
            }
            helper.itemView.findViewById<TextView>(R.id.account3_textview7).run {
                // Falls back to the category name when introduce is empty.
                text = if (StringUtils.isNotEmpty(item.introduce)) item.introduce else item.categoryName
            }
            helper.itemView.findViewById<TextView>(R.id.account3_textview8).run {
                text = DateUtil.timeStampToString(item.eventDate, "MM-dd EEEE HH:mm")
            }
            helper.itemView.findViewById<TextView>(R.id.account3_textview9).run {
                text = it.place
            }
            helper.itemView.findViewById<DinMediumNumberTextView>(R.id.account3_textview10).run {
                text = "-$value"
            }
        }

    }

    /**
     * Only stores the flag and calls no notify method, so the caller must refresh the adapter for
     * the new style to appear.
     */
    fun setTagChange(isTag: Boolean) {
        this.isTag = isTag
    }

}
