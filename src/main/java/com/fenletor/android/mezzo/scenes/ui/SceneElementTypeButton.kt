/*
 * Inflates its row layout, fills it once from XML attributes and exposes its views for later
 * changes.
 */
package com.fenletor.android.mezzo.scenes.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.fenletor.android.mezzo.databinding.ButtonSceneElementTypeBinding

/**
 * A choice of condition or action kind: picture, title, description and an arrow. Title,
 * description and picture come from android:text, android:contentDescription and android:src.
 */
class SceneElementTypeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * This order sets the indexes read in init: 0 is text, 1 is contentDescription and 2 is
         * src.
         */
        private val attrSet = intArrayOf(android.R.attr.text, android.R.attr.contentDescription, android.R.attr.src)
    }

    private val binding: ButtonSceneElementTypeBinding =
        ButtonSceneElementTypeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The getters return the binding's own views, so changing them changes the displayed row.
     */
    val titleTextView: MaterialTextView get() = binding.titleTextView
    val descriptionTextView: MaterialTextView get() = binding.descriptionTextView
    val pictureImageView: ImageView get() = binding.pictureImageView
    val arrowImageView: ImageView get() = binding.arrowImageView

    init {
        context.obtainStyledAttributes(attrs, attrSet, defStyleAttr, 0).apply {
            try {
                titleTextView.text = getText(0)
                descriptionTextView.text = getText(1)
                // Without android:src the picture keeps whatever image the layout gives it.
                getDrawable(2)?.let { pictureImageView.setImageDrawable(it) }
            } finally {
                recycle()
            }
        }
        // The whole row is made clickable and focusable so it takes taps and focus itself.
        isClickable = true
        isFocusable = true
    }
}
