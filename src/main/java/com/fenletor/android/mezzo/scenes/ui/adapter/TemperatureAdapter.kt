/*
 * Supplies ViewPager2 with two pages, Celsius and Fahrenheit, each a MultilevelNestedFragment
 * built around its own delegate. FragmentStateAdapter calls createFragment per position when a
 * page is needed, so a fresh delegate is created each time a page is rebuilt.
 */
package com.fenletor.android.mezzo.scenes.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenletor.android.mezzo.scenes.screens.multilevel.MultilevelNestedFragment
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.CelsiusDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.FahrenheitDelegate

class TemperatureAdapter(
    activity: FragmentActivity,
) : FragmentStateAdapter(activity) {

    /**
     * Must equal the number of positions handled in createFragment, because any other position
     * throws there.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            CELSIUS_POSITION -> {
                MultilevelNestedFragment.getInstance(CelsiusDelegate())
            }
            FAHRENHEIT_POSITION -> {
                MultilevelNestedFragment.getInstance(FahrenheitDelegate())
            }
            else -> throw IllegalStateException("Position $position is not allowed")
        }
    }

    companion object {
        const val CELSIUS_POSITION = 0
        const val FAHRENHEIT_POSITION = 1
    }
}
