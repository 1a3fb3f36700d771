// Stand-in for top.defaults.colorpicker.ColorPickerView (the "ColorPicker" library, not on Maven
// Central): a hue/saturation field with only the members the app calls (subscribe, setInitialColor,
// getColor). A touch at (x, y) picks hue x/width and saturation y/height at full brightness.
package top.defaults.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

fun interface ColorObserver {
    fun onColor(color: Int, fromUser: Boolean, shouldPropagate: Boolean)
}

class ColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val observers = mutableListOf<ColorObserver>()
    private val paint = Paint()
    private var color: Int = Color.WHITE

    init {
        minimumHeight = (200 * resources.displayMetrics.density).toInt()
    }

    fun subscribe(observer: ColorObserver) {
        observers += observer
        observer.onColor(color, false, true)
    }

    fun setInitialColor(color: Int) {
        this.color = color
        invalidate()
        observers.forEach { it.onColor(color, false, true) }
    }

    fun getColor(): Int = color

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0 || height == 0) return false
        val hue = (event.x / width).coerceIn(0f, 1f) * 360f
        val saturation = (event.y / height).coerceIn(0f, 1f)
        // Brightness stays at 1 and there is no alpha, unlike the library's view, which offers
        // brightness and alpha sliders.
        color = Color.HSVToColor(floatArrayOf(hue, saturation, 1f))
        invalidate()
        observers.forEach { it.onColor(color, true, true) }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // This draws a 36-by-8 grid instead of the library's colour wheel and marks no selection.
        val columns = 36
        val rows = 8
        val cellWidth = width.toFloat() / columns
        val cellHeight = height.toFloat() / rows
        for (column in 0 until columns) {
            for (row in 0 until rows) {
                paint.color = Color.HSVToColor(
                    floatArrayOf(column * 360f / columns, (row + 0.5f) / rows, 1f)
                )
                canvas.drawRect(
                    column * cellWidth, row * cellHeight,
                    (column + 1) * cellWidth, (row + 1) * cellHeight, paint
                )
            }
        }
    }
}
