/*
 * Inflates a row with a text and a check box. The text comes from android:text in XML. The check
 * box alone drives onChange, while a tap on the row only toggles the box.
 */
package com.fenletor.android.mezzo.scenes.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenletor.android.mezzo.databinding.ButtonSceneCheckBinding

/**
 * A labelled check box whose whole row toggles it; onChange gets each new state.
 */
class SceneCheckButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Index 0 of this array is android:text, which init reads.
         */
        private val attrSet = intArrayOf(android.R.attr.text)
    }

    private val binding: ButtonSceneCheckBinding =
        ButtonSceneCheckBinding.inflate(LayoutInflater.from(context), this, true)

    var onChange: ((Boolean) -> Unit)? = null

    /**
     * Setting a different value also fires onChange, because the change goes through the check
     * box's listener.
     */
    var isChecked: Boolean
        get() = binding.checkBox.isChecked
        set(value) {
            binding.checkBox.isChecked = value
        }

    init {
        // The styled attributes are recycled in finally, so they are released even if reading them
        // throws.
        context.obtainStyledAttributes(attrs, attrSet, defStyleAttr, 0).apply {
            try {
                binding.textView.text = getText(0)
            } finally {
                recycle()
            }
        }
        binding.checkBox.setOnCheckedChangeListener { _, checked -> onChange?.invoke(checked) }
        // A tap anywhere on the row toggles the box, which reaches onChange through the listener
        // above.
        setOnClickListener { binding.checkBox.toggle() }
    }
}
