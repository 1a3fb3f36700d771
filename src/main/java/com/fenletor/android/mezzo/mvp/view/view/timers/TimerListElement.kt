/*
 * Custom row for the timer list: it inflates its layout into itself, fills the title, type and
 * duration from XML attributes, and gives callers text setters plus the inner gear, arrow,
 * progress, start and stop views to wire up. The row is clickable and focusable, has a selector
 * background, and its title uses a color state list.
 */
package com.fenletor.android.mezzo.mvp.view.view.timers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ButtonTimersBinding
import com.fenletor.android.mezzo.getStringBy
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class TimerListElement @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ButtonTimersBinding

    /**
     * Setting null shows the getStringBy(R.string.timers_timer_type, "0") text rather than a blank
     * title, but the stored field still holds null.
     */
    var titleText: String? = null
        set(value) {
            binding.title.text = value ?: getStringBy(R.string.timers_timer_type, "0")
            field = value
        }
    var typeText: String = ""
        set(value) {
            binding.type.text = value
            field = value
        }
    var durationText: String? = ""
        set(value) {
            binding.duration.text = value
            field = value
        }
    var scenesText: String = ""
        set(value) {
            binding.scene.text = value
            field = value
        }

    val gearButton: ImageButton
        get() = binding.gearButton
    val arrowImage: ImageView
        get() = binding.arrowImageView
    val progressBar: MaterialProgressBar
        get() = binding.progressBar
    val buttonsGroup: Group
        get() = binding.buttonsGroup
    val startButton: MaterialButton
        get() = binding.startButton
    val stopButton: MaterialButton
        get() = binding.stopButton

    init {
        val inflater = LayoutInflater.from(context)
        // The two-argument inflate attaches the layout's views straight into this
        // ConstraintLayout; binding must be assigned here before any accessor below reads it.
        binding = ButtonTimersBinding.inflate(inflater, this)
        context.obtainStyledAttributes(attrs, R.styleable.TimerListElement).apply {
            try {
                // Attribute values go to the views directly and bypass the setters, so after XML
                // inflation titleText, typeText and durationText still read null, "" and "".
                binding.title.text = getString(R.styleable.TimerListElement_timer_title)
                binding.type.text = getString(R.styleable.TimerListElement_timer_type)
                binding.duration.text = getString(R.styleable.TimerListElement_timer_duration)
            } finally {
                // Recycled in finally so the TypedArray is released even if a lookup throws.
                recycle()
            }
        }
        isClickable = true
        isFocusable = true
        background = ContextCompat.getDrawable(
            context,
            R.drawable.timer_list_element_selector
        )

        resources.getColorStateList(R.color.mezzo_button_text_color_selector, null).also {
            binding.title.setTextColor(it)
        }
    }
}
