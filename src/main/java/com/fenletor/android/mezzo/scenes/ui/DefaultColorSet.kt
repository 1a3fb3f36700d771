/*
 * Inflates the circle layout into itself and lets the owner attach one callback per colour. Every
 * callback goes through setOnChecked, which leaves exactly one circle activated after any tap and
 * then calls the callback.
 */
package com.fenletor.android.mezzo.scenes.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenletor.android.mezzo.databinding.DefaultColorSetBinding

/**
 * Eight preset colour circles; tapping one marks it as the only chosen one and calls its listener.
 */
class DefaultColorSet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent, so the circles become children of this
     * layout.
     */
    private val binding: DefaultColorSetBinding =
        DefaultColorSetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The list is rebuilt on every read; it only has to hold all eight circles so that a tap can
     * clear the others.
     */
    private val circles: List<ImageView>
        get() = with(binding) {
            listOf(
                redCircleImageView, yellowCircleImageView, orangeCircleImageView, blueCircleImageView,
                pinkCircleImageView, greenCircleImageView, purpleCircleImageView, whiteCircleImageView
            )
        }

    /**
     * Calling a setter again replaces that circle's click listener. A circle whose setter is never
     * called does not react to taps.
     */
    fun setOnRedChecked(onChecked: () -> Unit) = setOnChecked(binding.redCircleImageView, onChecked)
    fun setOnYellowChecked(onChecked: () -> Unit) = setOnChecked(binding.yellowCircleImageView, onChecked)
    fun setOnOrangeChecked(onChecked: () -> Unit) = setOnChecked(binding.orangeCircleImageView, onChecked)
    fun setOnBlueChecked(onChecked: () -> Unit) = setOnChecked(binding.blueCircleImageView, onChecked)
    fun setOnPinkChecked(onChecked: () -> Unit) = setOnChecked(binding.pinkCircleImageView, onChecked)
    fun setOnGreenChecked(onChecked: () -> Unit) = setOnChecked(binding.greenCircleImageView, onChecked)
    fun setOnPurpleChecked(onChecked: () -> Unit) = setOnChecked(binding.purpleCircleImageView, onChecked)
    fun setOnWhiteChecked(onChecked: () -> Unit) = setOnChecked(binding.whiteCircleImageView, onChecked)

    private fun setOnChecked(circle: ImageView, onChecked: () -> Unit) {
        circle.setOnClickListener {
            // Activation is updated before the callback runs, so the callback already sees the new
            // choice. Tapping the chosen circle again keeps it active and calls the callback
            // again.
            circles.forEach { it.isActivated = it === circle }
            onChecked()
        }
    }
}
