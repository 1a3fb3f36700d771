/*
 * Draws the palette as evenly spaced circles across the view's width and maps a tap's x position
 * to one of them. The index in selected is shared by the touch handler, setColor and onDraw: the
 * first two change it and invalidate, and onDraw rings that swatch.
 */
package com.fenletor.android.mezzo.mvi.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A row of predefined colours; a tap selects one and hands it to the listener. setColor marks the
 * swatch of that colour, if the palette has it.
 */
class StaticColorPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    data class AlphaColours(val red: Int, val green: Int, val blue: Int)

    /**
     * This order is both the left-to-right drawing order and the index a tap resolves to.
     */
    private val colours = intArrayOf(
        Color.rgb(255, 0, 0),
        Color.rgb(255, 128, 0),
        Color.rgb(255, 255, 0),
        Color.rgb(0, 255, 0),
        Color.rgb(0, 255, 255),
        Color.rgb(0, 0, 255),
        Color.rgb(128, 0, 255),
        Color.rgb(255, 0, 255),
        Color.rgb(255, 255, 255)
    )

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selected = -1
    private var listener: ((AlphaColours) -> Unit)? = null

    init {
        // 48 dp converted to pixels, e.g. 96 at density 2.0.
        minimumHeight = (48 * resources.displayMetrics.density).toInt()
    }

    fun setOnColorSelected(listener: (AlphaColours) -> Unit) {
        this.listener = listener
    }

    fun setColor(color: Int) {
        // Forces full alpha before the lookup, so 0x00FF0000 still finds red at index 0; a colour
        // outside the palette gives -1 and clears the ring.
        selected = colours.indexOf(color or 0xFF000000.toInt())
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the finger lift selects; returning true for the down event keeps the gesture coming
        // here, so the up event arrives.
        if (event.action != MotionEvent.ACTION_UP || width == 0) return true
        // E.g. a width of 900 gives 100 px cells, so x 450 picks index 4; touches past either edge
        // are clamped to 0 or 8.
        selected = (event.x / (width.toFloat() / colours.size)).toInt().coerceIn(0, colours.size - 1)
        invalidate()
        val colour = colours[selected]
        listener?.invoke(AlphaColours(Color.red(colour), Color.green(colour), Color.blue(colour)))
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width.toFloat() / colours.size
        // 80% of half the smaller of cell width and height, e.g. min(100, 96) / 2 * 0.8 = 38.4.
        val radius = minOf(cell, height.toFloat()) / 2 * 0.8f
        colours.forEachIndexed { index, colour ->
            val cx = cell * index + cell / 2
            val cy = height / 2f
            // The ring is drawn first and 15% wider, so the fill drawn next covers its inside.
            if (index == selected) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = radius * 0.15f
                paint.color = Color.DKGRAY
                canvas.drawCircle(cx, cy, radius * 1.15f, paint)
            }
            paint.style = Paint.Style.FILL
            paint.color = colour
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }
}
