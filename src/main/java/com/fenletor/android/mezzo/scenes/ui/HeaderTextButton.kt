/*
 * Inflates its own row layout into itself and exposes the three views, so callers set the header,
 * content and arrow directly.
 */
package com.fenletor.android.mezzo.scenes.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.fenletor.android.mezzo.R

/**
 * A tappable row with a small header above its content text and an arrow at its end.
 */
class HeaderTextButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.scene_header_text_button, this, true)
        isClickable = true
        isFocusable = true
    }

    /**
     * These are initialised after the init block above because Kotlin runs initialisers and init
     * blocks in declaration order. If they were moved above it, findViewById would run before
     * inflation and find nothing.
     */
    val headerTextView: MaterialTextView = findViewById(R.id.headerTextView)
    val contentTextView: MaterialTextView = findViewById(R.id.contentTextView)
    val arrowImageView: ImageView = findViewById(R.id.arrowImageView)
}
