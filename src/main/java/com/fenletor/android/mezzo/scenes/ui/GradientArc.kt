/*
 * Draws its own arc in place of the progress bar's drawable and reads only progress and max.
 * onDraw does not call super, and it recomputes the bounds and the gradient on every frame from
 * the current size and padding.
 */
package com.fenletor.android.mezzo.scenes.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The multilevel value shown as an arc over 270 degrees, filled up to the progress with a blue to
 * red gradient; the rest of the arc is grey.
 */
class GradientArc @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    /**
     * 12 dp converted to pixels and shared by both paints.
     */
    private val strokeWidthPx = 12 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.LTGRAY
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
    }
    private val bounds = RectF()

    init {
        isIndeterminate = false
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // Insetting by half the stroke width keeps the stroke inside the padded area instead of
        // being clipped at the edges.
        val inset = strokeWidthPx / 2
        bounds.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        // Colour positions are fractions of a full turn: blue at 0, red at 270/360 = 0.75 and blue
        // again at 1, so the red end lines up with the end of the arc.
        arcPaint.shader = SweepGradient(bounds.centerX(), bounds.centerY(), intArrayOf(Color.BLUE, Color.RED, Color.BLUE), floatArrayOf(0f, SWEEP_ANGLE / 360f, 1f))
            .apply { setLocalMatrix(Matrix().apply { setRotate(START_ANGLE, bounds.centerX(), bounds.centerY()) }) }
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint)
        // This guards against a max of 0. For example, progress 25 of max 100 draws 0.25 × 270 =
        // 67.5 degrees.
        val fraction = if (max > 0) progress.toFloat() / max else 0f
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE * fraction, false, arcPaint)
    }

    private companion object {
        /**
         * Angles run clockwise from 3 o'clock, so starting at 135 and sweeping 270 ends at 45,
         * which leaves a 90 degree gap at the bottom.
         */
        const val START_ANGLE = 135f
        const val SWEEP_ANGLE = 270f
    }
}
