/*
 * Builds a clickable row with a title text and an arrow icon, inflating its layout into itself and
 * setting both from XML attributes when it is constructed.
 */
package com.fenletor.android.mezzo.scenes.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.textview.MaterialTextView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.SceneOptionButtonBinding

class SceneOptionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this view as its parent, so the inflated children become this layout's own
     * children.
     */
    private val binding: SceneOptionButtonBinding = SceneOptionButtonBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    val titleTextView: MaterialTextView get() = binding.textView
    val arrowImageView: ImageView get() = binding.arrowImageView

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SceneOptionButton).apply {
            try {
                val text = getText(R.styleable.SceneOptionButton_sob_text)
                // The arrow is shown when the attribute is missing; when hidden it uses GONE, so
                // it takes no space in the row.
                val isArrowShown = getBoolean(R.styleable.SceneOptionButton_sob_is_arrow_shown, true)

                titleTextView.text = text
                arrowImageView.visibility = if (isArrowShown) View.VISIBLE else View.GONE
            } finally {
                // Recycled in finally, so the typed array is released even if reading an attribute
                // throws.
                recycle()
            }
        }

        isClickable = true
        isFocusable = true
    }
}
