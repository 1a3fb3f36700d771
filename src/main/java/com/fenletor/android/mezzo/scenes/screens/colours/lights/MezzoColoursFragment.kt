/*
 * Shows one hub light's colour choice as four tappable circles plus a picture of the hub. Tapping
 * a circle records its colour, marks only that circle as activated and redraws the picture through
 * getMezzoImage. The container reads colour when next is pressed. The picture is first drawn in
 * onViewCreated, so getMezzoImage must be set before then for that first image to match this
 * light.
 */
package com.fenletor.android.mezzo.scenes.screens.colours.lights

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentMezzoColoursBinding
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

/**
 * One of the hub's lights: the colour circles and a picture of the hub lit in the chosen colour.
 * getMezzoImage gives the picture for a colour; the page's owner sets it.
 */
class MezzoColoursFragment : BaseFragment(R.layout.fragment_mezzo_colours) {

    private val binding by viewBinding(FragmentMezzoColoursBinding::bind)

    /**
     * The default returns the top-light-off drawable whatever the colour.
     */
    var getMezzoImage: (MezzoLightsColour) -> Int = { R.drawable.mezzo_top_light_off }

    /**
     * Starts as OFF and changes only through choose; the container reads it.
     */
    var colour: MezzoLightsColour = MezzoLightsColour.OFF
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Each circle view maps to one colour, for example the light blue circle to CYAN; the
            // keys are also the set of circles that choose clears.
            val circles = mapOf(
                blueCircleImageView to MezzoLightsColour.BLUE,
                greenCircleImageView to MezzoLightsColour.GREEN,
                lightBlueCircleImageView to MezzoLightsColour.CYAN,
                offCircleImageView to MezzoLightsColour.OFF
            )
            circles.forEach { (circle, circleColour) ->
                circle.setOnClickListener { choose(circle, circleColour, circles.keys) }
            }
        }
        // Draws the picture for the starting colour before any circle is tapped.
        showColour()
    }

    private fun choose(chosen: ImageView, newColour: MezzoLightsColour, circles: Set<ImageView>) {
        colour = newColour
        // Compared by identity, so exactly the tapped circle is activated and the other three are
        // cleared.
        circles.forEach { it.isActivated = it === chosen }
        showColour()
    }

    private fun showColour() {
        // The drawable comes from whatever function the owner set, applied to the current colour.
        @DrawableRes val image = getMezzoImage(colour)
        binding.mezzoImageView.setImageResource(image)
    }
}
