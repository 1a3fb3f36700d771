/*
 * A clickable two-line button view: it inflates a title and a description into itself and colors
 * the title with a selector. It reads the title, the description and the description color from
 * XML attributes. Callers can change the texts later through the exposed text views.
 */
package com.fenletor.android.mezzo.mvp.view.view.timers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ButtonTitleDescriptionBinding

class TitleDescriptionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ButtonTitleDescriptionBinding

    val titleTextView: MaterialTextView
        get() = binding.title

    val descriptionTextView: MaterialTextView
        get() = binding.description

    init {
        val inflater = LayoutInflater.from(context)
        binding = ButtonTitleDescriptionBinding.inflate(inflater, this)

        resources.getColorStateList(R.color.mezzo_button_text_color_selector, null).also {
            titleTextView.setTextColor(it)
            titleTextView.setTextColor(it)
        }

        context.obtainStyledAttributes(attrs, R.styleable.TitleDescriptionButton)
            .apply {
                try {
                    // getString returns null for an attribute that is not set, which leaves that
                    // text view empty.
                    val title = getString(R.styleable.TitleDescriptionButton_mezzo_title)
                    val description =
                        getString(R.styleable.TitleDescriptionButton_mezzo_description)
                    // If the color attribute is absent, the description uses
                    // R.color.timer_element_text_color.
                    val descriptionColor = getColor(
                        R.styleable.TitleDescriptionButton_mezzo_description_text_color,
                        ContextCompat.getColor(context, R.color.timer_element_text_color)
                    )
                    titleTextView.text = title
                    descriptionTextView.apply {
                        text = description
                        setTextColor(descriptionColor)
                    }
                } finally {
                    // Recycled in finally so the TypedArray is released even when a lookup throws.
                    recycle()
                }
            }
        isClickable = true
        isFocusable = true
        // This selector, together with isClickable and isFocusable, gives the whole button its
        // pressed and focused look.
        background = ContextCompat.getDrawable(
            context,
            R.drawable.mezzo_button_background_selector
        )
    }
}
