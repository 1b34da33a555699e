/*
 * Draws a filled circle in the color last passed to setColor, which triggers a redraw; the default
 * color 0 is fully transparent.
 */
package cn.mc.mcxt.account.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * @Description (自定义CircularView)
 */
class CircularView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private var paint: Paint? = null
    private var color = 0

    fun setColor(color: Int) {
        this.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint = Paint()
        if (paint != null) {
            paint!!.setColor(color)
            paint!!.setStyle(Paint.Style.FILL)
            paint!!.setStrokeWidth(1f)
            // The radius is half the width, so a view shorter than it is wide cuts the circle at
            // top and bottom.
            canvas?.drawCircle(width / 2f, height / 2f, width / 2f, paint!!)
        }
    }
}
