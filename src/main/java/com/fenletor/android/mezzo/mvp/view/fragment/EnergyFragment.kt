/*
 * Fixes the web tab to the energy page and shows the energy tab bar while visible. It overwrites
 * the URL and title arguments before the base class reads them in `onCreate`. The tab bar is shown
 * in `onStart` and hidden in `onStop` when the host is `MainActivity`.
 */
package com.fenletor.android.mezzo.mvp.view.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.android.mezzo.mvp.view.activity.UrlTypes
import com.fenletor.android.mezzo.mvp.view.view.TabBar

class EnergyFragment : BaseWebViewTabFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the fragment was created without arguments, nothing is stored here and the base
        // `requireArguments` call then throws.
        arguments?.putAll(
            bundleOf(
                PAGE_TO_OPEN_KEY to UrlTypes.ENERGY.url,
                PAGE_NAME_KEY to R.string.btn_energy
            )
        )
        // Must run after the arguments are filled, because the base `onCreate` reads them.
        super.onCreate(savedInstanceState)
    }


    override fun onStart() {
        super.onStart()
        requireActivity().also {
            // Other host activities get no tab bar.
            if (it is MainActivity)
                it.showTabBar(TabBar.HomeTab.ENERGY)

        }
    }

    override fun onStop() {
        super.onStop()
        requireActivity().also {
            if (it is MainActivity)
                it.hideTabBar()

        }
    }

    /**
     * The energy tab never offers a back button.
     */
    override fun isBackButtonAvailable(): Boolean = false
}
