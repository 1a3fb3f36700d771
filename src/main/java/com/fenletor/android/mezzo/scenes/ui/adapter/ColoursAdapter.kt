/*
 * Gives a ViewPager2 two fragment pages, top and bottom, each a MezzoColoursFragment with a
 * mapping from a light colour to a drawable. The two mappings differ only in which set of
 * drawables they return.
 */
package com.fenletor.android.mezzo.scenes.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.screens.colours.lights.MezzoColoursFragment
import com.fenletor.android.mezzo.scenes.screens.colours.lights.MezzoLightsColour

class ColoursAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    companion object {
        const val TOP_POSITION = 0
        const val BOTTOM_POSITION = 1
    }

    /**
     * Fixed at two, matching TOP_POSITION and BOTTOM_POSITION; any other position that reaches
     * createFragment throws.
     */
    override fun getItemCount(): Int = 2
    override fun createFragment(position: Int): Fragment = when (position) {
        TOP_POSITION -> MezzoColoursFragment().apply {
            // Set before the pager receives the fragment. The when covers BLUE, GREEN, CYAN and
            // OFF with no else, so a new colour value must get a branch here for the code to
            // compile; for example, GREEN on the top page gives mezzo_top_light_green.
            getMezzoImage = {
                when (it) {
                    MezzoLightsColour.BLUE -> R.drawable.mezzo_top_light_blue
                    MezzoLightsColour.GREEN -> R.drawable.mezzo_top_light_green
                    MezzoLightsColour.CYAN -> R.drawable.mezzo_top_light_cyan
                    MezzoLightsColour.OFF -> R.drawable.mezzo_top_light_off
                }
            }
        }

        BOTTOM_POSITION -> MezzoColoursFragment().apply {
            getMezzoImage = {
                when (it) {
                    MezzoLightsColour.BLUE -> R.drawable.mezzo_bottom_light_blue
                    MezzoLightsColour.GREEN -> R.drawable.mezzo_bottom_light_green
                    MezzoLightsColour.CYAN -> R.drawable.mezzo_bottom_light_cyan
                    MezzoLightsColour.OFF -> R.drawable.mezzo_bottom_light_off
                }
            }
        }

        else -> throw IllegalStateException("This adapter should only have 2 tabs. Current position: $position")
    }
}
