/*
 * Provides a title row that reads its text from the standard android text attribute and sends
 * clicks and clickability to an inner frame instead of the outer layout.
 */
package com.fenletor.android.mezzo.scenes.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.fenletor.android.mezzo.databinding.ButtonTitleBinding

class TitleButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Index 0 in the styled attributes read below refers to this single entry.
         */
        private val attrSet = intArrayOf(android.R.attr.text)
    }

    private val binding: ButtonTitleBinding =
        ButtonTitleBinding.inflate(LayoutInflater.from(context), this, true)

    val frame: ConstraintLayout get() = binding.frame
    val titleTextView: MaterialTextView get() = binding.title
    val arrowImageView: ImageView get() = binding.arrowImage

    init {
        context.obtainStyledAttributes(attrs, attrSet, defStyleAttr, 0).apply {
            try {
                val text = getText(0)
                titleTextView.text = text
            } finally {
                recycle()
            }
        }
    }

    /**
     * Does not call super, so the outer layout's own clickable state stays as it is; only the
     * frame changes, and the arrow is visible exactly when the frame is clickable.
     */
    override fun setClickable(clickable: Boolean) {
        arrowImageView.visibility = if (clickable) View.VISIBLE else View.GONE
        frame.isClickable = clickable
        frame.isFocusable = clickable
    }

    /**
     * The listener goes to the frame that setClickable controls; View.setOnClickListener also
     * marks the frame clickable without changing the arrow.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        frame.setOnClickListener(l)
    }
}
