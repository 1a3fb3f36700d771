package com.fenletor.android.mezzo.scenes.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenletor.android.mezzo.databinding.DelayDurationElementBinding

/**
 * The delay or duration part of an action: its text, a button to edit it and one to add or remove
 * it.
 */
class DelayDurationElement @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: DelayDurationElementBinding =
        DelayDurationElementBinding.inflate(LayoutInflater.from(context), this, true)

    val titleTextView: MaterialTextView get() = binding.titleTextView
    val editButton: MaterialButton get() = binding.editButton
    val addRemoveButton: MaterialButton get() = binding.addRemoveButton
}
