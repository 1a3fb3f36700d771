/*
 * A row that combines a radio button, a title and a description, inflated into itself, with the
 * row as the click target. It reads no XML attributes. Callers set the texts and the checked state
 * through the exposed views.
 */
package com.fenletor.android.mezzo.mvp.view.view.timers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ButtonTitleDescriptionRadioBinding

class TitleDescriptionRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ButtonTitleDescriptionRadioBinding

    val radioButton: MaterialRadioButton
        get() = binding.radioButton

    val titleTextView: MaterialTextView
        get() = binding.title

    val descriptionTextView: MaterialTextView
        get() = binding.description

    init {
        val inflater = LayoutInflater.from(context)
        // Binding must be assigned before the lines below, because every exposed getter reads it.
        binding = ButtonTitleDescriptionRadioBinding.inflate(inflater, this)

        isClickable = true
        isFocusable = true
        // The whole row handles clicks, not the radio button itself
        radioButton.isClickable = false
        background = ContextCompat.getDrawable(
            context,
            R.drawable.mezzo_button_background_selector
        )
        resources.getColorStateList(R.color.mezzo_button_text_color_selector, null).also {
            titleTextView.setTextColor(it)
        }
    }
}
