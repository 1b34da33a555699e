/*
 * A line-chart marker that shows expense and income amounts and a date inside a dark rounded
 * bubble, with an arrow pointing at the selected point. Callers set the month with setData and the
 * two entries with setMyEntrys, and refreshContent fixes the day from the entry's x value. draw
 * asks getOffsetForDrawingAtPoint where to put the bubble, paints the bubble and arrow, then draws
 * the inflated layout at the same spot. It records that spot in drawingPosX and drawingPosY.
 * Tapping the layout reports the current day to the registered MarkerViewClickCB.
 */
package cn.mc.mcxt.account.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.view.dialog.listener.MarkerViewClickCB

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.elrolia.basic.utils.MoneyUtils

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.account3_layout_markerview.view.*

@SuppressLint("ViewConstructor")
class MyMarkerView : MarkerView {

    companion object {
        /**
         * Arrow length in pixels; it is also the gap kept between the point and the bubble.
         */
        const val ARROW_SIZE = 30
        private const val STOKE_WIDTH = 5F
        private const val CIRCLE_OFFSET = 0F
        /**
         * Corner radius of the bubble; it is also half the base width of a centered arrow.
         */
        private const val Fillet_Radius = 15F
    }

    // Top-left corner of the last drawn bubble in chart coordinates; only draw updates it.
    var drawingPosX: Float = 0F
    var drawingPosY: Float = 0F
    private val format = DecimalFormat("###.0")
    private var mCurrentMonth = 0

    private var day = 1
    private var cb: MarkerViewClickCB? = null
    private var startClickTime: Long = 0
    private val MAX_CLICK_DURATION = 500

    constructor(context: Context?) : super(context, R.layout.account3_layout_markerview) {
        isClickable = true
        // Reports the day set by the last refreshContent, with 0 as the second argument; nothing
        // happens while no callback is set.
        constraintLayout.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                if (cb != null) {
                    cb!!.onMarkerViewClick(day, 0)
                }
            }
        })
    }

    fun setMarkerViewClickCB(cb: MarkerViewClickCB?) {
        this.cb = cb
    }

    fun setData(month: Int) {
        mCurrentMonth = month
    }

    // A null entry hides its line.
    fun setMyEntrys(myEntryOne: Entry?, myEntryTwo: Entry?) {
        if (myEntryOne != null) {
            tvContent.visibility = View.VISIBLE
            // Zero formats as ".0" under this pattern, so a zero amount is written as 0.00
            // directly.
            if (format.format(myEntryOne.y) == ".0") {
                tvContent!!.text = "支出 0.00"
            } else {
                tvContent!!.text = "支出 " + MoneyUtils.moneyFormat(myEntryOne.y)
            }
        } else {
            tvContent.visibility = View.GONE
        }

        if (myEntryTwo != null) {
            tvContent2.visibility = View.VISIBLE
            if (format.format(myEntryTwo.y) == ".0") {
                tvContent2!!.text = "收入 0.00"
            } else {
                tvContent2!!.text = "收入 " + MoneyUtils.moneyFormat(myEntryTwo.y)
            }
        } else {
            tvContent2.visibility = View.GONE
        }
    }

    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        // The x value is truncated and 1 is added, so x 4.7 gives day 5; a null entry gives day 1.
        day = (entry?.x?.toInt() ?: 0) + 1
        tv_data!!.text = "${mCurrentMonth}月${(entry?.x?.toInt() ?: 0) + 1}日"
        super.refreshContent(entry, highlight)
    }

    /**
     * 该方法可以根据chartView的位置来决定Marker绘制的位置
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {

        val mOffset2 = offset
        val chartView = getChartView()  //得到chartView 可直接得到高，宽
        val width = width.toFloat()  // Marker的宽
        val height = height.toFloat() // Marker的高

        // Places the bubble below the point when there is no room above. With height 120 and
        // ARROW_SIZE 30, posY 140 gives offset y 30, while posY 200 gives -120 - 30 - 5 = -155.
        if (posY <= height + ARROW_SIZE) {
            mOffset2.y = ARROW_SIZE.toFloat() // 绘制在数据点中心点下方 图表箭头顶部向上
        } else {
            mOffset2.y = -height - ARROW_SIZE -5F // 绘制在数据点中心点上方
        }

        //绘制X轴偏移，防止显示时超出屏幕界限
        if (posX > chartView!!.getWidth() - width / 2) {
            mOffset2.x = -width  // 绘制在左侧
        } else {
            mOffset2.x = 0f
            if (posX > width / 2) {
                mOffset2.x = -width / 2 // 绘制在数据点中心点左下方
            }
        }

        return mOffset2
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        //绘制背景
        val paint_fill = Paint()
        paint_fill.style = Paint.Style.FILL
        paint_fill.color = resources.getColor(R.color.color_222222)

        val chartView = getChartView()
        var mWidth = width.toFloat()
        var mHeight = height.toFloat()
        var mOffset2 = getOffsetForDrawingAtPoint(posX, posY)
        // Saved so the translate below is undone by restoreToCount before the chart goes on
        // drawing.
        val checkPoint = canvas.save()

        var path_anchor: Path = Path()
        var rectF: RectF = RectF(0F, 0F, mWidth, mHeight)

        // The arrow is built in bubble-local coordinates, and its three cases mirror the x
        // branches of getOffsetForDrawingAtPoint so the tip lands on posX. The right tip is at x
        // mWidth with offset -width, the middle tip at mWidth/2 with offset -width/2, and the left
        // tip at x 0 with offset 0.
        if (posY < mHeight + ARROW_SIZE) {
            // 箭头向上
            path_anchor = Path()
            if (posX > chartView!!.width - mWidth / 2) {
                //箭头在右侧
                path_anchor.moveTo(mWidth - ARROW_SIZE, 0F)
                path_anchor.lineTo(mWidth, -ARROW_SIZE.toFloat())
                path_anchor.lineTo(mWidth, Fillet_Radius)
            } else if (posX > mWidth / 2) {
                // 箭头在中间
                path_anchor.moveTo(mWidth / 2 - Fillet_Radius, 0F)
                path_anchor.lineTo(mWidth / 2, -ARROW_SIZE.toFloat())
                path_anchor.lineTo(mWidth / 2 + Fillet_Radius, 0F)
            } else {
                //箭头在左侧
                path_anchor.moveTo(0F, -ARROW_SIZE.toFloat())
                path_anchor.lineTo(ARROW_SIZE.toFloat(), 0F)
                path_anchor.lineTo(0F, Fillet_Radius)
            }

        } else {
            //箭头向下
            path_anchor = Path()
            if (posX > chartView!!.width - mWidth / 2) {
                //箭头在右侧
                path_anchor.moveTo(0 + mWidth, 0 + mHeight - Fillet_Radius)
                path_anchor.lineTo(mWidth, mHeight + ARROW_SIZE - CIRCLE_OFFSET)
                path_anchor.lineTo(0 + mWidth - ARROW_SIZE, 0 + mHeight)
            } else if (posX > mWidth / 2) {
                //箭头在中间
                path_anchor.moveTo(mWidth / 2 + Fillet_Radius, 0 + mHeight)
                path_anchor.lineTo(mWidth / 2, mHeight + ARROW_SIZE - CIRCLE_OFFSET)
                path_anchor.lineTo(mWidth / 2 - Fillet_Radius, 0 + mHeight)
            } else {
                //箭头在左侧
                path_anchor.moveTo(0F + ARROW_SIZE, 0 + mHeight)
                path_anchor.lineTo(0F, mHeight + ARROW_SIZE - CIRCLE_OFFSET)
                path_anchor.lineTo(0F, 0 + mHeight - Fillet_Radius)
            }
        }


        // Bubble and arrow get the same shift, which moves both from local to chart coordinates.
        path_anchor.offset(mOffset2.x + posX, mOffset2.y + posY)
        rectF.offset(mOffset2.x + posX, mOffset2.y + posY)
        canvas.drawRoundRect(rectF, Fillet_Radius, Fillet_Radius, paint_fill)
        canvas.drawPath(path_anchor, paint_fill)

        // Draw the marker
        canvas.translate(mOffset2.x + posX, mOffset2.y + posY)
        // The view's own draw paints the layout's children at the translated origin, on top of the
        // painted background.
        draw(canvas)
        canvas.restoreToCount(checkPoint)
        drawingPosX = mOffset2.x + posX
        drawingPosY = mOffset2.y + posY
    }
}
